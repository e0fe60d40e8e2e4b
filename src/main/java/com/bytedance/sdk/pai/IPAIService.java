package com.bytedance.sdk.pai;

import com.bytedance.sdk.pai.model.PAIChatCompletionsModel;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.PAIOthers;
import com.bytedance.sdk.pai.model.PAIWidgetBotChatParams;

/** The SDK's widget factory, handed out by {@link PAISdk#factory()}. */
public interface IPAIService {

    /**
     * The returned widget's fragment is what the host adds to its layout.
     */
    IPAIWidget createBotChat(PAIWidgetBotChatParams params);

    /** Result of one server call: data with the call's request id, or an error. */
    interface IPAICallback<T> {
        void onSuccess(T data, PAIOthers others);

        void onError(PAIError error);
    }

    /** A chat completion's answers: each piece (or the whole answer) with its request id. */
    interface IPAIChatCompletionsCallback {
        /**
         * This may fire many times for one request, and the model's hasMore marks the last piece.
         */
        void onEvent(PAIChatCompletionsModel model, PAIOthers others);

        void onFailure(PAIError error);
    }
}
