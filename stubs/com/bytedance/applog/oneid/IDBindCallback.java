// Stands in for com.bytedance.applog.oneid.IDBindCallback of the Volcengine analytics SDK
// (AppLog), which no registry serves: taken by AppLogApi.bindIdentity. Type only.
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
