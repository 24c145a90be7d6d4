/*
 * Carries an unlock type and an optional media consume id. Instances come only from Builder, which
 * takes the type up front and lets the id be chained in.
 */
package com.alralin.sdk.ai_common.api.model;

public class AIUnlockModel {

    String unlockType;
    String mediaConsumeId;

    private AIUnlockModel(Builder builder) {
        this.unlockType = builder.unlockType;
        this.mediaConsumeId = builder.mediaConsumeId;
    }

    public String getMediaConsumeId() {
        return mediaConsumeId;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public static class Builder {

        private final String unlockType;
        private String mediaConsumeId;

        public Builder(String unlockType) {
            this.unlockType = unlockType;
        }

        /**
         * Optional; when it is never called, the built model returns null from getMediaConsumeId.
         */
        public Builder mediaConsumeId(String mediaConsumeId) {
            this.mediaConsumeId = mediaConsumeId;
            return this;
        }

        public AIUnlockModel build() {
            return new AIUnlockModel(this);
        }
    }

}
