/*
 * Each field maps to the JSON key named in its @SerializedName. The onboarding block is nested in
 * its own class, and keys missing from the JSON leave their fields null.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A bot's public face: name, icon and what it opens a new conversation with. */
public class PAIBotInfo {
    @SerializedName("bot_id")
    private String botId;
    @SerializedName("name")
    private String name;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("onboarding_info")
    private OnboardingInfo onboardingInfo;

    public String getBotId() {
        return botId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public OnboardingInfo getOnboardingInfo() {
        return onboardingInfo;
    }

    public static class OnboardingInfo {
        @SerializedName("prologue")
        private String prologue;
        @SerializedName("suggested_questions")
        private List<String> suggestedQuestions;

        public String getPrologue() {
            return prologue;
        }

        /**
         * Returns the parsed list as it is, so the result is null when the JSON had no
         * suggested_questions.
         */
        public List<String> getSuggestedQuestions() {
            return suggestedQuestions;
        }
    }
}
