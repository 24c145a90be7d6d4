/*
 * Maps each PAIBotMessageType ordinal to a switch case number: ANSWER to 1, FUNCTION_CALL to 2,
 * and every other constant to 0.
 */
package com.evvidex.aiwdzs.fragment;

import com.bytedance.sdk.pai.model.bot.PAIBotMessageType;

/** Ordinal lookup table for switches over {@link PAIBotMessageType}. */
public abstract class BotMessageTypeMap {

    public static final int[] $SwitchMap$com$bytedance$sdk$pai$model$bot$PAIBotMessageType;

    static {
        int[] ordinals = new int[PAIBotMessageType.values().length];
        // A constant that is absent from the library at run time raises NoSuchFieldError, which is
        // caught, so its slot simply stays 0.
        try {
            ordinals[PAIBotMessageType.ANSWER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PAIBotMessageType.FUNCTION_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$sdk$pai$model$bot$PAIBotMessageType = ordinals;
    }
}
