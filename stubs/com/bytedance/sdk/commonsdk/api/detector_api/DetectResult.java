/*
 * Stand-in for the common SDK's ad detector API (com.bytedance.sdk.commonsdk.api.detector_api,
 * not served by any registry here): the types DetectorServiceImpl and AdDetector name.
 */
package com.bytedance.sdk.commonsdk.api.detector_api;

public class DetectResult<T> {
    public final boolean success;
    public final int code;
    public final T data;

    public DetectResult(boolean success, int code, T data) {
        this.success = success;
        this.code = code;
        this.data = data;
    }
}
