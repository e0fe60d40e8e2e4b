package com.bytedance.sdk.pai.proguard.response;

import com.bytedance.sdk.pai.model.PAIError;

import org.json.JSONObject;

/** The status fields of a streamed chunk: ret (0 is success), msg, request_id, sub_ret. */
public class BaseResponse {
    /**
     * Starts as a parse error, so a response never parsed reports -2 instead of success.
     */
    private int ret = -2;
    private String msg = PAIError.msg(-2);
    private String requestId = "";
    private int subRet;

    /** Reads the status fields; a null chunk stays a parse error (-2). */
    public void parseComm(JSONObject json) {
        if (json == null) {
            return;
        }
        ret = json.optInt("ret", -2);
        // Once a chunk is read, a missing msg becomes "" and a missing sub_ret 0, while a missing
        // ret still means -2.
        msg = json.optString("msg", "");
        requestId = json.optString("request_id", "");
        subRet = json.optInt("sub_ret", 0);
    }

    public boolean isOk() {
        return ret == 0;
    }

    public String getRequestId() {
        return requestId;
    }

    public PAIError getError() {
        PAIError error = PAIError.build(ret, msg);
        error.requestId = requestId;
        error.subCode = subRet;
        return error;
    }
}
