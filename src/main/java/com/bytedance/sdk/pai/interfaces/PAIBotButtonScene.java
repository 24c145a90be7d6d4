/*
 * Names the two scenes a bot button can belong to, each tied to a fixed string value.
 */
package com.bytedance.sdk.pai.interfaces;

public enum PAIBotButtonScene {
    SCENE_RECORD("scene_record"),
    SCENE_VOICE_CALL("scene_voice_call"),
    ;
    private final String value;

    PAIBotButtonScene(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares each constant's value by exact, case-sensitive equals; a null or unknown string
     * throws IllegalArgumentException.
     */
    public static PAIBotButtonScene fromString(String value) {
        for (PAIBotButtonScene botType : PAIBotButtonScene.values()) {
            if (botType.getValue().equals(value)) {
                return botType;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + value);
    }

}
