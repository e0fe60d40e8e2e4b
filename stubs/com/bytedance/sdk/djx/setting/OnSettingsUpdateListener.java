/*
 * Stand-in for the content SDK's settings listener (com.bytedance.sdk.djx, not served by any
 * registry here): the type SettingsManager implements, told of each new settings JSON.
 */
package com.bytedance.sdk.djx.setting;

import org.json.JSONObject;

public interface OnSettingsUpdateListener {
    void onSettingsUpdate(boolean appUpdate, JSONObject json);
}
