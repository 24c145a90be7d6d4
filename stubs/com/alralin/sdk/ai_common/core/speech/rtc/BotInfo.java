// Stand-in for the closed ai_common bot SDK: the bot a voice call is held with.
package com.alralin.sdk.ai_common.core.speech.rtc;

import android.os.Parcel;
import android.os.Parcelable;

public class BotInfo implements Parcelable {
    public final String botId;
    public final String name;
    public final String avatarUrl;
    public final String voiceId;
    /** "" starts a new conversation. */
    public final String conversationId;

    public BotInfo(String botId, String name, String avatarUrl, String voiceId, String conversationId) {
        this.botId = botId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.voiceId = voiceId;
        this.conversationId = conversationId == null ? "" : conversationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(botId);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(voiceId);
        dest.writeString(conversationId);
    }

    public static final Creator<BotInfo> CREATOR = new Creator<BotInfo>() {
        @Override
        public BotInfo createFromParcel(Parcel in) {
            return new BotInfo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public BotInfo[] newArray(int size) {
            return new BotInfo[size];
        }
    };
}
