/*
 * Static wrappers, one per endpoint of the AI API. Each posts its request object to the endpoint's
 * path through RpcClient, names the response class expected back, and passes the callback that
 * gets the answer or the failure. None of them retries. Each takes a request and an RpcCallback,
 * which is the shape of RpcRetryHandler.RpcMethod, so any of them can be wrapped for retries.
 */
package com.bytedance.sdk.pai.idl.rpc;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.idl.model.ActionReportRequest;
import com.bytedance.sdk.pai.idl.model.ActionReportResponse;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsRequest;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.model.StyleDetailRequest;
import com.bytedance.sdk.pai.idl.model.StyleDetailResponse;
import com.bytedance.sdk.pai.idl.model.StyleListRequest;
import com.bytedance.sdk.pai.idl.model.StyleListResponse;
import com.bytedance.sdk.pai.idl.model.Text2ImageRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageResponse;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListRequest;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListResponse;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisRequest;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse;
import com.bytedance.sdk.pai.proguard.net.RpcClient;

/** The AI API's RPC calls. */
public final class AiApiService {
    /**
     * Private: the class only holds static calls.
     */
    private AiApiService() {
    }

    public static void aiActionReportAsync(ActionReportRequest request, RpcCallback callback) {
        RpcClient.post("/action/report", request, ActionReportResponse.class, callback);
    }

    /**
     * Despite its name, this posts a text-to-image request to the image completions path; chat
     * completions go through aiChatCompletionsAsync.
     */
    public static void aiCompletionsAsync(Text2ImageRequest request, RpcCallback callback) {
        RpcClient.post("/text2image/completions", request, Text2ImageResponse.class, callback);
    }

    /**
     * The whole answer arrives at once, as the content of an AiChatCompletionsResponse.
     */
    public static void aiChatCompletionsAsync(AiChatCompletionsRequest request, RpcCallback callback) {
        RpcClient.post("/chat/completions", request, AiChatCompletionsResponse.class, callback);
    }

    /**
     * StyleListRequest has no fields, so the body is an empty object.
     */
    public static void aiStyleListAsync(StyleListRequest request, RpcCallback callback) {
        RpcClient.post("/text2image/style_list", request, StyleListResponse.class, callback);
    }

    public static void aiStyleDetailAsync(StyleDetailRequest request, RpcCallback callback) {
        RpcClient.post("/text2image/style_detail", request, StyleDetailResponse.class, callback);
    }

    public static void aiVoiceStyleListAsync(VoiceStyleListRequest request, RpcCallback callback) {
        RpcClient.post("/voice/voice_type_list", request, VoiceStyleListResponse.class, callback);
    }

    /**
     * The whole speech comes back at once as Base64 text in the response data.
     */
    public static void aiVoiceSynthesisAsync(VoiceSynthesisRequest request, RpcCallback callback) {
        RpcClient.post("/voice/voice_synthesis", request, VoiceSynthesisResponse.class, callback);
    }
}
