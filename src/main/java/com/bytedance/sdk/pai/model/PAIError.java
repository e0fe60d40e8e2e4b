package com.bytedance.sdk.pai.model;

/** An error reported to the SDK's callers: a code, a message and, from the server, its ids. */
public class PAIError {
    public int code;
    public String msg;
    public String requestId;
    public int subCode;

    public static PAIError build() {
        return new PAIError();
    }

    /**
     * Sets only code and msg. requestId and subCode keep their defaults of null and 0.
     */
    public static PAIError build(int code, String msg) {
        return new PAIError().code(code).msg(msg);
    }

    /** The SDK's own message for one of its local error codes. */
    public static String msg(int code) {
        // Only these local codes have their own message. Any other code, server codes included,
        // gets the generic unknown-error text.
        switch (code) {
            case -2: return "数据解析失败";
            case -4: return "网络请求失败";
            case -6: return "参数错误";
            case -7: return "不支持的请求";
            case -10: return "图片保存失败，请检查存储权限";
            default: return "未知错误";
        }
    }

    public PAIError code(int code) {
        this.code = code;
        return this;
    }

    public PAIError msg(String msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public String toString() {
        return "PAIError{code=" + code + ", msg=" + msg + ", requestId=" + requestId + "}";
    }
}
