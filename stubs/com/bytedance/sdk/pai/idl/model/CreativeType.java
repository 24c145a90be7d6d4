// Stand-in for the closed PAI SDK's IDL enums of a creative: its kind, interaction and image mode.
package com.bytedance.sdk.pai.idl.model;

public enum CreativeType {
    IMAGE(1), VIDEO(2);

    public final int value;

    CreativeType(int value) {
        this.value = value;
    }
}
