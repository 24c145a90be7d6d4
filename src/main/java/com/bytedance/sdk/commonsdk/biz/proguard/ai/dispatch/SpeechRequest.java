/*
 * Holds the input audio description and retry settings for a speech request, built only through
 * the nested Builder. The Builder starts with a default PCM audio setup and a null retry config.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

import com.bytedance.sdk.ai_common.idl.model.InputAudio;
import com.alralin.sdk.ai_common.api.model.RetryConfig;

public class SpeechRequest {
    private final InputAudio audio;
    private final RetryConfig retryConfig;

    private SpeechRequest(Builder builder) {
        this.audio = builder.audio;
        this.retryConfig = builder.retryConfig;
    }

    public InputAudio getAudio() {
        return audio;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public static class Builder {
        /**
         * The field initializer calls an instance method, so each new Builder gets its own fresh
         * InputAudio.
         */
        private InputAudio audio = createDefaultAudio();
        private RetryConfig retryConfig = null;

        /**
         * Describes 24000 Hz mono PCM audio at 16 bits per sample, so one second is 24000 × 2 =
         * 48000 bytes.
         */
        public InputAudio createDefaultAudio() {
            InputAudio audio = new InputAudio();
            audio.format = "pcm";
            audio.codec = "pcm";
            audio.sampleRate = 24000L;
            audio.channel = 1L;
            audio.bitDepth = 16L;
            return audio;
        }

        public SpeechRequest build() {
            return new SpeechRequest(this);
        }
    }
}
