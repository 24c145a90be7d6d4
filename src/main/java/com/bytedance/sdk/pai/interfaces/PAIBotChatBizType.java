/*
 * Lists the bot chat business types, each paired with the string used to look it up.
 */
package com.bytedance.sdk.pai.interfaces;

public enum PAIBotChatBizType {
    BIZ_TYPE_MESSAGE("biz_type_message"),
    BIZ_TYPE_IMAGE_DOWNLOAD("biz_type_image_download"),
    ;
    private final String value;

    PAIBotChatBizType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches by exact, case-sensitive value; any string with no match, null included, throws
     * IllegalArgumentException.
     */
    public static PAIBotChatBizType fromString(String value) {
        for (PAIBotChatBizType botType : PAIBotChatBizType.values()) {
            if (botType.getValue().equals(value)) {
                return botType;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + value);
    }

}
