// Stand-in for the closed ai_common bot SDK: who wrote a bot message.
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum AIBotRole {
    @SerializedName("user") USER,
    @SerializedName("assistant") ASSISTANT
}
