// Stand-in for the closed PAI SDK's IDL enum of how an ad responds to a click (see CreativeType).
package com.bytedance.sdk.pai.idl.model;

public enum InteractionType {
    LandingPage(1), SplitScreenApp(2);

    public final int value;

    InteractionType(int value) {
        this.value = value;
    }
}
