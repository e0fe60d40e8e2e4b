/*
 * Supplies the retry handler with a status read from voice synthesis responses by delegating to
 * DirectIOTTSConnection, and builds monitor info carrying a given status.
 */
package com.bytedance.sdk.pai.model.tts;

import android.util.Pair;

import com.bytedance.sdk.pai.idl.model.VoiceSynthesisResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;

public final class VoiceSynthesisCodeCallback implements RpcRetryHandler.ICodeCallback {
    @Override
    public Pair getCode(Object response) {
        // The response must be a VoiceSynthesisResponse; any other type throws ClassCastException.
        return DirectIOTTSConnection.voiceSynthesisStatus((VoiceSynthesisResponse) response);
    }

    public static SplashMonitorInfo createMonitorInfo(int status) {
        return (new SplashMonitorInfo()).setStatus(status);
    }
}
