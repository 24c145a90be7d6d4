/*
 * Carries one block of audio bytes plus last and cancel flags into BotAsrConnection. The chunk is
 * made through the nested builder, whose values the constructor copies field by field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

public class AudioChunk {
    byte[] data;
    boolean last;
    boolean cancel;

    public AudioChunk(AudioChunkBuilder builder) {
        data = builder.data;
        last = builder.last;
        cancel = builder.cancel;
    }

    public byte[] getData() {
        return data;
    }

    public boolean isCancel() {
        return cancel;
    }

    public static class AudioChunkBuilder {
        byte[] data;
        boolean last;
        /**
         * cancel starts false, so a chunk only asks for a clear when setCancel(true) is called.
         * last has no initializer and so defaults to false.
         */
        boolean cancel = false;

        public AudioChunkBuilder setLast(boolean last) {
            this.last = last;
            return this;
        }

        public AudioChunkBuilder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public AudioChunk build() {
            return new AudioChunk(this);
        }

        public AudioChunkBuilder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }
    }

}
