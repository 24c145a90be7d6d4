package com.bytedance.sdk.commonsdk.biz.proguard.ai.model

/**
 * AI图片消息
 */
class ImageMessage(val iconUrl: String) : AIMessage()
