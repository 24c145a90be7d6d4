package com.bytedance.sdk.commonsdk.biz.proguard.ai.model

/**
 * One row of the bot chat list; the item delegates pick their row kind by its subclass.
 */
abstract class AIMessage
