/*
 * Holds text-to-speech output settings: an OutputAudio description, an auto-play flag and optional
 * retry settings. Builder starts from a default PCM audio config with a 24000 sample rate and lets
 * the caller swap the voice id. build hands that same OutputAudio object to the new config.
 */
package com.alralin.sdk.ai_common.api.model;

import com.bytedance.sdk.ai_common.idl.model.OutputAudio;
import com.bytedance.sdk.ai_common.idl.model.PcmConfig;

public class BotTTSConfig {
    private final OutputAudio audioConfig;
    private final boolean autoPlay;

    private final RetryConfig retryConfig;
    private BotTTSConfig(Builder builder) {


        this.audioConfig = builder.audioConfig;
        this.autoPlay =builder.autoPlay;
        this.retryConfig = builder.retryConfig;
    }

    public OutputAudio getAudioConfig() {
        return audioConfig;
    }

    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public boolean isAutoPlay(){
        return this.autoPlay;
    }
    public static class Builder {
        /**
         * Each Builder creates its own OutputAudio once. audioConfig(voiceId) edits that object in
         * place, so a voice change after build also reaches configs already built from this
         * builder.
         */
        private final OutputAudio audioConfig = getDefaultAudioConfig();
        private boolean autoPlay = true;
        /**
         * Null unless retryConfig is called.
         */
        private RetryConfig retryConfig = null;

        public Builder audioConfig(String voiceId) {
            this.audioConfig.voiceId = voiceId;
            return this;
        }

        public BotTTSConfig build() {
            return new BotTTSConfig(this);
        }

        public OutputAudio getDefaultAudioConfig() {
            OutputAudio audioConfig = new OutputAudio();
            audioConfig.codec = "pcm";
            audioConfig.pcmConfig = new PcmConfig();
            audioConfig.pcmConfig.sampleRate = 24000;
            audioConfig.speechRate = 0;
            audioConfig.voiceId = "7426720361732980745";
            return audioConfig;
        }

        public Builder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder retryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }
    }
}
