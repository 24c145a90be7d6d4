// Stand-in for the closed ai_common bot SDK: the kind of a bot message.
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum AIBotMessageType {
    @SerializedName("question") QUESTION,
    @SerializedName("answer") ANSWER,
    @SerializedName("follow_up") FOLLOW_UP
}
