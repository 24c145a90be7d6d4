// Stand-in for the closed ai_common bot SDK: a Coze speech protocol model (Gson, snake_case JSON).
package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

/** Data of a speech event: the output settings, or a text or audio (base64) delta. */
public class EventData {
    @SerializedName("output_audio")
    public OutputAudio outputAudio;
    public String delta;
}
