package com.bytedance.sdk.pai.idl.model;

import com.google.gson.annotations.SerializedName;

/** One user action for the server's records; params is the event as JSON text. */
public class ActionReportRequest {
    @SerializedName("action")
    public String action;
    /**
     * Params is a JSON string inside the JSON body, so it is escaped rather than nested.
     */
    @SerializedName("params")
    public String params;
}
