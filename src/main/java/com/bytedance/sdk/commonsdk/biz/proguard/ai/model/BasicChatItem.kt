package com.bytedance.sdk.commonsdk.biz.proguard.ai.model

/**
 * A row that shows only its layout, such as the placeholder while an answer loads.
 */
open class BasicChatItem : AIMessage()
