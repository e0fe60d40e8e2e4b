/*
 * Converts between the SDK's public request and model types and the RPC beans for chat
 * completions, text-to-image, style lists and details, and voice type lists. The request
 * converters copy the caller's fields and, when an unlock model is given, its unlock type and
 * media consume id. The model converters turn missing response data into empty content or empty
 * lists, so callers get a non-null result. The methods keep no state and call only each other and
 * JsonConverter.
 */
package com.bytedance.sdk.pai.proguard.bot;

import com.bytedance.sdk.pai.idl.model.AiChatCompletionsRequest;
import com.bytedance.sdk.pai.idl.model.AiChatCompletionsResponse;
import com.bytedance.sdk.pai.idl.model.StyleDetailRequest;
import com.bytedance.sdk.pai.idl.model.StyleInfo;
import com.bytedance.sdk.pai.idl.model.StyleListRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageRequest;
import com.bytedance.sdk.pai.idl.model.Text2ImageResponse;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListRequest;
import com.bytedance.sdk.pai.idl.model.VoiceStyleListResponse;
import com.bytedance.sdk.pai.model.PAIChatCompletionsModel;
import com.bytedance.sdk.pai.model.PAIChatCompletionsReq;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsModel;
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleDetailReq;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListModel;
import com.bytedance.sdk.pai.model.PAIText2ImageStyleListReq;
import com.bytedance.sdk.pai.model.PAIUnlockModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListModel;
import com.bytedance.sdk.pai.model.tts.PAIVoiceTypeListReq;
import com.bytedance.sdk.pai.utils.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/** The AI generation calls' public requests to RPC beans, and RPC answers to public models. */
final class RequestMapper {
    private RequestMapper() {
    }

    static AiChatCompletionsRequest toChatRequest(PAIUnlockModel unlock, PAIChatCompletionsReq req) {
        AiChatCompletionsRequest r = new AiChatCompletionsRequest();
        // The message list goes over the wire as one JSON string from JsonConverter.
        r.messages = JsonConverter.toJson(req.getMessages());
        r.params = new LinkedHashMap<>();
        // Each config param is copied with its value turned into a string, in the order the
        // JSONObject yields its keys; for example, a number 0.7 becomes "0.7" and a nested object
        // becomes its JSON text.
        for (Iterator<String> keys = req.getConfig().getParams().keys(); keys.hasNext(); ) {
            String key = keys.next();
            r.params.put(key, String.valueOf(req.getConfig().getParams().opt(key)));
        }
        // Without an unlock model, unlockType and orderId stay at their defaults.
        if (unlock != null) {
            r.unlockType = unlock.getUnlockType();
            r.orderId = unlock.getMediaConsumeId();
        }
        return r;
    }

    static PAIChatCompletionsModel toChatModel(AiChatCompletionsResponse response, boolean hasMore) {
        PAIChatCompletionsModel model = new PAIChatCompletionsModel();
        // A response without data gives empty content, not null.
        model.setContent(response.data != null ? response.data.content : "");
        // Whether more chunks follow is decided by the caller, not read from the response.
        model.setHasMore(hasMore);
        return model;
    }

    static Text2ImageRequest toText2ImageRequest(PAIUnlockModel unlock, PAIText2ImageCompletionsReq req) {
        Text2ImageRequest r = new Text2ImageRequest();
        r.prompt = req.getConfig().prompt;
        r.styleId = req.getConfig().styleId;
        r.width = req.getConfig().width;
        r.height = req.getConfig().height;
        if (unlock != null) {
            r.unlockType = unlock.getUnlockType();
            r.orderId = unlock.getMediaConsumeId();
        }
        return r;
    }

    static PAIText2ImageCompletionsModel toText2ImageModel(Text2ImageResponse response) {
        PAIText2ImageCompletionsModel model = new PAIText2ImageCompletionsModel();
        // Null data or a null url list both give an immutable empty list.
        model.imageUrls = response.data != null && response.data.imageUrls != null
                ? response.data.imageUrls : Collections.emptyList();
        return model;
    }

    static StyleListRequest toStyleListRequest(PAIText2ImageStyleListReq req) {
        // The style list request has no fields to fill, so the public request is not read.
        return new StyleListRequest();
    }

    static PAIText2ImageStyleListModel toStyleListModel(List<StyleInfo> data) {
        PAIText2ImageStyleListModel model = new PAIText2ImageStyleListModel();
        model.styles = new ArrayList<>();
        if (data != null) {
            for (StyleInfo info : data) {
                // A null entry in the list becomes a blank style model rather than being skipped.
                model.styles.add(toStyleDetailModel(info));
            }
        }
        return model;
    }

    static StyleDetailRequest toStyleDetailRequest(PAIText2ImageStyleDetailReq req) {
        StyleDetailRequest r = new StyleDetailRequest();
        r.styleId = req.styleId;
        return r;
    }

    static PAIText2ImageStyleDetailModel toStyleDetailModel(StyleInfo info) {
        PAIText2ImageStyleDetailModel model = new PAIText2ImageStyleDetailModel();
        // A null info gives a model with every field left unset.
        if (info != null) {
            model.styleId = info.styleId;
            model.name = info.name;
            model.coverUrl = info.coverUrl;
            model.description = info.description;
        }
        return model;
    }

    static VoiceStyleListRequest toVoiceStyleListRequest(PAIVoiceTypeListReq req) {
        return new VoiceStyleListRequest();
    }

    static PAIVoiceTypeListModel toVoiceTypeListModel(List<VoiceStyleListResponse.Voice> data) {
        PAIVoiceTypeListModel model = new PAIVoiceTypeListModel();
        // A null voice list gives a model with an empty, mutable voice list.
        model.voices = new ArrayList<>();
        if (data != null) {
            for (VoiceStyleListResponse.Voice v : data) {
                PAIVoiceTypeListModel.Voice voice = new PAIVoiceTypeListModel.Voice();
                voice.voiceType = v.voiceType;
                voice.name = v.name;
                model.voices.add(voice);
            }
        }
        return model;
    }
}
