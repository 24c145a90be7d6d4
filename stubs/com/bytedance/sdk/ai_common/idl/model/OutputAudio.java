// Stand-in for the closed ai_common bot SDK: a Coze speech protocol model (Gson, snake_case JSON).
package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

public class OutputAudio {
    public String codec;
    @SerializedName("pcm_config")
    public PcmConfig pcmConfig;
    @SerializedName("speech_rate")
    public int speechRate;
    @SerializedName("voice_id")
    public String voiceId;
}
