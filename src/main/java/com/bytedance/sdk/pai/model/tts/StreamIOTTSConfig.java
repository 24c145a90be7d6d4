/*
 * Collects settings for streamed speech synthesis. Most values go into a JSONObject under the
 * PARAM_* and SAMPLE_RATE keys. Encoding, sample rate, auto-play and retry settings are also kept
 * as typed fields. build() hands the builder's own JSONObject to the config rather than a copy. As
 * a result, the builder and every config built from it share one params object, and later builder
 * calls change all of them.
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
public class StreamIOTTSConfig implements IPAITTSConfig {
    /**
     * Keys under which the builder writes values into params.
     */
    public static final String SAMPLE_RATE = "sample_rate";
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
    Integer sampleRate;

    private StreamIOTTSConfig(Builder builder) {
        this.params = Builder.getParams(builder);
        this.autoPlay = builder.autoPlay;
        this.encoding = builder.encoding;
        this.sampleRate = builder.sampleRate;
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
     * sample_rate：采样率
     *
     * @return
     * @see Builder#encoding(PAIAudioEncoding)
     * @see Builder#extra(String)
     * @see Builder#voiceType(String)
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

    public Integer getSampleRate() {
        return sampleRate;
    }

    public static class Builder {
        /**
         * Final and created once per builder, so repeated build() calls return configs that share
         * this object.
         */
        private final JSONObject params = new JSONObject();

        Boolean autoPlay = Boolean.FALSE;
        RetryConfig retryConfig = null;
        PAIAudioEncoding encoding;
        public Integer sampleRate;

        public StreamIOTTSConfig build() {
            return new StreamIOTTSConfig(this);
        }

        /**
         * 设置结果输出音频编码格式
         *
         * @param encoding
         * @return
         */
        public Builder encoding(PAIAudioEncoding encoding) {
            // Assigned before the put, so the typed field is set even if the JSON write fails. A
            // null encoding fails at getValue() with an exception the JSONException catch does not
            // handle.
            this.encoding = encoding;
            // A JSONException from put is ignored, leaving the key unset or holding its earlier
            // value; the other setters below follow the same rule.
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
         * @see Builder#encoding(PAIAudioEncoding)
         * @see Builder#voiceType(String)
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
            // built before this call keep the old value.
            this.retryConfig = new RetryConfig.Builder().maxRetryCount(maxRetryCount).timeout(timeout).build();
            return this;
        }

        /**
         * Writes both the typed field and the sample_rate key. With org.json a null value removes
         * the key, while the field simply becomes null.
         */
        public Builder sampleRate(Integer sampleRate) {
            this.sampleRate = sampleRate;
            try {
                params.put(SAMPLE_RATE, sampleRate);
            } catch (JSONException e) {

            }
            return this;
        }

        public Builder speedRatio(Float speedRatio) {
            try {
                // Stored as a JSON number, unlike the string DirectIOTTSConfig keeps. A NaN or
                // infinite value makes put throw, so the key stays as it was.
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
