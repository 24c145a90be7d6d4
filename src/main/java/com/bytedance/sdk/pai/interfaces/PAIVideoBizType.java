/*
 * Lists the video business types, generation and video download, each paired with a string value.
 */
package com.bytedance.sdk.pai.interfaces;

public enum PAIVideoBizType {
    BIZ_TYPE_GENERATE("biz_type_generate"),
    BIZ_TYPE_VIDEO_DOWNLOAD("biz_type_video_download"),

    ;

    private final String value;

    PAIVideoBizType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches by exact, case-sensitive value; any string with no match, null included, throws
     * IllegalArgumentException.
     */
    public static PAIVideoBizType fromString(String value) {
        for (PAIVideoBizType botType : PAIVideoBizType.values()) {
            if (botType.getValue().equals(value)) {
                return botType;
            }
        }
        throw new IllegalArgumentException("Unknown ChatStatus: " + value);
    }

}
