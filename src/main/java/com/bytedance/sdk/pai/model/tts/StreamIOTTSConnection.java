package com.bytedance.sdk.pai.model.tts;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener;
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIUnlockModel;


/**
 * The StreamIO speech mode is not in this build: its one message is answered with error -7
 * (unsupported request) on the main thread.
 */
public class StreamIOTTSConnection implements IPAITTSConnection {
    private final IPAITTSCompletionsListener listener;
    private boolean valid = true;

    public StreamIOTTSConnection(PAIUnlockModel unlockModel, StreamIOTTSConfig config, IPAITTSCompletionsListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void sendTTSMessage(PAITTSMessage message) {
        if (message == null || !valid) {
            return;
        }
        valid = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(PAIError.build(-7, PAIError.msg(-7))));
    }

    @Override
    public void shutUp() {
    }
}
