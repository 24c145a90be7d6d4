// Stand-in for the closed ai_common bot SDK: a real-time voice call with a bot (an RTC room).
package com.alralin.sdk.ai_common.api.interfaces;

import android.view.ViewGroup;

import java.nio.ByteBuffer;

public interface IAIVoiceService {
    void init();

    /** Joins the room and streams audio. */
    void start();

    /** Stops streaming audio (muted). */
    void stop();

    void destroy();

    /** Sends messages to the bot in the room. */
    interface IAIVoiceSender {
        void sendUserMessage(String message);
    }

    /** Room events; bot events come as JSON text {"event_type", "data"} in onUserMessageReceived. */
    interface IAIVoiceListener {
        void onAVSyncStateChange(int state);

        void onError(int code, String msg, Throwable error);

        void onReadyForSender(IAIVoiceSender sender);

        void onRoomBinaryMessageReceived(String uid, ByteBuffer message);

        void onRoomMessageReceived(String uid, String message);

        void onRoomMessageSendResult(long msgid, int error);

        /** 0 joined; any other state ended the room. */
        void onRoomStateChanged(String roomId, String uid, int state, String extraInfo);

        void onStreamStateChanged(String roomId, String uid, int state, String extraInfo);

        void onUserBinaryMessageReceived(String uid, ByteBuffer message);

        void onUserMessageReceived(String uid, String message);

        void onUserMessageSendResult(long msgid, int error);

        ViewGroup getVideoContainer();
    }
}
