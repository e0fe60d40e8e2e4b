/*
 * Sends the SDK's AIGC calls (text-to-image, chat completions, style list, style detail and
 * voice-type list) and turns server replies into public models for the caller's callback. Most
 * calls convert the public request with RequestMapper and send it through AiApiService. A nonzero
 * ret becomes a PAIError that carries the request id and sub-code. Text-to-image and non-streaming
 * chat go through RpcRetryHandler on API level 24 and up. Streaming chat instead posts form
 * parameters as server-sent events, decrypts each event with the salt from the response headers,
 * and finishes on a "done" event. TTS connections are built by choosing a connection class from
 * the config's runtime type.
 */
package com.bytedance.sdk.pai.proguard.bot;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.sdk.pai.model.tts.Text2ImageCodeCallback;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import com.bytedance.sdk.pai.IPAIService;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsRequest;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.model.StyleDetailResponse;
import com.bytedance.sdk.pai.idl.model.StyleListResponse;
import com.bytedance.sdk.pai.idl.model.Text2ImageRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageResponse;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel;
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsModel;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConfig;
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConnection;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListReq;
import com.bytedance.sdk.pai.model.tts.StreamIOTTSConfig;
import com.bytedance.sdk.pai.model.tts.StreamIOTTSConnection;
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConfig;
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConnection;
import com.bytedance.sdk.pai.proguard.endpoint.EndpointUrls;
import com.bytedance.sdk.pai.proguard.net.NetworkClient;
import com.bytedance.sdk.pai.proguard.response.BaseResponse;
import com.bytedance.sdk.pai.proguard.sse.SseListener;
import com.bytedance.sdk.pai.proguard.sse.SseSession;
import com.bytedance.sdk.pai.proguard.ssecall.SseRequest;
import com.bytedance.sdk.pai.utils.CipherUtils;
import com.bytedance.sdk.pai.utils.JsonConverter;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.LogUtil;
import com.bytedance.sdk.pai.utils.SaltCipher;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AIGC API 客户端
 * 提供AI绘图和聊天功能的API调用接口
 */
public class AigcApiClient {

    /**
     * 将JSON对象转换为聊天模型
     * @param data JSON数据
     * @return 聊天模型
     */
    public static PAIChatCompletionsModel toChatModel(JSONObject data) {
        return parseChatModel(data);
    }

    /**
     * 获取文本转图像的状态信息
     * @param response 文本转图像响应
     * @return 状态信息Pair（code, subCode）
     */
    public static Pair text2ImageStatus(Text2ImageResponse response) {
        return buildText2ImageStatus(response);
    }

    /**
     * 获取聊天完成的状态信息
     * @param response 聊天完成响应
     * @return 状态信息Pair（code, subCode）
     */
    public static Pair chatStatus(AiChatCompletionsResponse response) {
        return buildChatStatus(response);
    }

    /**
     * 解密载荷数据
     * @param payload Base64编码的载荷
     * @param salt 盐值
     * @return 解密后的字符串
     */
    public static String decryptPayload(String payload, String salt) {
        // Returns null when salt is empty or when decryption yields nothing; the streaming chat
        // path turns that null into a -2 failure.
        return decryptBase64(payload, salt);
    }

    /**
     * 解析聊天模型JSON数据
     * @param response JSON响应
     * @return 聊天模型
     */
    private static PAIChatCompletionsModel parseChatModel(JSONObject response) {
        PAIChatCompletionsModel model = new PAIChatCompletionsModel();
        if (response != null) {
            try {
                // The object is serialized back to text so Gson can bind it to the model class. A
                // null input, a null parse result or a JsonSyntaxException all leave the empty
                // model built above, so callers never receive null.
                PAIChatCompletionsModel parsed = JsonConverter.fromJson(response.toString(), PAIChatCompletionsModel.class);
                if (parsed != null) model = parsed;
            } catch (JsonSyntaxException e) {
                // 解析失败时使用默认的空模型
            }
        }
        return model;
    }

    /**
     * 文本转图像请求
     * @param unlockModel 解锁模型
     * @param req 文本转图像请求参数
     * @param listener 回调监听器
     */
    public static void requestText2Image(PAIUnlockModel unlockModel,
                                         PAIText2ImageCompletionsReq req,
                                         final IPAIService.IPAICallback<PAIText2ImageCompletionsModel> listener) {
        // 参数验证
        if (req.getConfig().isParamIllegal()) {
            if (listener != null) {
                listener.onError(PAIError.build(-7, PAIError.msg(-7)));
            }
            return;
        }

        // 获取API路径并上报事件
        String path = EndpointUrls.text2ImageUrl();
        // Reported before the request is built, so the event is counted even when the call later
        // fails.
        EventTracker.reportAigcApiInvoke(path);
        
        // 构建请求
        Text2ImageRequest text2ImageRequest = RequestMapper.toText2ImageRequest(unlockModel, req);
        
        // 定义回调
        RpcCallback callback = new RpcCallback<Text2ImageResponse>() {
            @Override
            public void onSuccess(Text2ImageResponse response) {
                handleText2ImageResponse(response);
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (listener != null) {
                    listener.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
            
            private void handleText2ImageResponse(Text2ImageResponse response){
                if (listener != null) {
                    // With no listener, a response is dropped without logging. A nonzero ret is
                    // treated as a business failure even though the RPC itself succeeded, and the
                    // server's ret, msg, requestId and subRet are copied into the error.
                    if (response.ret != 0) {
                        // 请求业务异常
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        listener.onError(error);
                    } else {
                        // 请求成功
                        PAIText2ImageCompletionsModel model = RequestMapper.toText2ImageModel(response);
                        // The model is logged as JSON only after the listener has returned.
                        listener.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                        LogUtil.info("AIGCApi", JsonConverter.toJson(model));
                    }
                }
            }
        };
        
        // 执行请求（带重试机制）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new RpcRetryHandler.Build<>(AiApiService::aiCompletionsAsync)
                    .request(text2ImageRequest)
                    .rpcCallback(callback)
                    .codeCallback(new Text2ImageCodeCallback())
                    .url(path)
                    .retryConfig(req.getRetryConfig())
                    .build()
                    .go();
        } else {
            AiApiService.aiCompletionsAsync(text2ImageRequest, callback);
        }
    }

    /**
     * Base64解密
     * @param payload Base64编码的载荷
     * @param key 盐值
     * @return 解密后的字符串
     */
    private static String decryptBase64(String payload, String key) {
        if (!TextUtils.isEmpty(key)) {
            // The payload is Base64-decoded, then decrypted with key bytes derived from the salt.
            // The result is turned into text with the platform default charset.
            byte[] data = CipherUtils.decrypt(Base64.decode(payload, Base64.DEFAULT), SaltCipher.toKeyBytes(key));
            if (data == null) {
                return null;
            }
            return new String(data);
        }
        return null;
    }

    /**
     * 构建文本转图像状态信息
     * @param response 文本转图像响应
     * @return 状态信息Pair
     */
    private static Pair buildText2ImageStatus(Text2ImageResponse response) {
        // The Pair is raw and holds (ret, subRet) from the response, in that order.
        return new Pair<>(response.ret, response.subRet);
    }

    /**
     * 聊天完成请求
     * @param unlockModel 解锁模型
     * @param req 聊天完成请求参数
     * @param listener 回调监听器
     */
    public static void requestChatCompletions(
            PAIUnlockModel unlockModel,
            PAIChatCompletionsReq req,
            final IPAIService.IPAIChatCompletionsCallback listener) {

        // 获取API路径并上报事件
        String path = EndpointUrls.chatCompletionsUrl();
        EventTracker.reportAigcApiInvoke(path);
        
        // 检查是否为流式聊天
        if (Boolean.TRUE.equals(req.getConfig().getStream())) {
            // 流式聊天处理
            // Common parameters form the base; message and config entries added after them
            // overwrite any key with the same name.
            Map<String, String> params = commonParams();
            
            // 添加消息参数
            params.put("messages", new GsonBuilder().create().toJson(req.getMessages()));
            
            // 添加配置参数
            Iterator<String> iterator = req.getConfig().getParams().keys();
            // Each key of the config's params object becomes a form field holding its value's
            // toString. A key whose lookup throws JSONException is skipped instead of failing the
            // request.
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    params.put(key, req.getConfig().getParams().get(key).toString());
                } catch (JSONException ignore) {
                    // 忽略JSON异常
                }
            }
            
            // 添加解锁相关参数
            if (unlockModel != null) {
                if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                    params.put("unlock_type", unlockModel.getUnlockType());
                }
                if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                    params.put("order_id", unlockModel.getMediaConsumeId());
                }
            }
            
            // 构建表单数据
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (String key : params.keySet()) {
                // Empty keys are dropped and null values are sent as empty strings. For example,
                // {"": "x", "a": null} produces the single form field a="".
                if (!TextUtils.isEmpty(key)) {
                    String v = params.get(key);
                    if (v == null) {
                        v = "";
                    }
                    formBuilder.add(key, v);
                }
            }
            
            // 构建请求
            Request request = new Request.Builder()
                    .post(formBuilder.build())
                    .addHeader("Content-Type", "text/event-stream")
                    .addHeader("Accept-Encoding", "")
                    .addHeader("Accept", "text/event-stream")
                    .addHeader("Cache-Control", "no-cache")
                    .url(path)
                    .build();
            
            // 执行流式请求
            SseRequest sseRequest = new SseRequest(request, new SseListener() {
                // Per-stream state: onOpen sets these fields and onEvent reads them. Before onOpen
                // they stay empty, so events are not decrypted and the "done" event carries an
                // empty request id.
                String requestId = "";
                String salt = "";

                @Override
                public void onOpen(SseSession session, Response response) {
                    super.onOpen(session, response);
                    // Both headers default to "" when absent. An empty salt means event data is
                    // used as plain text.
                    requestId = response.header("X-Tt-Logid", "");
                    salt = response.header("X-Salt", "");
                }

                @Override
                public void onFailure(SseSession session, Throwable t, Response response) {
                    super.onFailure(session, t, response);
                    // Failures are posted to the main handler, while onEvent calls the listener
                    // directly on the thread that delivers the event.
                    NetworkClient.getInstance().getMainHandler().post(() -> handleStreamFailure(response, listener));
                }

                private void handleStreamFailure(Response response, IPAIService.IPAIChatCompletionsCallback listener) {
                    // Every stream failure is reported as code -4, whatever the cause; only the
                    // log id from the response, when one exists, is carried over.
                    PAIError error = PAIError.build(-4, PAIError.msg(-4));
                    if (response != null) {
                        error.requestId = response.header("X-Tt-Logid", "");
                    }
                    // On the streaming path the listener is called without a null check, so a
                    // caller asking for streaming must pass a listener.
                    listener.onFailure(error);
                }

                @Override
                public void onEvent(SseSession session, String id, String type, String data) {
                    super.onEvent(session, id, type, data);
                    // 解密流式数据
                    if (salt != null && !salt.isEmpty()) {
                        data = decryptPayload(data, salt);
                    }
                    
                    // Null data, meaning decryption failed, and empty data both end up in the -2
                    // branch below. This reports a failure but does not close the session.
                    if (data != null && !data.isEmpty()) {
                        // The end marker yields an empty model with hasMore set to FALSE and the
                        // request id taken from the X-Tt-Logid header captured in onOpen.
                        if (data.equals("done")) {
                            // 流式聊天结束
                            PAIChatCompletionsModel chatModel = new PAIChatCompletionsModel();
                            chatModel.setHasMore(Boolean.FALSE);
                            listener.onEvent(chatModel, new PAIOthers().setRequestId(requestId));
                            LogUtil.debug("AIGCApi", JsonConverter.toJson(chatModel));
                            LogUtil.info("AIGCApi", "url: " + path + " request_id:" + requestId);
                        } else {
                            // 解析流式聊天数据
                            JSONObject json = JSON.build(data);
                            BaseResponse ret = new BaseResponse();
                            // parseComm reads the common status fields from the event JSON. isOk
                            // then decides whether the same JSON is parsed as a chat chunk or
                            // reported through getError.
                            ret.parseComm(json);
                            
                            if (ret.isOk()) {
                                PAIChatCompletionsModel chatModel = toChatModel(json);
                                // Normal chunks are marked hasMore TRUE and carry the request id
                                // from the event body, not the one from the response header.
                                chatModel.setHasMore(Boolean.TRUE);
                                listener.onEvent(chatModel, new PAIOthers().setRequestId(ret.getRequestId()));
                                LogUtil.info("AIGCApi", JsonConverter.toJson(chatModel));
                            } else {
                                listener.onFailure(ret.getError());
                            }
                        }
                    } else {
                        listener.onFailure(PAIError.build(-2, "流式数据解密失败"));
                    }
                }
            });
            // Returns as soon as the connection is started; all results arrive through the
            // SseListener above, using the OkHttpClient shared by NetworkClient.
            sseRequest.connect(NetworkClient.getInstance().getOkHttpClient());
        } else {
            // 非流式聊天处理
            AiChatCompletionsRequest chatRequest = RequestMapper.toChatRequest(unlockModel, req);
            
            // 定义回调
            RpcCallback callback = new RpcCallback<AiChatCompletionsResponse>() {
                @Override
                public void onSuccess(AiChatCompletionsResponse response) {
                    handleChatResponse(response);
                }

                @Override
                public void onFailure(@NonNull RpcException e) {
                    if (listener != null) {
                        listener.onFailure(PAIError.build(e.getCode(), e.getMessage()));
                    }
                }
                
                private void handleChatResponse(AiChatCompletionsResponse response){
                    if (listener != null) {
                        if (response.ret != 0) {
                            PAIError error = PAIError.build((int) response.ret, response.msg);
                            error.requestId = response.requestId;
                            error.subCode = response.subRet;
                            listener.onFailure(error);
                        } else {
                            PAIChatCompletionsModel model = RequestMapper.toChatModel(response, false);
                            listener.onEvent(model, new PAIOthers().setRequestId(response.requestId));
                            LogUtil.info("AIGCApi", JsonConverter.toJson(model));
                        }
                    }
                }
            };
            
            // 执行请求（带重试机制）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                new RpcRetryHandler.Build<>(AiApiService::aiChatCompletionsAsync)
                        .request(chatRequest)
                        .rpcCallback(callback)
                        .codeCallback(new ChatCodeCallback())
                        .url(path)
                        .retryConfig(req.getRetryConfig())
                        .build()
                        .go();
            } else {
                AiApiService.aiChatCompletionsAsync(chatRequest, callback);
            }
        }
    }

    /**
     * 构建聊天完成状态信息
     * @param response 聊天完成响应
     * @return 状态信息Pair
     */
    private static Pair buildChatStatus(AiChatCompletionsResponse response) {
        return new Pair<>(response.ret, response.subRet);
    }

    /**
     * 请求绘画风格列表
     * @param req 风格列表请求参数
     * @param listener 回调监听器
     */
    public static void requestStyleList(
            PAIText2ImageStyleListReq req,
            final IPAIService.IPAICallback<PAIText2ImageStyleListModel> listener) {
        
        // Style list is sent once through AiApiService, with no retry handler and no invoke event;
        // a nonzero ret is mapped to an error as in the other calls.
        AiApiService.aiStyleListAsync(RequestMapper.toStyleListRequest(req), new RpcCallback<StyleListResponse>() {
            @Override
            public void onSuccess(StyleListResponse response) {
                handleStyleListResponse(response);
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (listener != null) {
                    listener.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
            
            private void handleStyleListResponse(StyleListResponse response){
                if (listener != null) {
                    if (response.ret != 0) {
                        // 请求业务异常
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        listener.onError(error);
                    } else {
                        // 请求成功
                        PAIText2ImageStyleListModel model = RequestMapper.toStyleListModel(response.data);
                        listener.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                        LogUtil.info("AIGCApi", JsonConverter.toJson(model));
                    }
                }
            }
        });
    }

    /**
     * 请求绘画风格详情
     * @param req 风格详情请求参数
     * @param listener 回调监听器
     */
    public static void requestStyleDetail(
            PAIText2ImageStyleDetailReq req,
            final IPAIService.IPAICallback<PAIText2ImageStyleDetailModel> listener) {
        
        // Style detail follows the same single-call pattern as the style list, mapping
        // response.data to a PAIText2ImageStyleDetailModel on success.
        AiApiService.aiStyleDetailAsync(RequestMapper.toStyleDetailRequest(req), new RpcCallback<StyleDetailResponse>() {
            @Override
            public void onSuccess(StyleDetailResponse response) {
                handleStyleDetailResponse(response);
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (listener != null) {
                    listener.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
            
            private void handleStyleDetailResponse(StyleDetailResponse response){
                if (listener != null) {
                    if (response.ret != 0) {
                        // 请求业务异常
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        listener.onError(error);
                    } else {
                        // 请求成功
                        PAIText2ImageStyleDetailModel model = RequestMapper.toStyleDetailModel(response.data);
                        listener.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                        LogUtil.info("AIGCApi", JsonConverter.toJson(model));
                    }
                }
            }
        });
    }

    /**
     * 获取通用参数
     * @return 通用参数Map
     */
    private static Map<String, String> commonParams() {
        // The streaming chat path adds its form fields straight into the map returned here.
        return NetworkClient.commonParams();
    }

    /**
     * 创建TTS连接
     * @param unlockModel 解锁模型
     * @param config TTS配置
     * @param listener TTS回调监听器
     * @return TTS连接对象
     */
    public static IPAITTSConnection createTtsConnection(
            PAIUnlockModel unlockModel, 
            IPAITTSConfig config, 
            IPAITTSCompletionsListener listener) {
        
        // Any null argument returns null rather than a connection. Otherwise the config's runtime
        // type picks the connection class, checked in the order shown, and a config of any other
        // type also returns null.
        if (config == null || listener == null || unlockModel == null) {
            return null;
        }
        
        // 根据配置类型创建不同的连接对象
        if (config instanceof DirectIOTTSConfig) {
            // DIRECT_IO模式
            return new DirectIOTTSConnection(unlockModel, (DirectIOTTSConfig) config, listener);
            
        } else if (config instanceof StreamOutputTTSConfig) {
            // 流式输出模式
            return new StreamOutputTTSConnection(unlockModel, (StreamOutputTTSConfig) config, listener);
            
        } else if (config instanceof StreamIOTTSConfig) {
            // 流式输入输出模式
            return new StreamIOTTSConnection(unlockModel, (StreamIOTTSConfig) config, listener);
        }
        
        return null;
    }

    /**
     * 请求音色列表
     * @param req 音色列表请求参数
     * @param listener 回调监听器
     */
    public static void requestVoiceTypeList(
            PAIVoiceTypeListReq req,
            final IPAIService.IPAICallback<PAIVoiceTypeListModel> listener) {
        
        // The voice-type list uses the same single call and error mapping as the style list,
        // converting response.data into a PAIVoiceTypeListModel.
        AiApiService.aiVoiceStyleListAsync(RequestMapper.toVoiceStyleListRequest(req), new RpcCallback<VoiceStyleListResponse>() {
            @Override
            public void onSuccess(VoiceStyleListResponse response) {
                handleVoiceStyleListResponse(response);
            }

            @Override
            public void onFailure(@NonNull RpcException e) {
                if (listener != null) {
                    listener.onError(PAIError.build(e.getCode(), e.getMessage()));
                }
            }
            
            private void handleVoiceStyleListResponse(VoiceStyleListResponse response){
                if (listener != null) {
                    if (response.ret != 0) {
                        // 请求业务异常
                        PAIError error = PAIError.build((int) response.ret, response.msg);
                        error.requestId = response.requestId;
                        error.subCode = response.subRet;
                        listener.onError(error);
                    } else {
                        // 请求成功
                        PAIVoiceTypeListModel model = RequestMapper.toVoiceTypeListModel(response.data);
                        listener.onSuccess(model, new PAIOthers().setRequestId(response.requestId));
                        LogUtil.info("AIGCApi", JsonConverter.toJson(model));
                    }
                }
            }
        });
    }
}
