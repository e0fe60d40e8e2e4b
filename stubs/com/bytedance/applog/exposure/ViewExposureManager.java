// Stands in for com.bytedance.applog.exposure.ViewExposureManager of the Volcengine analytics
// SDK (AppLog), which no registry serves: returned by AppLogApi.getExposureManager. Type only.
package com.bytedance.applog.exposure;

public class ViewExposureManager {
}
