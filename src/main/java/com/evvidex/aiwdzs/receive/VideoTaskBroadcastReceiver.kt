/*
 * Turns video-generation result broadcasts into calls on two optional callbacks. The success
 * action passes the URL (empty if absent) and an optional local path, and the failure action
 * passes its error text or a default message. Other actions, and callbacks left unset, are
 * ignored.
 */
package com.evvidex.aiwdzs.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class VideoTaskBroadcastReceiver : BroadcastReceiver() {
    
    // 成功回调
    var successCallback: ((videoUrl: String, localPath: String?) -> Unit)? = null
    
    // 失败回调
    var failureCallback: ((error: String) -> Unit)? = null
    
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "VIDEO_GENERATE_SUCCESS" -> {
                val videoUrl = intent.getStringExtra("video_url") ?: ""
                val localPath = intent.getStringExtra("local_path")
                successCallback?.invoke(videoUrl, localPath)
            }
            "VIDEO_GENERATE_FAILED" -> {
                val error = intent.getStringExtra("error") ?: "生成失败"
                failureCallback?.invoke(error)
            }
        }
    }
}
