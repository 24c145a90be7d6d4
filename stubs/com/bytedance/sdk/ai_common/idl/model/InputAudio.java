// Stand-in for the closed ai_common bot SDK: a Coze speech protocol model (Gson, snake_case JSON).
package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

public class InputAudio {
    public String format;
    public String codec;
    @SerializedName("sample_rate")
    public Long sampleRate;
    public Long channel;
    @SerializedName("bit_depth")
    public Long bitDepth;
}
