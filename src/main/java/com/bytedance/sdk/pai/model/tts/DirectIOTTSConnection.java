/*
 * Makes one voice synthesis call for a session's single message and reports the answer through the
 * completions listener. sendTTSMessage builds the request from the message text and the unlock
 * model and reports the invocation. It then runs the request through RpcRetryHandler with the
 * config's retry settings and VoiceSynthesisCodeCallback. The inherited valid flag is cleared
 * before the call, so each connection sends at most one message. A successful answer becomes
 * onStart, one onMessage and onEnd; a nonzero ret or an RPC failure becomes onError.
 */
package com.bytedance.sdk.pai.model.tts;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.WSEndStatus;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisRequest;
import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.proguard.bot.EventTracker;
import com.bytedance.sdk.pai.proguard.endpoint.EndpointUrls;
import android.util.Pair;

/**
 * A one-shot speech session: its one message goes out in a single voice synthesis call (with the
 * config's retries), and the answer's whole speech reaches the listener as the streamed session
 * delivers it (start, speech, end, or the error), played when autoplay is on.
 */
public class DirectIOTTSConnection extends StreamOutputTTSConnection {

    public DirectIOTTSConnection(PAIUnlockModel unlockModel, DirectIOTTSConfig config, IPAITTSCompletionsListener listener) {
        super(unlockModel, config, listener);
    }

    /** A voice synthesis answer's status: (ret, sub_ret). */
    public static Pair voiceSynthesisStatus(VoiceSynthesisResponse response) {
        // Returned as a raw Pair in the same (ret, subRet) shape that the retry handler's code
        // callbacks return.
        return new Pair<>(response.ret, response.subRet);
    }

    @Override
    String url() {
        // The same endpoint is passed to event tracking and to the retry handler.
        return EndpointUrls.voiceSynthesisUrl();
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {
        if (message == null || !valid) {
            return;
        }
        // Cleared before the request goes out, so a second call returns at the check above, even
        // while this one is still in flight.
        valid = false;
        VoiceSynthesisRequest request = new VoiceSynthesisRequest();
        request.payload = textPayload(message.getMessage()).toString();
        request.unlockType = unlockModel.getUnlockType();
        request.orderId = unlockModel.getMediaConsumeId();
        EventTracker.reportAigcApiInvoke(url());
        new RpcRetryHandler.Build<>(AiApiService::aiVoiceSynthesisAsync)
                .request(request)
                .rpcCallback(new RpcCallback<VoiceSynthesisResponse>() {
                    @Override
                    public void onSuccess(VoiceSynthesisResponse response) {
                        // Any nonzero ret is an error: the error carries ret as its code, plus
                        // msg, the request id and subRet, and no start or end is reported.
                        if (response.ret != 0) {
                            PAIError error = PAIError.build((int) response.ret, response.msg);
                            error.requestId = response.requestId;
                            error.subCode = response.subRet;
                            completionsListener.onError(error);
                            return;
                        }
                        PAITTSSpeechModel speech = new PAITTSSpeechModel();
                        // Missing data gives null here, which the speech model stores as an empty
                        // string.
                        speech.setSpeechData(response.data != null ? response.data.binaryDataBase64 : null);
                        completionsListener.onStart(new PAIOthers().setRequestId(response.requestId));
                        // No speech event accompanies the audio, so the event argument is null.
                        completionsListener.onMessage(null, speech);
                        completionsListener.onEnd(new WSEndStatus(10000));
                    }

                    @Override
                    public void onFailure(@NonNull RpcException e) {
                        // A transport or RPC failure carries only the exception's code and
                        // message, with no request id.
                        completionsListener.onError(PAIError.build(e.getCode(), e.getMessage()));
                    }
                })
                .codeCallback(new VoiceSynthesisCodeCallback())
                .url(url())
                .retryConfig(config.getRetryConfig())
                .build()
                .go();
    }
}
