/*
 * Bundles every setting a bot chat widget is built with: ids, chat and tool listeners, feature
 * toggles, title bar and back button visibility, TTS settings, paddings, typefaces, text sizes and
 * the AI-generated-content tip. Builder collects values through chained setters, and build copies
 * each one into a new params object that exposes only getters, so a built object reflects the
 * builder state at build time. No setter and no build call validates its input.
 */
package com.alralin.sdk.ai_common.api.model;

import android.graphics.Rect;
import android.graphics.Typeface;

import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener;
import com.alralin.sdk.ai_common.api.interfaces.IAIBotToolListener;

public class AIWidgetBotChatParams {

    /**
     * Bot id and conversation id are passed through as given; build does not require either, so
     * both may be null.
     */
    private String id;
    private String conversationId;
    /**
     * Listener references are stored as they are, not wrapped or copied, so callbacks reach the
     * exact objects the builder received.
     */
    private IAIBotChatListener mListener;
    private IAIBotToolListener mToolListener;
    private boolean stream;
    private boolean autoSaveHistory;
    private boolean enableFavor;

    private boolean isPrologueShow;

    private boolean isBackBtnShow;
    private boolean isTitleBarShow;
    /**
     * Null unless Builder.ttsConfig is called, so readers of getTtsConfig must handle that case.
     */
    private final BotTTSConfig ttsConfig;

    /**
     * These -1 initialisers are always overwritten by the constructor with the builder's values.
     * The builder also starts at -1, so -1 is what getPaddingLeft and getPaddingRight return when
     * their setters were never used.
     */
    private int paddingLeft = -1;
    private int paddingRight = -1;

    /**
     * Final like ttsConfig and enableUploadFile; the other fields are private and have no setters,
     * so none change after construction either.
     */
    private final boolean enableSpeech;

    private final boolean enableUploadFile;

    /**
     * Rect is mutable and only its reference is kept, so editing the same Rect after build changes
     * what the message padding getters return.
     */
    private Rect paddingMsgLeft;
    private Rect paddingMsgRight;
    private Rect paddingMsgFollowUp;

    private Typeface typefaceMsgLeft;
    private Typeface typefaceMsgRight;
    private Typeface typefaceFollowUp;


    /**
     * Text sizes are 0f when their builder setters are skipped, and they are passed through here
     * without any unit conversion.
     */
    private float textSizeMsgLeft;
    private float textSizeMsgRight;
    private float textSizeFollowUp;


    /**
     * The builder defaults this to false, so voice call is off unless enableVoiceCall(true) is
     * chained.
     */
    private boolean enableVoiceCall;

    /**
     * The flag and the text are independent: the builder keeps a default tip text even when the
     * flag stays false, so getAiGenTips is non-null unless aiGenTips(null) is chained.
     */
    private boolean enableAiGenTips;
    private String aiGenTips;

    /**
     * Copies each builder field one by one; a field added to Builder must also be assigned here,
     * or the built object silently keeps the Java default.
     */
    private AIWidgetBotChatParams(Builder builder) {
        this.id = builder.id;
        this.conversationId = builder.conversationId;
        this.mListener = builder.mListener;
        this.mToolListener = builder.mToolListener;
        this.stream = builder.stream;
        this.autoSaveHistory = builder.autoSaveHistory;
        this.enableFavor = builder.enableFavor;
        this.isPrologueShow = builder.isPrologueShow;
        this.isBackBtnShow = builder.isBackBtnShow;
        this.isTitleBarShow = builder.isTitleBarShow;
        this.paddingLeft = builder.paddingLeft;
        this.paddingRight = builder.paddingRight;
        this.enableSpeech = builder.enableSpeech;
        this.ttsConfig = builder.ttsConfig;
        this.enableUploadFile = builder.enableUploadFile;
        this.paddingMsgLeft = builder.paddingMsgLeft;
        this.paddingMsgRight = builder.paddingMsgRight;
        this.paddingMsgFollowUp = builder.paddingMsgFollowUp;
        this.typefaceMsgLeft = builder.typefaceMsgLeft;
        this.typefaceMsgRight = builder.typefaceMsgRight;
        this.typefaceFollowUp = builder.typefaceFollowUp;
        this.textSizeMsgLeft = builder.textSizeMsgLeft;
        this.textSizeMsgRight = builder.textSizeMsgRight;
        this.textSizeFollowUp = builder.textSizeFollowUp;
        this.enableVoiceCall = builder.enableVoiceCall;
        this.enableAiGenTips = builder.enableAiGenTips;
        this.aiGenTips = builder.aiGenTips;
    }

    public String getAiGenTips() {
        return aiGenTips;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getId() {
        return id;
    }

    public IAIBotChatListener getListener() {
        return mListener;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public Rect getPaddingMsgFollowUp() {
        return paddingMsgFollowUp;
    }

    public Rect getPaddingMsgLeft() {
        return paddingMsgLeft;
    }

    public Rect getPaddingMsgRight() {
        return paddingMsgRight;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public float getTextSizeFollowUp() {
        return textSizeFollowUp;
    }

    public float getTextSizeMsgLeft() {
        return textSizeMsgLeft;
    }

    public float getTextSizeMsgRight() {
        return textSizeMsgRight;
    }

    public IAIBotToolListener getToolListener() {
        return mToolListener;
    }

    public BotTTSConfig getTtsConfig() {
        return ttsConfig;
    }

    public Typeface getTypefaceFollowUp() {
        return typefaceFollowUp;
    }

    public Typeface getTypefaceMsgLeft() {
        return typefaceMsgLeft;
    }

    public Typeface getTypefaceMsgRight() {
        return typefaceMsgRight;
    }

    public boolean isAutoSaveHistory() {
        return autoSaveHistory;
    }

    public boolean isBackBtnShow() {
        return isBackBtnShow;
    }

    public boolean isEnableAiGenTips() {
        return enableAiGenTips;
    }

    public boolean isEnableFavor() {
        return enableFavor;
    }

    public boolean isEnableSpeech() {
        return enableSpeech;
    }

    public boolean isEnableUploadFile() {
        return enableUploadFile;
    }

    public boolean isEnableVoiceCall() {
        return this.enableVoiceCall;
    }

    public boolean isPrologueShow() {
        return isPrologueShow;
    }

    public boolean isStream() {
        return stream;
    }

    public boolean isTitleBarShow() {
        return isTitleBarShow;
    }

    /**
     * Fluent builder: each setter stores one value and returns this, so calls chain in any order
     * and a later call to the same setter overwrites the earlier one.
     */
    public static class Builder {
        private boolean enableVoiceCall = false;
        private String id;
        private String conversationId;
        private IAIBotChatListener mListener;
        private IAIBotToolListener mToolListener;
        /**
         * Unset booleans default to false, including stream, autoSaveHistory, enableFavor, the
         * prologue, back button and title bar flags.
         */
        private boolean stream;
        private boolean autoSaveHistory;
        private boolean enableFavor;
        private boolean isPrologueShow;
        private boolean isBackBtnShow;
        private boolean isTitleBarShow;
        private int paddingLeft = -1;
        private int paddingRight = -1;
        private boolean enableSpeech = false;
        private boolean enableUploadFile = false;
        private BotTTSConfig ttsConfig;
        private Rect paddingMsgLeft;
        private Rect paddingMsgRight;
        private Rect paddingMsgFollowUp;
        private Typeface typefaceMsgLeft;
        private Typeface typefaceMsgRight;
        private Typeface typefaceFollowUp;
        private float textSizeMsgLeft;
        private float textSizeMsgRight;
        private float textSizeFollowUp;
        private boolean enableAiGenTips = false;
        /**
         * Default tip text, used when aiGenTips is never called.
         */
        private String aiGenTips = "内容由AI生成，仅供参考";

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder listener(IAIBotChatListener mListener) {
            this.mListener = mListener;
            return this;
        }

        public Builder stream(boolean stream) {
            this.stream = stream;
            return this;
        }

        public Builder titleBarShow(boolean isTitleBarShow) {
            this.isTitleBarShow = isTitleBarShow;
            return this;
        }

        public Builder backBtnShow(boolean isBackBtnShow) {
            this.isBackBtnShow = isBackBtnShow;
            return this;
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder enableFavor(boolean enableFavor) {
            this.enableFavor = enableFavor;
            return this;
        }

        public Builder autoSaveHistory(boolean autoSaveHistory) {
            this.autoSaveHistory = autoSaveHistory;
            return this;
        }

        public Builder prologueShow(boolean isPrologueShow) {
            this.isPrologueShow = isPrologueShow;
            return this;
        }

        /**
         * Can be called more than once; each call yields a new params object, but objects built
         * from one builder share the same listener, Rect and Typeface references.
         */
        public AIWidgetBotChatParams build() {
            return new AIWidgetBotChatParams(this);
        }

        /**
         * Any int is accepted; passing -1 gives the same result as not calling this setter.
         */
        public Builder paddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder paddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder toolListener(IAIBotToolListener mToolListener) {
            this.mToolListener = mToolListener;
            return this;
        }

        public Builder enableSpeech(boolean enableSpeech) {
            this.enableSpeech = enableSpeech;
            return this;
        }

        public Builder enableUploadFile(boolean enableUploadFile) {
            this.enableUploadFile = enableUploadFile;
            return this;
        }

        /**
         * Stores the BotTTSConfig reference; passing null restores the unset state.
         */
        public Builder ttsConfig(BotTTSConfig ttsConfig) {
            this.ttsConfig = ttsConfig;
            return this;
        }

        public Builder paddingMsgLeft(Rect paddingMsgLeft) {
            this.paddingMsgLeft = paddingMsgLeft;
            return this;
        }

        public Builder paddingMsgRight(Rect paddingMsgRight) {
            this.paddingMsgRight = paddingMsgRight;
            return this;
        }

        public Builder paddingMsgFollowUp(Rect paddingMsgFollowUp) {
            this.paddingMsgFollowUp = paddingMsgFollowUp;
            return this;
        }

        public Builder typefaceMsgLeft(Typeface typefaceMsgLeft) {
            this.typefaceMsgLeft = typefaceMsgLeft;
            return this;
        }

        public Builder typefaceMsgRight(Typeface typefaceMsgRight) {
            this.typefaceMsgRight = typefaceMsgRight;
            return this;
        }

        public Builder typefaceFollowUp(Typeface typefaceFollowUp) {
            this.typefaceFollowUp = typefaceFollowUp;
            return this;
        }

        public Builder textSizeMsgLeft(float textSizeMsgLeft) {
            this.textSizeMsgLeft = textSizeMsgLeft;
            return this;
        }

        public Builder textSizeMsgRight(float textSizeMsgRight) {
            this.textSizeMsgRight = textSizeMsgRight;
            return this;
        }

        public Builder textSizeFollowUp(float textSizeFollowUp) {
            this.textSizeFollowUp = textSizeFollowUp;
            return this;
        }

        public Builder enableAiGenTips(boolean enableAiGenTips) {
            this.enableAiGenTips = enableAiGenTips;
            return this;
        }

        public Builder aiGenTips(String aiGenTips) {
            this.aiGenTips = aiGenTips;
            return this;
        }

        public Builder enableVoiceCall(boolean enableVoiceCall){
            this.enableVoiceCall = enableVoiceCall;
            return this;
        }
    }
}
