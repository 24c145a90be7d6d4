/*
 * Collects settings for speech synthesis whose output is streamed. Voice, encoding, extra
 * parameters and speed ratio go into a JSONObject under the PARAM_* keys, while encoding,
 * auto-play and retry settings are also kept as typed fields. build() gives the config the
 * builder's own JSONObject rather than a copy. Every config built from one builder therefore
 * shares its params with that builder and sees later builder changes.
 */
package com.bytedance.sdk.pai.model.tts;

import com.bytedance.sdk.pai.interfaces.IPAITTSConfig;
import com.bytedance.sdk.pai.model.PAIAudioEncoding;
import com.bytedance.sdk.pai.model.RetryConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步语音合成相关配置
 */
public class StreamOutputTTSConfig implements IPAITTSConfig {
    /**
     * Keys under which the builder writes values into params; unlike StreamIOTTSConfig there is no
     * sample rate key.
     */
    public static final String PARAM_VOICE_TYPE = "voice_type";
    public static final String PARAM_ENCODING = "encoding";
    public static final String PARAM_EXTRA = "extra";
    public static final String PARAM_SPEED_RATIO = "speed_ratio";

    /**
     * The same instance the builder filled; see Builder.getParams.
     */
    JSONObject params;
    PAIAudioEncoding encoding;
    Boolean autoPlay;
    RetryConfig retryConfig;

    private StreamOutputTTSConfig(Builder builder) {
        this.params = Builder.getParams(builder);
        this.autoPlay = builder.autoPlay;
        this.encoding = builder.encoding;
        this.retryConfig = builder.retryConfig;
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
     * voice_type：音色，合成说话人
     * encoding：结果输出音频编码格式
     * extra：接口调用参数
     * speed_ratio：语速
     *
     * @return
     * @see StreamOutputTTSConfig.Builder#encoding(PAIAudioEncoding)
     * @see StreamOutputTTSConfig.Builder#extra(String)
     * @see StreamOutputTTSConfig.Builder#voiceType(String)
     */
    public JSONObject getParams() {
        return params;
    }

    /**
     * @hide
     */
    public RetryConfig getRetryConfig() {
        return retryConfig;
    }

    public static class Builder {
        /**
         * Final and created once per builder, so repeated build() calls return configs sharing
         * this object.
         */
        private final JSONObject params = new JSONObject();

        Boolean autoPlay = Boolean.FALSE;
        RetryConfig retryConfig = null;
        PAIAudioEncoding encoding;

        public StreamOutputTTSConfig build() {
            return new StreamOutputTTSConfig(this);
        }

        /**
         * 设置结果输出音频编码格式
         *
         * @param encoding
         * @return
         */
        public Builder encoding(PAIAudioEncoding encoding) {
            // Assigned before the put, so the typed field is set even if the JSON write fails. A
            // null encoding throws at getValue(), which the JSONException catch does not handle.
            this.encoding = encoding;
            // A JSONException from put is ignored, leaving the key unset or at its earlier value;
            // the other setters follow the same rule.
            try {
                params.put(PARAM_ENCODING, encoding.getValue());
            } catch (JSONException e) {

            }
            return this;
        }

        /**
         * 接口调用参数
         *
         * @param extra
         * @return
         * @see StreamOutputTTSConfig.Builder#encoding(PAIAudioEncoding)
         * @see StreamOutputTTSConfig.Builder#voiceType(String)
         */
        public Builder extra(String extra) {
            try {
                params.put(PARAM_EXTRA, extra);
            } catch (JSONException e) {

            }
            return this;
        }

        /**
         * @return
         * @hide
         */
        public Builder retryConfig(int maxRetryCount, long timeout) {
            // Builds a RetryConfig from the count and timeout, replacing any earlier one; configs
            // already built keep the old value.
            this.retryConfig = new RetryConfig.Builder().maxRetryCount(maxRetryCount).timeout(timeout).build();
            return this;
        }

        public Builder speedRatio(Float speedRatio) {
            try {
                // Stored as a JSON number. A NaN or infinite value makes put throw, so the key
                // stays as it was, and a null removes the key.
                params.put(PARAM_SPEED_RATIO, speedRatio);
            } catch (JSONException e) {

            }
            return this;
        }

        /**
         * 音色，合成说话人
         *
         * @param voiceType 说话人
         * @return
         */
        public Builder voiceType(String voiceType) {
            try {
                params.put(PARAM_VOICE_TYPE, voiceType);
            } catch (JSONException e) {

            }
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
         * Returns the live object, not a copy.
         */
        public static JSONObject getParams(Builder builder) {
            return builder.params;
        }
    }
}
