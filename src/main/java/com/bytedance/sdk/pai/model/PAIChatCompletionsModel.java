/*
 * Holds one chat completion result: the choices and the token usage, filled by Gson from the
 * "choices" and "usage" keys. It also carries a hasMore flag that has no serialized name and
 * starts as false.
 */
package com.bytedance.sdk.pai.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PAIChatCompletionsModel {

    @SerializedName("choices")
    List<PAIChoice> choices;

    @SerializedName("usage")
    PAIUsage usage;

    Boolean hasMore = false;

    public Boolean getHasMore() {
        return hasMore;
    }

    public void getHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<PAIChoice> getChoices() {
        return choices;
    }

    public PAIUsage getUsage() {
        return usage;
    }

    public void setChoices(List<PAIChoice> choices) {
        this.choices = choices;
    }

    public void setUsage(PAIUsage usage) {
        this.usage = usage;
    }
}
