package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

/** What every RPC answer carries: ret 0 for success, else the error with its sub-code. */
public class BaseResponse {
    /**
     * Gson leaves a missing ret at 0, which reads as success.
     */
    @SerializedName("ret")
    public long ret;
    @SerializedName("msg")
    public String msg;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("sub_ret")
    public int subRet;
}
