// Stand-in for the closed PAI SDK: the request and task models of AI video generation.
package com.bytedance.sdk.pai.model.video

/** Kind of one content item of a video request. */
enum class PAIVideoContentType { TEXT }

/** One content item of a video request: for TEXT, the prompt. */
class PAIVideoContent {
    var type: PAIVideoContentType? = null
    var text: String? = null
}

/** Aspect ratio of the generated video, as width:height. */
enum class PAIVideoRatio(val width: Int, val height: Int) {
    RATIO_1_1(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9)
}

/** A video task request: content items, ratio, duration in seconds and resolution (e.g. "720p"). */
class PAIVideoTaskRequest {
    val content = ArrayList<Any>()
    var ratio: PAIVideoRatio? = null
    var duration: Long = 5
    var resolution: String? = null

    fun setContent(items: List<Any>) {
        content.clear()
        content.addAll(items)
    }
}

/** A snapshot of a video task: its status, progress in percent and, once done, the video file's URL. */
class PAIVideoTask(
    val taskId: String,
    val status: String,
    val progress: Int,
    val videoUrl: String?,
    val errorMsg: String?
) {
    companion object {
        const val SUBMITTED = "submitted"
        const val RUNNING = "running"
        const val DONE = "done"
        const val FAILED = "failed"
    }
}
