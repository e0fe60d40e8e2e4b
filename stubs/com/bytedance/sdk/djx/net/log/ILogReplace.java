/*
 * Stand-in for the content SDK's log rewriter (com.bytedance.sdk.djx, not served by any registry
 * here): rewrites one event's parameters before they are logged.
 */
package com.bytedance.sdk.djx.net.log;

import org.json.JSONObject;

public interface ILogReplace {
    void replace(JSONObject params);
}
