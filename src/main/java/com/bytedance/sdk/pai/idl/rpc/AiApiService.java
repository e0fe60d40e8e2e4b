package com.bytedance.sdk.pai.idl.rpc;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.idl.model.ActionReportRequest;
import com.bytedance.sdk.pai.idl.model.ActionReportResponse;
import com.bytedance.sdk.pai.proguard.net.RpcClient;

/** The AI API's RPC calls. */
public final class AiApiService {
    private AiApiService() {
    }

    public static void aiActionReportAsync(ActionReportRequest request, RpcCallback callback) {
        RpcClient.post("/action/report", request, ActionReportResponse.class, callback);
    }
}
