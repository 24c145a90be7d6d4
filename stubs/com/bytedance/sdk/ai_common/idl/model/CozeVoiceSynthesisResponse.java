// Stand-in for the closed ai_common bot SDK: a Coze speech protocol model (Gson, snake_case JSON).
package com.bytedance.sdk.ai_common.idl.model;

/** Payload of event -101: ret and msg of the server, and the Coze event. */
public class CozeVoiceSynthesisResponse {
    public int ret;
    public String msg;
    public CozeVoiceSynthesisPayload data;
}
