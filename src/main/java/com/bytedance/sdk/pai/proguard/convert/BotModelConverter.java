package com.bytedance.sdk.pai.proguard.convert;

import com.bytedance.sdk.pai.model.bot.BotChatDetail;
import com.bytedance.sdk.pai.model.bot.BotMessageList;
import com.bytedance.sdk.pai.model.bot.PAIBotFile;
import com.bytedance.sdk.pai.model.bot.PAIBotInfo;

/**
 * From the RPC answers' data to the public models. The wire beans decode straight into the
 * models, so each step only stands for "no data" with an empty model where callers need one.
 */
public final class BotModelConverter {
    private BotModelConverter() {
    }

    /**
     * These pass the data through as it is; only the message list replaces null.
     */
    public static PAIBotInfo toBotInfo(PAIBotInfo data) {
        return data;
    }

    public static PAIBotFile toBotFile(PAIBotFile data) {
        return data;
    }

    public static BotChatDetail toChatDetail(BotChatDetail data) {
        return data;
    }

    /** An answer without data is an empty last page. */
    public static BotMessageList toMessageList(BotMessageList data) {
        // A missing page becomes a new, empty BotMessageList, so callers can read it without a
        // null check.
        return data != null ? data : new BotMessageList();
    }
}
