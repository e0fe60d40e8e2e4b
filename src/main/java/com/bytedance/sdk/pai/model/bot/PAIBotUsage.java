/*
 * Holds public int fields mapped from the usage JSON, and each stays 0 when its key is missing.
 */
package com.bytedance.sdk.pai.model.bot;

import com.google.gson.annotations.SerializedName;

/** Tokens a finished chat used. */
public class PAIBotUsage {
    @SerializedName("token_count")
    public int tokenCount;
    @SerializedName("input_count")
    public int inputCount;
    @SerializedName("output_count")
    public int outputCount;
}
