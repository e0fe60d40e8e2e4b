package com.bytedance.sdk.pai.model.tts;

import android.util.Pair;

import com.bytedance.sdk.pai.idl.model.Text2ImageResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;

/** Lets the retry handler read a status code from a text-to-image response. */
public final class Text2ImageCodeCallback implements RpcRetryHandler.ICodeCallback {
    @Override
    public Pair getCode(Object response) {
        // The retry handler must pass only a Text2ImageResponse here, since any other type throws
        // ClassCastException.
        Text2ImageResponse r = (Text2ImageResponse) response;
        return new Pair<>(r.ret, r.subRet);
    }
}
