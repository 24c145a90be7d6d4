// Stand-in for the closed ai_common bot SDK: a Coze speech protocol model (Gson, snake_case JSON).
package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

/** Data of a transcription event: audio delta (base64), input settings, or recognised text. */
public class CozeASRData {
    public String delta;
    @SerializedName("input_audio")
    public InputAudio inputAudio;
    public String content;
}
