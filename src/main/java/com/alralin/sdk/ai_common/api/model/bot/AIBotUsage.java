/*
 * Token usage counts for a bot reply; the Gson names map the JSON keys input_count, output_count
 * and token_count onto the fields.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public class AIBotUsage {
    @SerializedName("input_count")
    private long inputCount;

    @SerializedName("output_count")
    private long outputCount;

    @SerializedName("token_count")
    private long tokenCount;

    /**
     * These setters take a boxed Long and unbox it into a primitive, so passing null throws
     * NullPointerException. A count that is never set reads as 0.
     */
    public void setInputCount(Long inputCount) {
        this.inputCount = inputCount;
    }

    public void setOutputCount(Long outputCount) {
        this.outputCount = outputCount;
    }

    public void setTokenCount(Long tokenCount) {
        this.tokenCount = tokenCount;
    }

    public long getInputCount() {
        return inputCount;
    }

    public long getOutputCount() {
        return outputCount;
    }

    public long getTokenCount() {
        return tokenCount;
    }
}
