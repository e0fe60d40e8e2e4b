// Stands in for com.bytedance.applog.Level of the Volcengine analytics SDK (AppLog), which no
// registry serves: the log level that AppLogApi.formatLog and logEvent take. Type only.
package com.bytedance.applog;

public enum Level {
}
