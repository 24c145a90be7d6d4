// Stand-in for the closed PAI SDK's IDL model of a creative size that an ad slot accepts.
package com.bytedance.sdk.pai.idl.model;

public class AcceptedSize {
    public int creativeType;
    public int width;
    public int height;
}
