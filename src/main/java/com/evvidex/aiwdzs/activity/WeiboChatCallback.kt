/*
 * Sends the answer through TextResultCallback as 微博内容, failing through WeiboResetTask with
 * argument 1.
 */
package com.evvidex.aiwdzs.activity

import com.evvidex.aiwdzs.databinding.ActivityLetterRedBookBinding

class WeiboChatCallback(activity: WeiboContentActivity, val binding: ActivityLetterRedBookBinding) :
    TextResultCallback(activity, "微博内容", { activity.loadTipPop }, WeiboResetTask(activity, 1))
