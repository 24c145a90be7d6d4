// Stand-in for the closed ai_common bot SDK: a Coze speech protocol model (Gson, snake_case JSON).
package com.bytedance.sdk.ai_common.idl.model;

import com.google.gson.annotations.SerializedName;

public class CozeVoiceSynthesisPayload {
    public String id;
    @SerializedName("event_type")
    public String eventType;
    public EventData data;
}
