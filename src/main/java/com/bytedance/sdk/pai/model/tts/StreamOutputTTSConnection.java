/*
 * Streams one text to a speech-synthesis WebSocket and hands the audio chunks that come back to
 * the caller's listener, playing them as well when autoplay is on. sendTTSMessage builds the
 * request URL and starts a TtsRequestTask. When the socket opens, an unlock handshake is sent as
 * event -1, and the server's event -2 triggers sending the text as event 200. Each event 352 frame
 * then carries base64 audio plus a sequence number, and a negative sequence ends the session.
 * Socket callbacks update the shared status fields and post every listener call to the main-thread
 * handler through completionsListener, which drives the player before forwarding.
 */
package com.bytedance.sdk.pai.model.tts;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import okio.ByteString;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.RetryConfig;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.model.tts.widget.IPAIStreamAudioPlayer;
import com.bytedance.sdk.pai.model.tts.widget.PAIAudioPlayerManager;
import com.bytedance.sdk.pai.proguard.net.NetworkClient;
import com.bytedance.sdk.pai.proguard.bot.EventTracker;
import com.bytedance.sdk.pai.proguard.endpoint.EndpointUrls;
import com.bytedance.sdk.pai.proguard.endpoint.TtsRequestTask;
import com.bytedance.sdk.pai.proguard.endpoint.TtsWebSocketClient;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.LogUtil;
import com.bytedance.sdk.pai.utils.SaltCipher;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamOutputTTSConnection implements IPAITTSConnection {

    /**
     * Null until onStart runs with autoplay on; shutUp and onError stop and release it.
     */
    IPAIStreamAudioPlayer player;
    PAIUnlockModel unlockModel;
    BaseTTSConfig config;
    IPAITTSCompletionsListener listener;
    private TtsRequestTask requestTask;
    private PAITTSMessage message;
    /**
     * Sits between the socket callbacks and the caller's listener: it drives playback, reports
     * tracking events and then forwards. Each call into it is posted to the main-looper handler,
     * so it runs on the main thread in posting order.
     */
    IPAITTSCompletionsListener completionsListener = new IPAITTSCompletionsListener() {
        @Override
        public void onEnd(WSEndStatus endStatus) {
            // The player exists only when autoplay was on at start; a session can end before its
            // start, so the player itself is checked as well.
            if (config.getAutoPlay() && player != null) {
                player.sentenceComplete();
                player.complete();
            }
            listener.onEnd(endStatus);
        }

        @Override
        public void onError(PAIError error) {
            // Like onEnd this checks the player itself, because an error can
            // arrive before onStart ever created one.
            if (player != null) {
                player.stop();
                player.release();
            }
            listener.onError(error);
        }

        @Override
        public void onMessage(PAITTSSpeechEvent event, PAITTSSpeechModel speech) {
            if (config.getAutoPlay()) {
                if (speech != null && !speech.getSpeechData().isEmpty()) {
                    // Each non-empty chunk is decoded and queued in arrival order; empty or null
                    // chunks are skipped for playback but still forwarded.
                    byte[] audioData = Base64.decode(speech.getSpeechData(), Base64.DEFAULT);
                    player.enqueue(audioData);
                }
            }
            listener.onMessage(event, speech);

            // Reset only on construction, so the first-speech event is reported once per
            // connection object, even across retries.
            if (firstFrame) {
                EventTracker.reportTtsFirstSpeech(url());
                firstFrame = false;
            }
        }

        @Override
        public void onStart(PAIOthers others) {
            if (config.getAutoPlay()) {
                player = PAIAudioPlayerManager.INSTANCE.getAudioPlayer(config.getEncoding());
                player.init();
                player.play();
            }
            listener.onStart(others);

            EventTracker.reportTtsStart(url());
        }
    };

    /**
     * Assigned in onOpen and used by sendEvent; endSession and resetState set it back to null.
     */
    private volatile WebSocket webSocket = null;
    /**
     * Cleared on the first accepted send and never set back, so each connection object carries at
     * most one message.
     */
    volatile boolean valid = true;
    /**
     * Once true, later frames and failures from the socket are ignored, and no retry is attempted.
     */
    volatile boolean ended = false;
    Handler handler = new Handler(Looper.getMainLooper());

    private long startTime = 0;
    private long connCost = 0;
    /**
     * wsResult and endStatus start at 2 and are restored to 2 by resetState. The handlers
     * overwrite them with the outcome codes reported by reportRequestEnd: 1 complete, 3 bad frame
     * or no retry, 5 failure, 6 closed, 7 aborted.
     */
    private int wsResult = 2;
    private int endStatus = 2;
    private RetryConfig retryConfig;
    private boolean firstFrame = true;
    /**
     * Taken from the X-Salt header on open; while it is null or empty, frames go out and come in
     * as plain text.
     */
    private String salt = null;
    private String logId = "";

    public StreamOutputTTSConnection(PAIUnlockModel unlockModel, BaseTTSConfig config, IPAITTSCompletionsListener listener) {
        this.unlockModel = unlockModel;
        this.config = config;
        this.listener = listener;
        this.retryConfig = config.getRetryConfig();
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {
        // Null messages and any call after the first are dropped silently, with no listener
        // callback.
        if (message == null) {
            return;
        }

        if (!valid) {
            return;
        }

        String url = url();

        // Cleared before connecting, so even a connection attempt that fails uses up this object.
        this.valid = false;
        startTime = System.currentTimeMillis();
        this.message = message;

        Map<String, String> headers = NetworkClient.commonParams();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        // The common network params travel as URL query parameters; entries with an empty key are
        // skipped.
        for (String key : headers.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                urlBuilder.addQueryParameter(key, headers.get(key));
            }
        }
        EventTracker.reportAigcApiInvoke(url);
        Request request = new Request.Builder().get().url(urlBuilder.build()).build();
        // The task keeps the request and retry config so it can reconnect with a fresh listener
        // when retry is called.
        requestTask = new TtsRequestTask(request, createSocketListener(), retryConfig);
        requestTask.start();
    }

    @Override
    public void shutUp() {
        // Stops playback only; the socket session keeps running and chunks still reach the
        // listener.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    /**
     * Prepares for a retry by zeroing the per-attempt metrics and closing the current socket with
     * normal closure code 1000. startTime is kept, so end_cost spans every attempt.
     */
    private void resetState() {
        connCost = 0;
        wsResult = 2;
        endStatus = 2;
        if (webSocket != null) {
            webSocket.close(1000, "disconnect");
            webSocket = null;
        }
    }

    /**
     * Metrics are reported before ended is set; the socket reference is dropped without calling
     * close.
     */
    private void endSession() {
        reportRequestEnd();
        ended = true;
        webSocket = null;
    }

    private void reportRequestEnd() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("event_name", "csj_ai_sdk_ws_request_end");
            jsonObject.put("relativePath", url());
            jsonObject.put("ws_conn_cost", connCost);
            // The same connection cost is reported under both keys.
            jsonObject.put("tts_conn_cost", connCost);
            jsonObject.put("end_cost", System.currentTimeMillis() - startTime);
            jsonObject.put("msg_send_cnt", 1);
            jsonObject.put("ws_result", wsResult);
            jsonObject.put("end_status", endStatus);
            // Zero when no task was created, that is, before any send.
            jsonObject.put("retry_cnt", requestTask != null ? requestTask.getRetryCount() : 0);
        } catch (JSONException ignore) {
        }
        LogUtil.info("StreamOutputTTSConnection", "onWSRequestEnd : " + jsonObject);
        EventTracker.reportWsRequestEnd(jsonObject);
    }

    /**
     * Used as the payload of the handshake event -1: the common params, plus unlock_type and
     * order_id when the unlock model has them.
     */
    private JSONObject buildUnlockParams() {
        Map<String, String> unlockParams = NetworkClient.commonParams();
        JSONObject object = new JSONObject();
        try {
            for (String key : unlockParams.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    object.put(key, unlockParams.get(key));
                }
            }
            if (!TextUtils.isEmpty(unlockModel.getUnlockType())) {
                object.put("unlock_type", unlockModel.getUnlockType());
            }
            if (!TextUtils.isEmpty(unlockModel.getMediaConsumeId())) {
                object.put("order_id", unlockModel.getMediaConsumeId());
            }
        } catch (JSONException ignore) {
        }
        return object;
    }

    /**
     * Reports end status 10003, the same value emitEndTimeout uses.
     */
    private void notifyEndCancelled() {
        completionsListener.onEnd(new WSEndStatus(10003));
    }

    /**
     * A new client and listener are created for every attempt, including each retry, and all of
     * them share this connection's status fields.
     */
    private TtsWebSocketClient createSocketListener() {
        TtsWebSocketClient socketClient = new TtsWebSocketClient();
        socketClient.setListener(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                StreamOutputTTSConnection.this.webSocket = webSocket;
                logId = response.header("X-Tt-Logid", "");
                // Read before the handshake is encoded on the next line, so a salted session
                // encrypts even its first frame.
                salt = response.header("X-Salt");
                webSocket.send(encodeEvent(-1, buildUnlockParams(), null));
                // Measured after the handshake has been queued, from the startTime set in
                // sendTTSMessage.
                connCost = System.currentTimeMillis() - startTime;
                LogUtil.debug("StreamOutputTTSConnection", "StreamOutputTTSConnection onOpen: logId = " + logId);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogUtil.info("StreamOutputTTSConnection", "on Failure, isEnd = " + ended + " ,response = " + (response != null ? response.toString() : null));
                // A failure after the session has ended, for example after the final chunk, is
                // ignored.
                if (ended) {
                    return;
                }
                // Code 5 marks a transport failure in the end report.
                endStatus = 5;
                endSession();
                if (StreamOutputTTSConnection.this.webSocket == null) {
                    handler.post(this::emitError);
                } else {
                    handler.post(this::emitEndFinal);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                if (ended) return;
                // Frames are encrypted with the handshake salt when the server sent one
                String message;
                // With a salt, each frame's UTF-8 text is decrypted before it is parsed as JSON.
                if (salt == null || salt.isEmpty()) {
                    message = bytes.utf8();
                } else {
                    message = decryptIfSalted(bytes.utf8(), salt);
                }
                // A frame that cannot be parsed ends the session the same way as an unknown event
                // with no retry.
                JSONObject frame = JSON.build(message);
                if (frame != null) {
                    // A frame with no numeric event field yields 0 and falls to the default
                    // branch.
                    int event = frame.optInt("event");
                    LogUtil.debug("StreamOutputTTSConnection", "StreamOutputTTSConnection receive event code = " + event);
                    switch (event) {
                        case 352:
                            // A null result (missing payload, data or sequence) ends the session
                            // with status 3 and onEnd 10003.
                            Pair<PAITTSSpeechModel, Boolean> speech = parseSpeechPayload(message);
                            if (speech == null) {
                                handler.post(this::emitEndTimeout);
                                endStatus = 3;
                                endSession();
                            } else {
                                // The chunk is posted before the end callback, and the handler
                                // runs posts in order, so the listener receives the last audio
                                // before onEnd.
                                handler.post(() -> emitSpeech(speech));
                                if (speech.second) {
                                    handler.post(this::emitEndComplete);
                                    endStatus = 1;
                                    endSession();
                                }
                            }
                            break;
                        // Event -2 acknowledges the handshake; only then is the text sent.
                        case -2:
                            handler.post(this::emitStart);
                            wsResult = 1;
                            // Runs right away on the socket thread while emitStart waits in the
                            // handler queue, so the text can be sent before the listener sees
                            // onStart.
                            onHandshake();
                            break;
                        // Server-side close: status 6 and onEnd 10001.
                        case -99:
                            endStatus = 6;
                            endSession();
                            handler.post(this::emitEndClosed);
                            break;
                        // Any event not listed here, including 0. Example: event 500 with
                        // shouldRetry false gives endStatus 3 and onEnd 10003; with shouldRetry
                        // true, the old client's retry flag is turned off, the state is reset and
                        // the task reconnects.
                        default:
                            if (ended || requestTask == null || !requestTask.shouldRetry(event)) {
                                handleTimeout();
                            } else {
                                LogUtil.debug("StreamOutputTTSConnection", "can retry event = " + event);
                                socketClient.setRetryEnabled(false);
                                resetState();
                                requestTask.retry(event, createSocketListener());
                            }
                            break;
                        // endStatus 7 is written even when a retry follows; resetState then sets
                        // it back to 2.
                        case -98:
                            endStatus = 7;
                            if (ended || requestTask == null || !requestTask.shouldRetry(event)) {
                                endSession();
                                handler.post(this::emitEndAborted);
                            } else {
                                LogUtil.debug("StreamOutputTTSConnection", "can retry event = " + event);
                                socketClient.setRetryEnabled(false);
                                resetState();
                                requestTask.retry(event, createSocketListener());
                            }
                            break;
                        // Parameter error: the session ends and onError fires with code -6, which
                        // also stops and releases any player.
                        case -3:
                            wsResult = 3;
                            endSession();
                            handler.post(this::emitParamError);
                            break;
                    }
                } else {
                    handleTimeout();
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            private void emitStart() {
                completionsListener.onStart(new PAIOthers().setRequestId(logId));
            }

            private void emitSpeech(Pair<PAITTSSpeechModel, Boolean> speech) {
                completionsListener.onMessage(null, speech.first);
            }

            private void emitEndTimeout() {
                completionsListener.onEnd(new WSEndStatus(10003));
            }

            private void emitEndComplete() {
                completionsListener.onEnd(new WSEndStatus(10000));
            }

            private void emitParamError() {
                completionsListener.onError(PAIError.build(-6, "web socket params error"));
            }

            private void emitEndAborted() {
                completionsListener.onEnd(new WSEndStatus(10004));
            }

            private void emitEndClosed() {
                completionsListener.onEnd(new WSEndStatus(10001));
            }

            private void emitError() {
                completionsListener.onError(PAIError.build(-4, PAIError.msg(-4)));
            }

            private void emitEndFinal() {
                completionsListener.onEnd(new WSEndStatus(10001));
            }
        });

        return socketClient;
    }

    /** The socket's address, also the one the session's events report. */
    String url() {
        return EndpointUrls.voiceStreamSynthesisUrl();
    }

    /** After the handshake the text is sent, as event 200. */
    void onHandshake() {
        // message was stored in sendTTSMessage before connecting, so it is set by the time the
        // handshake reply arrives.
        sendEvent(200, textPayload(message.getMessage()));
    }

    void sendEvent(int event, JSONObject payload) {
        // Only reached after event -2, which comes on an open socket, so webSocket was assigned in
        // onOpen.
        webSocket.send(encodeEvent(event, payload, null));
    }

    /** A text's payload: every config value stringified, and the text. */
    JSONObject textPayload(String text) {
        JSONObject extra = new JSONObject();
        JSONObject params = config.getParams();
        Iterator<String> keysIterator = params.keys();
        try {
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                Object value = params.get(key);
                extra.put(key, value.toString());
            }
            extra.put("speed_text", text);
        } catch (JSONException e) {
        }
        return extra;
    }

    private void handleTimeout() {
        endStatus = 3;
        endSession();
        handler.post(this::notifyEndCancelled);
    }

    /**
     * The payload is stored as a JSON string, not as a nested object. Example: event 200 with
     * {"speed_text":"hi"} becomes {"event":200,"payload":"{\"speed_text\":\"hi\"}"}. Each caller
     * here passes null for extra.
     */
    private String encodeEvent(int event, JSONObject payload, JSONObject extra) {
        JSONObject object = new JSONObject();
        try {
            object.put("event", event);
            if (payload != null) {
                object.put("payload", payload.toString());
            }
            if (extra != null) {
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    object.put(key, extra.get(key));
                }
            }
        } catch (JSONException ignore) {
        }
        LogUtil.debug("StreamOutputTTSConnection", "StreamOutputTTSConnection send event code = " + event);
        return encryptIfSalted(object.toString(), salt);
    }

    private static Pair<PAITTSSpeechModel, Boolean> parseSpeechPayload(String content) {
        JSONObject data = JSON.build(content);
        if (data == null) {
            return null;
        }
        // The payload field is itself JSON text, so it is parsed a second time.
        JSONObject payload = JSON.build(data.optString("payload"));
        if (payload == null) {
            return null;
        }
        JSONObject child = payload.optJSONObject("data");
        if (child == null) {
            return null;
        }

        String speechData = child.optString("binary_data_base64");
        String sequence = child.optString("sequence");

        // The sequence is required; audio data may be empty.
        if (TextUtils.isEmpty(sequence)) {
            return null;
        }

        // Sequence "0" or "5" marks a middle chunk, and "-5" the final one.
        int seq = Integer.parseInt(sequence);
        PAITTSSpeechModel model = new PAITTSSpeechModel();
        model.setSpeechData(speechData);
        // A negative sequence number marks the last chunk
        return new Pair<>(model, seq < 0);
    }

    private String decryptIfSalted(String message, String toSalt) {
        if (!TextUtils.isEmpty(toSalt)) {
            return SaltCipher.decrypt(message, toSalt);
        }
        return message;
    }

    private String encryptIfSalted(String message, String toSalt) {
        if (!TextUtils.isEmpty(toSalt)) {
            return SaltCipher.encrypt(message, toSalt);
        }
        return message;
    }
}
