/*
 * Holds the settings for one-shot speech synthesis: voice, speed ratio, output encoding, extra
 * call parameters, auto-play flag and retry settings. A Builder collects the values, and build()
 * copies each one into a new config. The public setters can still change any field after that.
 * DirectIOTTSConnection reads these getters when it builds its request and again when each result
 * arrives, so a setter call made before sending still takes effect.
 */
package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;
import com.bytedance.sdk.pai.model.PAIAudioEncoding;
import com.bytedance.sdk.pai.model.RetryConfig;

/**
 * 同步语音合成相关配置
 */
public class DirectIOTTSConfig implements IPAITTSConfig {
    /**
     * Must be non-null by the time a request is built, because DirectIOTTSConnection calls
     * getValue() on it.
     */
    PAIAudioEncoding encoding;
    String voiceType;
    /**
     * Kept as text: the builder turns its Float into a string, and the connection copies this
     * string into the request unchanged.
     */
    String speedRatio;
    String extra;
    /**
     * The connection unboxes this on every result to decide whether to play the audio; builders
     * start it at FALSE.
     */
    Boolean autoPlay;
    RetryConfig retryConfig;

    /**
     * Copies each builder field once, so builder calls made after build() do not reach this
     * config.
     */
    private DirectIOTTSConfig(Builder builder) {
        this.autoPlay = builder.autoPlay;
        this.encoding = builder.encoding;
        this.retryConfig = builder.retryConfig;
        voiceType = builder.voiceType;
        speedRatio = builder.speedRatio;
        extra = builder.extra;
    }

    /**
     * 是否自动播放
     *
     * @return
     */
    public Boolean getAutoPlay() {
        return autoPlay;
    }

    /**
     * 获取结果输出音频编码格式
     *
     * @return
     */
    public PAIAudioEncoding getEncoding() {
        return encoding;
    }

    /**
     * 获取接口调用参数
     *
     * @return
     * @see Builder#encoding(PAIAudioEncoding)
     * @see Builder#voiceType(String)
     */
    public String getExtra() {
        return extra;
    }

    /**
     * @hide
     */
    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    /**
     * 音色，合成说话人
     *
     * @return 说话人
     */
    public String getVoiceType() {
        return voiceType;
    }

    /**
     * Returns the speed ratio as the string the builder produced, for example "1.5" for 1.5f, or
     * null if it was never set.
     */
    public String getSpeedRatio() {
        return speedRatio;
    }

    public static class Builder {
        Boolean autoPlay = Boolean.FALSE;
        RetryConfig retryConfig;
        PAIAudioEncoding encoding;
        String voiceType;
        String speedRatio;
        String extra;

        public DirectIOTTSConfig build() {
            return new DirectIOTTSConfig(this);
        }

        /**
         * Converts through Float.toString, so 1.2f is stored as "1.2". The argument must be
         * non-null because toString is called on it.
         */
        public Builder speedRatio(Float speedRatio) {
            this.speedRatio = speedRatio.toString();
            return this;
        }

        /**
         * 是否自动播放
         *
         * @param autoPlay
         * @return
         */
        public Builder autoPlay(Boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * 设置结果输出音频编码格式
         *
         * @param encoding
         * @return
         */
        public Builder encoding(PAIAudioEncoding encoding) {
            this.encoding = encoding;
            return this;
        }

        /**
         * 接口调用参数
         *
         * @param extra
         * @return
         * @see Builder#encoding(PAIAudioEncoding)
         * @see Builder#voiceType(String)
         */
        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * @hide
         */
        public Builder retryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }

        /**
         * 音色，合成说话人
         *
         * @param voiceType 说话人
         * @return
         */
        public Builder voiceType(String voiceType) {
            this.voiceType = voiceType;
            return this;
        }
    }

    /**
     * 是否自动播放
     *
     * @param autoPlay
     */
    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 设置结果输出音频编码格式
     *
     * @param encoding
     */
    public void setEncoding(PAIAudioEncoding encoding) {
        this.encoding = encoding;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * 设置重试config
     *
     * @param retryConfig
     */
    public void setRetryConfig(RetryConfig retryConfig) {
        this.retryConfig = retryConfig;
    }

    /**
     * Takes the string as given, without the Float conversion the builder applies.
     */
    public void setSpeedRatio(String speedRatio) {
        this.speedRatio = speedRatio;
    }

    /**
     * 音色，合成说话人
     *
     * @param voiceType 说话人
     */
    public void setVoiceType(String voiceType) {
        this.voiceType = voiceType;
    }
}
