/*
 * Maps each chat business type to a fixed string value and parses it back.
 */
package com.alralin.sdk.ai_common.api.interfaces;

public enum AIBotChatBizType {
    BIZ_TYPE_MESSAGE("biz_type_message"),
    BIZ_TYPE_IMAGE_DOWNLOAD("biz_type_image_download");
    private final String value;

    AIBotChatBizType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Compares text against each constant's string in declaration order; null or unknown input
     * throws IllegalArgumentException, so callers must be ready to catch it.
     */
    public static AIBotChatBizType fromString(String text) {
        for (AIBotChatBizType status : AIBotChatBizType.values()) {
            if (status.value.equals(text)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + text);
    }
}
