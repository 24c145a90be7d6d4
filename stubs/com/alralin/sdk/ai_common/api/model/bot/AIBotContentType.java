// Stand-in for the closed ai_common bot SDK: the content format of a bot message.
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public enum AIBotContentType {
    @SerializedName("text") TEXT
}
