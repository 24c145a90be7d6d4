/*
 * Token counts and price for a completion, filled by Gson from snake_case keys. As primitive
 * longs, they read 0 whenever they are not set.
 */
package com.bytedance.sdk.pai.model;

import com.google.gson.annotations.SerializedName;

public class PAIUsage {
    @SerializedName("prompt_tokens")
    long promptTokens;
    @SerializedName("completion_tokens")
    long completionTokens;
    @SerializedName("total_tokens")
    long totalTokens;
    @SerializedName("price")
    long price;

    /**
     * Labels the price field as "cost" in the text it outputs.
     */
    @Override
    public String toString() {
        return "PAIUsage{" +
                "promptTokens=" + promptTokens +
                ", completionTokens=" + completionTokens +
                ", totalTokens=" + totalTokens +
                ", cost=" + price +
                '}';
    }

    public long getCompletionTokens() {
        return completionTokens;
    }

    public long getPrice() {
        return price;
    }

    public long getPromptTokens() {
        return promptTokens;
    }

    public long getTotalTokens() {
        return totalTokens;
    }

    public void setCompletionTokens(long completionTokens) {
        this.completionTokens = completionTokens;
    }

    public void setPrice(long cost) {
        this.price = cost;
    }

    public void setPromptTokens(long promptTokens) {
        this.promptTokens = promptTokens;
    }

    public void setTotalTokens(long totalTokens) {
        this.totalTokens = totalTokens;
    }
}
