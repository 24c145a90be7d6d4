/*
 * Holds the SDK settings passed to PAISdk.init, built through the nested Builder. The builder
 * collects debug, the privacy controller and the A/B test switch, and each build call copies them
 * into a new config, so one builder can produce several independent configs. After building,
 * debug, the controller and the internal settings map can still be changed through setters, while
 * disableABTest is final.
 */
package com.bytedance.sdk.pai;

import java.util.HashMap;
import java.util.Map;

public final class PAISdkConfig {
    private boolean debug;
    private Map<String, Object> internalSettings;
    private IPAIPrivacyController privacyController;
    private final boolean disableABTest;

    private PAISdkConfig(Builder builder) {
        // Internal settings never come from the builder, so each config starts with its own empty
        // HashMap.
        this.internalSettings = new HashMap<>();
        this.debug = builder.debug;
        this.privacyController = builder.privacyController;
        this.disableABTest = builder.mDisableABTest;
    }

    public Map<String, Object> getInternalSettings() {
        // Returns the stored map itself, so changes the caller makes show up in this config.
        return this.internalSettings;
    }

    public IPAIPrivacyController getPrivacyController() {
        return this.privacyController;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public boolean isDisableABTest() {
        return this.disableABTest;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setInternalSettings(Map<String, Object> internalSettings) {
        // Stores the reference as given, without copying, so later changes to the passed map are
        // visible here.
        this.internalSettings = internalSettings;
    }

    public void setPrivacyController(IPAIPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    @Override
    public String toString() {
        // Internal settings are left out of the text.
        StringBuilder builder = new StringBuilder();
        builder.append("PAISdkConfig{")
                .append("mIsDebug=").append(this.debug)
                .append(", mPrivacyController=").append(this.privacyController)
                .append(", mDisableABTest=").append(this.disableABTest)
                .append('}');
        return builder.toString();
    }

    public enum ArticleDetailListTextStyle {
        FONT_NORMAL,
        FONT_XL,
    }

    public static final class Builder {
        /**
         * Unless the matching method is called, the builder defaults are false for debug, null for
         * the controller and false for the A/B test switch.
         */
        boolean debug;
        private IPAIPrivacyController privacyController;

        public boolean mDisableABTest = false;

        public PAISdkConfig build() {
            PAISdkConfig config = new PAISdkConfig(this);
            return config;
        }

        public PAISdkConfig.Builder debug(boolean isDebug) {
            this.debug = isDebug;
            return this;
        }

        public PAISdkConfig.Builder privacyController(IPAIPrivacyController privacyController) {
            this.privacyController = privacyController;
            return this;
        }

        public PAISdkConfig.Builder disableABTest(boolean disableABTest) {
            this.mDisableABTest = disableABTest;
            return this;
        }
    }
}
