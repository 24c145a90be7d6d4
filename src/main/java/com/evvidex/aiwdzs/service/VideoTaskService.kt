/*
 * Runs video tasks in the background. onStartCommand schedules a first step on a single-thread
 * poller; that step marks the row as generating with its task id and queries the task. Each answer
 * either finishes the task, fails it, or records progress and queries again after POLL_MS.
 * activeTasks counts tasks in flight: finishTask and fail each decrement it once, and the service
 * stops itself when it reaches zero.
 */
package com.evvidex.aiwdzs.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.video.PAIVideoTask
import kotlinx.coroutines.runBlocking
import repository.VideoRepository
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Polls a video task until it is done or failed and records each state in video_result (1 while
 * generating, 2 done, 3 failed). When done it copies the video into app storage and broadcasts
 * VIDEO_GENERATE_SUCCESS (video_url, local_path); on failure VIDEO_GENERATE_FAILED (error).
 */
class VideoTaskService : Service() {

    /**
     * Every first step and every delayed re-query runs on this one thread.
     */
    private val poller = Executors.newSingleThreadScheduledExecutor()
    private val activeTasks = AtomicInteger()
    /**
     * Written on the main thread and read where tasks end, possibly another thread, hence
     * volatile; stopSelf with it succeeds only if no later start has come in.
     */
    @Volatile private var lastStartId = 0
    /**
     * Lazy, so the database is first built inside the poller task, off the main thread.
     */
    private val dao by lazy { VideoRepository().database().videoDao() }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or one without task_id is dropped before activeTasks is raised, keeping
        // the counter balanced.
        val taskId = intent?.getStringExtra("task_id") ?: return START_NOT_STICKY
        // A missing video_id reads as -1.
        val videoId = intent.getLongExtra("video_id", -1L).toInt()
        lastStartId = startId
        activeTasks.incrementAndGet()
        poller.schedule({
            runBlocking { dao.updateTaskId(videoId, taskId, 1) }
            query(taskId, videoId)
        }, 0, TimeUnit.MILLISECONDS)
        return START_NOT_STICKY
    }

    private fun query(taskId: String, videoId: Int) {
        PAISdk.service().queryAiVideoTask(taskId, object : IPAIService.IPAICallback<PAIVideoTask> {
            override fun onSuccess(data: PAIVideoTask, others: PAIOthers?) {
                when (data.status) {
                    PAIVideoTask.DONE -> finishTask(data, videoId)
                    PAIVideoTask.FAILED -> fail(videoId, data.errorMsg ?: "生成失败")
                    else -> {
                        // Still running: status 1 with the reported progress, then another query
                        // after POLL_MS, so a running task is polled about twice a second.
                        runBlocking { dao.updateStatus(videoId, 1, data.progress, System.currentTimeMillis()) }
                        poller.schedule({ query(taskId, videoId) }, POLL_MS, TimeUnit.MILLISECONDS)
                    }
                }
            }

            override fun onError(error: PAIError) = fail(videoId, error.msg ?: "生成失败")
        })
    }

    private fun finishTask(task: PAIVideoTask, videoId: Int) {
        val url = task.videoUrl.orEmpty()
        val local = File(File(filesDir, "AI_Video").apply { mkdirs() }, "${task.taskId}.${url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "mp4")}")
        try {
            // Values without a scheme are read as local paths; for example, /sdcard/a.mp4 opens as
            // file:/sdcard/a.mp4.
            URL(if (url.contains("://")) url else "file:$url").openStream().use { input -> local.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            fail(videoId, "视频下载失败")
            // The return keeps the success writes and broadcast from running and keeps the counter
            // from being decremented twice.
            return
        }
        // Both writes finish before the broadcast, so a receiver that reloads the row sees status
        // 2 and the local path.
        runBlocking {
            dao.updateSuccess(videoId, 2, url, System.currentTimeMillis())
            dao.updateLocalPath(videoId, local.absolutePath)
        }
        sendBroadcast(Intent("VIDEO_GENERATE_SUCCESS").setPackage(packageName)
            .putExtra("video_url", url).putExtra("local_path", local.absolutePath))
        if (activeTasks.decrementAndGet() == 0) stopSelf(lastStartId)
    }

    private fun fail(videoId: Int, error: String) {
        runBlocking { dao.updateStatus(videoId, 3, 0, System.currentTimeMillis()) }
        sendBroadcast(Intent("VIDEO_GENERATE_FAILED").setPackage(packageName).putExtra("error", error))
        if (activeTasks.decrementAndGet() == 0) stopSelf(lastStartId)
    }

    override fun onDestroy() {
        // Queued re-queries are dropped, so their rows stay at status 1.
        poller.shutdownNow()
        super.onDestroy()
    }

    companion object {
        private const val POLL_MS = 500L

        fun startService(
            context: Context, taskId: String, videoId: Long, videoContent: String,
            videoType: String, videoSize: String, videoDuration: String
        ) {
            context.startService(Intent(context, VideoTaskService::class.java)
                .putExtra("task_id", taskId).putExtra("video_id", videoId)
                .putExtra("video_content", videoContent).putExtra("video_type", videoType)
                .putExtra("video_size", videoSize).putExtra("video_duration", videoDuration))
        }
    }
}
