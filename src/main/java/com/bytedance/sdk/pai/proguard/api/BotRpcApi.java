/*
 * Thin static wrappers over RpcClient.post for the bot server. Each one posts its request to a
 * fixed path, names the response class the answer is read as, and passes the callback through
 * unchanged.
 */
package com.bytedance.sdk.pai.proguard.api;

import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileResponse;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoRequest;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoResponse;
import com.bytedance.sdk.pai.proguard.net.RpcClient;

/** The bot server's plain (not streamed) calls; each answers its callback on the main thread. */
public final class BotRpcApi {
    /**
     * Only static methods; no instances.
     */
    private BotRpcApi() {
    }

    public static void getBotOnlineInfo(GetBotOnlineInfoRequest request, RpcCallback callback) {
        RpcClient.post("/bot/online_info", request, GetBotOnlineInfoResponse.class, callback);
    }

    public static void uploadFile(CozeUploadFileRequest request, RpcCallback callback) {
        RpcClient.post("/bot/upload_file", request, CozeUploadFileResponse.class, callback);
    }

    public static void cancelChat(CozeCancelChatRequest request, RpcCallback callback) {
        RpcClient.post("/bot/cancel_chat", request, CozeCancelChatResponse.class, callback);
    }

    public static void getMessageList(CozeMessageListRequest request, RpcCallback callback) {
        RpcClient.post("/bot/message_list", request, CozeMessageListResponse.class, callback);
    }
}
