/*
 * Wraps the bot backend for the SDK. Bot info, file upload, chat cancel and message list go
 * through BotRpcApi, and each callback turns a nonzero ret into a PAIError carrying the request id
 * and sub-code, or else converts the data with BotModelConverter. Streaming chat and tool-output
 * submission build a form POST of common params plus request fields and open a server-sent-events
 * connection, and they do so only when the config asks for streaming. Each stream event passes
 * through a listener that may decrypt it with a salt from the response header, parses it into a
 * chat detail or message, and feeds it to a statistics wrapper that times the chat before reaching
 * the caller's callback.
 */
package com.bytedance.sdk.pai.proguard.bot;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeCancelChatResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeMessageListResponse;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileRequest;
import com.bytedance.sdk.ai_common.idl.model.CozeUploadFileResponse;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoRequest;
import com.bytedance.sdk.ai_common.idl.model.GetBotOnlineInfoResponse;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import com.bytedance.sdk.pai.IPAIService;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.bot.BotChatDetail;
import com.bytedance.sdk.pai.model.bot.BotChatStatus;
import com.bytedance.sdk.pai.model.bot.BotMessageList;
import com.bytedance.sdk.pai.model.bot.BotMessageListRequest;
import com.bytedance.sdk.pai.model.bot.BotMessageStatus;
import com.bytedance.sdk.pai.model.bot.IPAIBotChatCallback;
import com.bytedance.sdk.pai.model.bot.PAIBotChatConfig;
import com.bytedance.sdk.pai.model.bot.PAIBotFile;
import com.bytedance.sdk.pai.model.bot.PAIBotInfo;
import com.bytedance.sdk.pai.model.bot.PAIBotMessage;
import com.bytedance.sdk.pai.model.bot.PAIBotSubmitToolOutputsConfig;
import com.bytedance.sdk.pai.model.bot.ToolOutput;
import com.bytedance.sdk.pai.proguard.api.BotRpcApi;
import com.bytedance.sdk.pai.proguard.convert.BotModelConverter;
import com.bytedance.sdk.pai.proguard.endpoint.EndpointUrls;
import com.bytedance.sdk.pai.proguard.net.NetworkClient;
import com.bytedance.sdk.pai.proguard.sse.SseListener;
import com.bytedance.sdk.pai.proguard.sse.SseSession;
import com.bytedance.sdk.pai.proguard.ssecall.SseRequest;
import com.bytedance.sdk.pai.utils.CipherUtils;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.JsonConverter;
import com.bytedance.sdk.pai.utils.LogUtil;
import com.bytedance.sdk.pai.utils.SaltCipher;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static entry points only; all per-request state lives in the anonymous listeners and callbacks
 * created for each call.
 */
public class BotApi {

    /**
     * Used by the stream listener for events whose type starts with conversation.chat; expects the
     * payload already decrypted.
     */
    public static BotChatDetail parseBotChatDetail(String payload) {
        return decodeBotChatDetail(payload);
    }

    /**
     * Used by the stream listener for conversation.message events; the status is overwritten
     * afterwards from the event type suffix.
     */
    public static PAIBotMessage parseBotMessage(String payload) {
        return decodeBotMessage(payload);
    }

    private static BotChatDetail decodeBotChatDetail(String data) {
        return JsonConverter.fromJson(data, BotChatDetail.class);
    }

    private static PAIBotMessage decodeBotMessage(String data) {
        return JsonConverter.fromJson(data, PAIBotMessage.class);
    }

    /**
     * Decrypts a Base64 stream payload with the salt taken from the X-Salt response header;
     * returns null when the salt is empty or decryption yields nothing, and the listener reports
     * that null as an error.
     */
    public static String decryptPayload(String payload, String salt) {
        return decryptPayloadWithKey(payload, salt);
    }

    /**
     * 使用传入的 salt 解密数据
     */
    private static String decryptPayloadWithKey(String data, String salt) {
        // With a null or empty salt no key can be derived, so null is returned rather than the
        // input; the stream listener only calls this when its salt is non-empty.
        if (!TextUtils.isEmpty(salt)) {
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it.
            byte[] decodeBase64 = Base64.decode(data, Base64.DEFAULT);
            byte[] key = SaltCipher.toKeyBytes(salt);
            byte[] result = CipherUtils.decrypt(decodeBase64, key);
            // A null from CipherUtils is passed on as null so the listener raises an error instead
            // of forwarding undecrypted bytes.
            if (result == null) {
                return null;
            }
            // Uses the platform default charset, which on Android is UTF-8.
            return new String(result);

        }
        return null;
    }

    public static void getBotInfo(String botId, IPAIService.IPAICallback<PAIBotInfo> callback) {
        // When a callback is present, a null botId is rejected with code -6 before any network
        // call is made.
        if (botId == null && callback != null) {
            callback.onError(PAIError.build(-6, "botId is null"));
            return;
        }

        GetBotOnlineInfoRequest request = new GetBotOnlineInfoRequest();
        request.botId = botId;

        BotRpcApi.getBotOnlineInfo(request, new RpcCallback() {

            @Override
            public void onSuccess(Object getBotInfoResponse) {
                // The RPC layer hands back an untyped Object, so it is cast to the response type
                // this call produces.
                handleResponse((GetBotOnlineInfoResponse) getBotInfoResponse);
            }

            public void handleResponse(GetBotOnlineInfoResponse getBotInfoResponse) {
                if (callback != null) {
                    // A ret of 0 means success; any other value becomes a PAIError whose code is
                    // ret cast to int and whose message is msg, with requestId and subRet copied
                    // so the caller can correlate the failure.
                    if (getBotInfoResponse.ret != 0) {
                        PAIError error = PAIError.build((int) getBotInfoResponse.ret, getBotInfoResponse.msg);
                        error.requestId = getBotInfoResponse.requestId;
                        error.subCode = getBotInfoResponse.subRet;
                        callback.onError(error);
                    } else {
                        PAIBotInfo data = BotModelConverter.toBotInfo(getBotInfoResponse.data);
                        PAIOthers others = new PAIOthers().setRequestId(getBotInfoResponse.requestId);
                        callback.onSuccess(data, others);
                        // Logs the converted model after the caller has already been notified.
                        LogUtil.debug("BotApi", JsonConverter.toJson(data));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull RpcException exception) {
                if (callback != null) {
                    // Transport-level failure: only the exception's code and message are
                    // available, so the error carries no request id.
                    callback.onError(PAIError.build(exception.getCode(), exception.getMessage()));
                }
            }
        });
    }

    public static void streamUnlockChat(PAIUnlockModel unlockModel, PAIBotChatConfig config, IPAIBotChatCallback callback) {
        // The URL is resolved before the argument checks because it also serves as the api type
        // for the invoke report.
        String url = EndpointUrls.agentStreamChatUrl();
        // Any null argument makes the call return without notifying anyone.
        if (unlockModel == null || config == null || callback == null) {
            return;
        }

        // The statistics wrapper is created here, so its start time includes building the request
        // and connecting; the non-stream branch below bypasses it and reports on the raw callback,
        // so no bot_chat_end event is sent in that case.
        IPAIBotChatCallback statsCallback = createStatsCallback(callback);
        if (config.getStream()) {
            // Reported once per streaming request, before the connection is opened.
            EventTracker.reportAigcApiInvoke(url);

            FormBody.Builder builder = new FormBody.Builder();
            // Common params come first and request fields are appended after them; FormBody keeps
            // insertion order and allows repeated names.
            for (Map.Entry<String, String> entry : NetworkClient.commonParams().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            // unlock_type and order_id are only sent when non-empty; order_id carries the model's
            // media consume id.
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                builder.add("unlock_type", unlockModel.getUnlockType());
            }
            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                builder.add("order_id", unlockModel.getMediaConsumeId());
            }
            // These fields are always sent: booleans as "true" or "false", and custom variables,
            // metadata and extra as JSON strings.
            builder.add("bot_id", config.getBotId());
            builder.add("stream", String.valueOf(config.getStream()));
            builder.add("conversation_id", config.getConversationId());
            builder.add("additional_messages", config.getMessageString());
            builder.add("auto_save_history", String.valueOf(config.getAutoSaveHistory()));
            builder.add("custom_variables", JsonConverter.toJson(config.getCustomVariables()));
            builder.add("meta_data", JsonConverter.toJson(config.getMetaData()));
            builder.add("extra_params", JsonConverter.toJson(config.getExtra()));
            // The empty Accept-Encoding header stops OkHttp from adding gzip transparently, so
            // events arrive uncompressed, and Accept asks the server for an event stream.
            Request request = new Request.Builder()
                    .post(builder.build())
                    .addHeader("Content-Type", "text/event-stream")
                    .addHeader("Accept-Encoding", "")
                    .addHeader("Accept", "text/event-stream")
                    .addHeader("Cache-Control", "no-cache")
                    .url(url)
                    .build();
            // Events are parsed by the shared stream listener and delivered through the statistics
            // wrapper, not straight to the caller.
            SseRequest sseRequest = new SseRequest(request, createStreamListener(statsCallback));
            sseRequest.connect(NetworkClient.getInstance().getOkHttpClient());
        } else {
            // only support stream
            callback.onError(PAIError.build(-7, "仅支持流式输出"));
        }
    }

    /**
     * Decorator that forwards every call to the caller first, then records timings into one JSON
     * event and sends bot_chat_end from onError or onEnd. result starts at 1 and becomes 3 if a
     * FAILED chat detail arrives. For example, CREATED at 300 ms, the first DELTA at 800 ms, five
     * deltas and onEnd at 2000 ms give first_chat_cost 300, first_message_cost 800, msg_cnt 5,
     * total_cost 2000, result 1, err_code 0.
     */
    private static IPAIBotChatCallback createStatsCallback(IPAIBotChatCallback callback) {
        return new IPAIBotChatCallback() {
            // Captured when the wrapper is built, so every cost is measured from just before the
            // request is sent.
            final long startTime = System.currentTimeMillis();
            int msgCount = 0;
            int result = 1;
            int errCode = 0;
            JSONObject event = JSON.build();

            @Override
            public void onStart(PAIOthers others) {
                callback.onStart(others);
            }

            @Override
            public void onMessage(BotChatDetail chatDetail, PAIBotMessage message) {
                callback.onMessage(chatDetail, message);
                // 收集CHAT事件信息
                if (chatDetail != null) {
                    // CREATED stores the ids and the time to first chat event; FAILED also writes
                    // first_chat_cost, overwriting any value from CREATED, and records the error
                    // code for the final report.
                    if (chatDetail.getStatus() == BotChatStatus.CREATED) {
                        JSON.putString(event, "bot_id", chatDetail.getBotId());
                        JSON.putString(event, "chat_id", chatDetail.getChatId());
                        JSON.putLong(event, "first_chat_cost", System.currentTimeMillis() - startTime);
                    } else if (chatDetail.getStatus() == BotChatStatus.FAILED) {
                        JSON.putLong(event, "first_chat_cost", System.currentTimeMillis() - startTime);
                        result = 3;
                        errCode = chatDetail.getLastError().getCode();
                    }
                }
                // 收集MSG事件信息
                if (message != null && message.getStatus() == BotMessageStatus.DELTA) {
                    // Post-increment means only the first DELTA message writes first_message_cost,
                    // while msgCount still counts every delta.
                    if (msgCount++ == 0) {
                        JSON.putLong(event, "first_message_cost", System.currentTimeMillis() - startTime);
                    }
                }
            }

            @Override
            public void onError(PAIError error) {
                callback.onError(error);
                // The error path writes result 2 directly instead of the result field, and it
                // leaves out msg_cnt.
                JSON.putLong(event, "total_cost", System.currentTimeMillis() - startTime);
                JSON.putInt(event, "result", 2);
                JSON.putInt(event, "err_code", error.code);
                EventTracker.reportBotChatEnd(event);
            }

            @Override
            public void onEnd() {
                callback.onEnd();
                // The normal end reports the accumulated delta count, result and error code
                // collected in onMessage.
                JSON.putInt(event, "msg_cnt", msgCount);
                JSON.putLong(event, "total_cost", System.currentTimeMillis() - startTime);
                JSON.putInt(event, "result", result);
                JSON.putInt(event, "err_code", errCode);
                EventTracker.reportBotChatEnd(event);
            }
        };
    }

    public static void uploadFile(String fileData, String fileName, IPAIService.IPAICallback<PAIBotFile> callback) {
        // fileData and fileName are copied into the request unchecked; rejecting empty or null
        // values is left to the server.
        CozeUploadFileRequest uploadFileRequest = new CozeUploadFileRequest();
        uploadFileRequest.fileName = fileName;
        uploadFileRequest.fileData = fileData;

        BotRpcApi.uploadFile(uploadFileRequest, new RpcCallback() {

            @Override
            public void onSuccess(Object response) {
                handleResponse((CozeUploadFileResponse) response);
            }

            public void handleResponse(CozeUploadFileResponse response) {
                if (callback != null) {
                    if (response.ret != 0) {
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        callback.onError(error);
                    } else {
                        // Only the converted PAIBotFile reaches the caller, while the log line
                        // below prints the raw response data.
                        PAIBotFile botFile = BotModelConverter.toBotFile(response.data);
                        PAIOthers others = new PAIOthers().setRequestId(response.requestId);
                        callback.onSuccess(botFile, others);
                        LogUtil.debug("BotApi", JsonConverter.toJson(response.data));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull RpcException exception) {
                if (callback != null) {
                    callback.onError(PAIError.build(exception.getCode(), exception.getMessage()));
                }
            }
        });
    }

    /**
     * Each listener serves one connection: onOpen captures the log id and salt from the response
     * headers, and every later onEvent relies on that salt to decide whether to decrypt.
     */
    public static SseListener createStreamListener(IPAIBotChatCallback callback) {
        return new SseListener() {
            String logId = "";
            String salt = "";

            @Override
            public void onOpen(SseSession sseSession, Response response) {
                super.onOpen(sseSession, response);
                // Both headers default to an empty string when absent, and an empty salt means
                // payloads are used as they arrive.
                logId = response.header("X-Tt-Logid", "");
                salt = response.header("X-Salt", "");
                // The log id becomes the request id the caller sees in onStart.
                PAIOthers others = new PAIOthers().setRequestId(logId);
                callback.onStart(others);
                EventTracker.reportBotChatEvent("on_open", "");
            }

            @Override
            public void onEvent(SseSession session, String id, String type, String payload) {
                super.onEvent(session, id, type, payload);
                // Decryption only happens when a salt was received; otherwise the raw payload is
                // used.
                String real_data = this.salt != null && !this.salt.isEmpty() ? BotApi.decryptPayload(payload, this.salt) : payload;
                // An empty result, from failed decryption or an empty raw payload, is reported
                // with code -2 and this event is dropped, but the connection is not closed.
                if (real_data == null || real_data.isEmpty()) {
                    callback.onError(PAIError.build(-2, "流式数据解密失败"));
                    return;
                }
                // Dispatch is by event type prefix: conversation.chat events deliver a chat detail
                // with a null message.
                if (type.startsWith("conversation.chat")) {
                    BotChatDetail detail = parseBotChatDetail(real_data);
                    callback.onMessage(detail, null);
                    // CANCELLED and FAILED are treated as terminal, so onEnd fires right after the
                    // detail is delivered.
                    if (detail.getStatus() == BotChatStatus.CANCELLED || detail.getStatus() == BotChatStatus.FAILED) {
                        callback.onEnd();
                    }
                    // Every chat event is also reported with its status value.
                    EventTracker.reportBotChatEvent("on_event", detail.getStatus().getValue());
                } else if (type.startsWith("conversation.message")) {
                    PAIBotMessage botMessage = parseBotMessage(real_data);
                    // The suffix sets the message status: conversation.message.delta gives DELTA,
                    // conversation.message.completed gives COMPLETED, and anything else gives
                    // UNKNOWN.
                    if (type.endsWith("delta")) {
                        botMessage.setStatus(BotMessageStatus.DELTA);
                    } else if (type.endsWith("completed")) {
                        botMessage.setStatus(BotMessageStatus.COMPLETED);
                    } else {
                        botMessage.setStatus(BotMessageStatus.UNKNOWN);
                    }
                    callback.onMessage(null, botMessage);
                } else if (type.equals("error")) {
                    // Server error events pass the decrypted text through as the message, with
                    // code 9999.
                    callback.onError(PAIError.build().code(9999).msg(real_data));
                } else if (type.equals("done")) {
                    callback.onEnd();
                } else {
                    // Any unrecognised event type is reported as an error with code -2.
                    callback.onError(PAIError.build(-2, "未知数据"));
                }
            }

            // Builds a -4 error with its standard message and attaches the log id when a response
            // exists; on connection failures the response may be null.
            private void reportFailure(Response response, IPAIBotChatCallback callback) {
                PAIError error = PAIError.build(-4, PAIError.msg(-4));
                if (response != null) {
                    error.requestId = response.header("X-Tt-Logid", "");
                }
                callback.onError(error);
            }

            @Override
            public void onFailure(SseSession session, Throwable t, Response response) {
                super.onFailure(session, t, response);
                // The callback is posted to the network client's main handler so the caller is
                // notified there rather than on the stream's thread; the event report is sent
                // right away on the current thread.
                NetworkClient.getInstance().getMainHandler().post(() -> reportFailure(response, callback));
                EventTracker.reportBotChatEvent("on_failure", "");
            }
        };
    }

    /**
     * Continues a chat after tool calls through the same streaming path and statistics wrapper;
     * only a null callback returns early, so config must not be null.
     */
    public static void submitToolOutputs(List<ToolOutput> outputs, PAIBotSubmitToolOutputsConfig config, IPAIBotChatCallback callback) {
        String url = EndpointUrls.submitToolOutputsUrl();
        if (callback == null) {
            return;
        }

        IPAIBotChatCallback statsCallback = createStatsCallback(callback);
        if (config.getStream()) {
            EventTracker.reportAigcApiInvoke(url);

            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : NetworkClient.commonParams().entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            // Unlike a chat request, this sends no bot id or unlock fields, and the whole output
            // list is serialised into one JSON string.
            builder.add("stream", String.valueOf(config.getStream()));
            builder.add("conversation_id", config.getConversationId());
            builder.add("chat_id", config.getChatId());
            builder.add("tool_outputs", JsonConverter.toJson(outputs));
            Request request = new Request.Builder()
                    .post(builder.build())
                    .addHeader("Content-Type", "text/event-stream")
                    .addHeader("Accept-Encoding", "")
                    .addHeader("Accept", "text/event-stream")
                    .addHeader("Cache-Control", "no-cache")
                    .url(url)
                    .build();
            SseRequest sseRequest = new SseRequest(request, createStreamListener(statsCallback));
            sseRequest.connect(NetworkClient.getInstance().getOkHttpClient());
        } else {
            // only support stream
            callback.onError(PAIError.build(-7, "仅支持流式输出"));
        }
    }

    public static void cancelChat(String conversationId, String chatId, IPAIService.IPAICallback<BotChatDetail> callback) {
        // When a callback is present, both ids are required; if either is missing, the call fails
        // with code -7 and no request is sent.
        if ((chatId == null || conversationId == null) && callback != null) {
            callback.onError(PAIError.build(-7, "chatDetail is null"));
            return;
        }

        CozeCancelChatRequest request = new CozeCancelChatRequest();
        request.conversationId = conversationId;
        request.chatId = chatId;

        BotRpcApi.cancelChat(request, new RpcCallback() {

            @Override
            public void onSuccess(Object response) {
                handleResponse((CozeCancelChatResponse) response);
            }

            public void handleResponse(CozeCancelChatResponse response) {
                if (callback != null) {
                    if (response.ret != 0) {
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        callback.onError(error);
                    } else {
                        // The chat detail comes from the chat object nested inside the response
                        // data.
                        BotChatDetail botChatDetail = BotModelConverter.toChatDetail(response.data.chatObject);
                        PAIOthers others = new PAIOthers().setRequestId(response.requestId);
                        callback.onSuccess(botChatDetail, others);
                        LogUtil.debug("BotApi", JsonConverter.toJson(response.data));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull RpcException exception) {
                if (callback != null) {
                    callback.onError(PAIError.build(exception.getCode(), exception.getMessage()));
                }
            }
        });
    }

    public static void getMessageList(BotMessageListRequest rqt, IPAIService.IPAICallback<BotMessageList> callback) {
        // When a callback is present, a null request is rejected with code -7 before any network
        // call.
        if (rqt == null && callback != null) {
            callback.onError(PAIError.build(-7, "request is null"));
            return;
        }

        CozeMessageListRequest listRequest = new CozeMessageListRequest();
        // Paging fields are copied one to one, and order, beforeId, afterId and limit are passed
        // through without checks.
        listRequest.conversationId = rqt.getConversationId();
        listRequest.order = rqt.getOrder();
        listRequest.chatId = rqt.getChatId();
        listRequest.beforeId = rqt.getBeforeId();
        listRequest.afterId = rqt.getAfterId();
        listRequest.limit = rqt.getLimit();

        BotRpcApi.getMessageList(listRequest, new RpcCallback() {

            @Override
            public void onSuccess(Object response) {
                handleResponse((CozeMessageListResponse) response);
            }

            public void handleResponse(CozeMessageListResponse response) {
                if (callback != null) {
                    if (response.ret != 0) {
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        callback.onError(error);
                    } else {
                        BotMessageList messageList = BotModelConverter.toMessageList(response.data);
                        PAIOthers others = new PAIOthers().setRequestId(response.requestId);
                        callback.onSuccess(messageList, others);
                        LogUtil.debug("BotApi", JsonConverter.toJson(response.data));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull RpcException exception) {
                if (callback != null) {
                    callback.onError(PAIError.build(exception.getCode(), exception.getMessage()));
                }
            }
        });
    }
}
