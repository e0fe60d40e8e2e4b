package com.bytedance.sdk.pai.proguard.bot;

import android.util.Pair;

import com.bytedance.sdk.pai.idl.model.AiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler;

/** Lets the retry handler read a status code from a chat completions response. */
final class ChatCodeCallback implements RpcRetryHandler.ICodeCallback {
    @Override
    public Pair getCode(Object response) {
        // This is the same status pair that AigcApiClient.chatStatus gives. A response of any
        // other type throws ClassCastException.
        return AigcApiClient.chatStatus((AiChatCompletionsResponse) response);
    }
}
