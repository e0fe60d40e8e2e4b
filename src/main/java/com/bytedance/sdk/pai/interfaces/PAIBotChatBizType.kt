package com.bytedance.sdk.pai.interfaces

/** What an unlock is asked for: sending a message or saving an image. */
enum class PAIBotChatBizType {
    /**
     * These values are passed to isBlock and unlockFlowStart to say what is being unlocked.
     */
    BIZ_TYPE_MESSAGE,
    BIZ_TYPE_IMAGE_DOWNLOAD
}
