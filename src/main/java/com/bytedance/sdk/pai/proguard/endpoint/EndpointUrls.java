/*
 * Builds full endpoint URLs by joining a fixed path to one of two hosts from ApiHosts. The general
 * base serves chat, text-to-image, one-shot voice synthesis and the agent endpoints, while the
 * voice base serves streaming synthesis, bidirectional streaming and speech recognition. Each
 * method reads the host again on every call instead of caching a joined string.
 */
package com.bytedance.sdk.pai.proguard.endpoint;

import androidx.annotation.NonNull;

import com.bytedance.sdk.pai.proguard.net.ApiHosts;

/**
 * 接口URL配置类，统一管理PAI SDK的接口地址
 *
 */
public class EndpointUrls {

    /**
     * 聊天完成接口URL
     * @return 聊天完成接口的完整URL
     */
    @NonNull
    public static String chatCompletionsUrl() {
        return baseUrl() + "/chat/completions";
    }

    /**
     * 文本转图像接口URL
     * @return 文本转图像接口的完整URL
     */
    @NonNull
    public static String text2ImageUrl() {
        return baseUrl() + "/text2image/completions";
    }

    /**
     * 语音合成接口URL
     * @return 语音合成接口的完整URL
     */
    @NonNull
    public static String voiceSynthesisUrl() {
        return baseUrl() + "/voice/voice_synthesis";
    }

    /**
     * 语音流式合成接口URL
     * @return 语音流式合成接口的完整URL
     */
    @NonNull
    public static String voiceStreamSynthesisUrl() {
        return voiceBaseUrl() + "/voice/voice_stream_synthesis";
    }

    /**
     * 双向语音流式合成接口URL
     * @return 双向语音流式合成接口的完整URL
     */
    @NonNull
    public static String voiceStreamBidirectionUrl() {
        return voiceBaseUrl() + "/voice/voice_stream_bidirection";
    }

    /**
     * 语音识别接口URL
     * @return 语音识别接口的完整URL
     */
    public static String asrUrl() {
        return voiceBaseUrl() + "/voice/asr";
    }

    /**
     * 流式聊天接口URL
     * @return 流式聊天接口的完整URL
     */
    @NonNull
    public static String agentStreamChatUrl() {
        return baseUrl() + "/agent/stream_chat";
    }

    /**
     * 工具输出提交接口URL
     * @return 工具输出提交接口的完整URL
     */
    public static String submitToolOutputsUrl(){
        return baseUrl() + "/agent/submit_tool_outputs";
    }

    /**
     * 获取基础URL
     * @return 基础API地址
     */
    private static String baseUrl() {
        // The paths added to this value begin with "/", so the host is expected to have no
        // trailing slash, or the joined URL gets a double slash.
        return ApiHosts.getBaseUrl();
    }

    /**
     * 获取语音服务基础URL
     * @return 语音服务基础API地址
     */
    private static String voiceBaseUrl(){
        // Only the streaming synthesis, bidirectional streaming and speech recognition URLs are
        // built from this host.
        return ApiHosts.getVoiceBaseUrl();
    }
}
