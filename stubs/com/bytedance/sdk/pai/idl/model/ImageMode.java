// Stand-in for the closed PAI SDK's IDL enum of an image creative's layout (see CreativeType).
package com.bytedance.sdk.pai.idl.model;

public enum ImageMode {
    ;

    public final int value;

    ImageMode(int value) {
        this.value = value;
    }
}
