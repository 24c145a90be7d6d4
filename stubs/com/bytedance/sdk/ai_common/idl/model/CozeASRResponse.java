// Stand-in for the closed ai_common bot SDK: a Coze speech protocol model (Gson, snake_case JSON).
package com.bytedance.sdk.ai_common.idl.model;

public class CozeASRResponse {
    public int ret;
    public String msg;
    public CozeAsrPayload data;
}
