/*
 * Maps each button scene to a fixed string value and parses that string back.
 */
package com.alralin.sdk.ai_common.api.interfaces;

public enum AIBotButtonScene {
    SCENE_RECORD("scene_record"),
    SCENE_VOICE_CALL("scene_voice_call");
    private final String value;

    AIBotButtonScene(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans values() in declaration order; null or unmatched text never equals a value, so it
     * throws IllegalArgumentException rather than returning null.
     */
    public static AIBotButtonScene fromString(String text) {
        for (AIBotButtonScene status : AIBotButtonScene.values()) {
            if (status.value.equals(text)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + text);
    }
}
