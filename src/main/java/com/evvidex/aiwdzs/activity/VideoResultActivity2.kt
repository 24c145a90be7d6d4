/*
 * Drives a screen that turns a prompt, style, size and duration into an AI video request and plays
 * video with ExoPlayer. initializePlayer reads the launch intent into the input fields, shows
 * them, and builds a player whose state changes are posted to the main thread as numbered
 * PlayerStateRunnable codes. submitVideoTask sends a text-only PAIVideoTaskRequest through PAISdk
 * and, without waiting, stores a VideoEntry row through the view model. openResultWhenReady runs
 * only once both the task id and the row id are set, then hands off to VideoTaskService and
 * VideoResultActivity and closes this screen.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.video.PAIVideoContent
import com.bytedance.sdk.pai.model.video.PAIVideoContentType
import com.bytedance.sdk.pai.model.video.PAIVideoRatio
import com.bytedance.sdk.pai.model.video.PAIVideoTaskRequest
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.evvidex.aiwdzs.databinding.ActivityVideoResultBinding
import com.evvidex.aiwdzs.entry.SizePaintingEntry
import com.evvidex.aiwdzs.service.VideoTaskService
import logging.Logger
import viewutil.ViewClickUtils
import com.evvidex.aiwdzs.viewModel.VideoResultViewModel
import app.database.VideoEntry
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient

class VideoResultActivity2 : BaseActivity<ActivityVideoResultBinding>() {
    /**
     * Filled from intent extras in initializePlayer; a missing string extra becomes "" and a
     * missing video_id becomes -1.
     */
    var inputText: String = ""
    var styleText: String = ""
    var sizeEntry: SizePaintingEntry? = null
    var durationText: String = ""
    var videoId: Long = -1

    /**
     * The view model is created lazily; createViewModel reads .value, which is the first point
     * where it is built.
     */
    @JvmField val viewModel = viewModels<VideoResultViewModel>()
    override fun createViewModel(): BaseViewModel {
        return viewModel.value
    }

    /** Row id of the stored video (set by ActivityCallback 0) and id of the created task; -1 and null until known. */
    @JvmField @Volatile var insertedId = -1L
    @JvmField @Volatile var taskId: String? = null

    /**
     * Once the task is created and its row stored, VideoTaskService polls the task and the result
     * screen waits for its broadcasts.
     */
    fun openResultWhenReady() = runOnUiThread {
        // Returns early while either id is unknown, so it can be called after each of the two
        // results and proceeds only on the call that finds both set.
        val task = taskId ?: return@runOnUiThread
        if (insertedId == -1L || isFinishing) return@runOnUiThread
        // A null sizeEntry sends "16:9" to the service here.
        VideoTaskService.startService(this, task, insertedId, inputText, styleText, sizeEntry?.proportion ?: "16:9", durationText)
        // putExtras copies every incoming extra first, so the task_id and video_id put afterwards
        // replace any values with the same keys.
        startActivity(Intent(this, VideoResultActivity::class.java).putExtras(intent).putExtra("task_id", task).putExtra("video_id", insertedId))
        // Finishing removes this screen from the back stack, so returning from the result screen
        // skips it.
        finish()
    }

    /**
     * Kept as a field and cleared before each request.
     */
    private val contentList = ArrayList<PAIVideoContent>()

    /**
     * 提交AI视频生成任务到服务端
     */
    override fun submitVideoTask() {
        val taskView = getViewBinding()
        taskView.icHead.title.text = "创作结果"
        // 1. 设置创作内容（输入的参数）
        taskView.tvInput.text = inputText
        // 2. 设置创作风格（选择的参数）
        taskView.tvFg.text = "创作风格：$styleText"
        // 3. 设置创作尺寸
        taskView.tvCc.text = "创作尺寸：${sizeEntry?.proportion}"


        // 4. 准备任务数据
        // 从时长文本中取出数字，取不到时默认 3 秒
        val duration = Regex("(\\d+)").find(durationText)?.value?.toLongOrNull() ?: 3L
        // For style "水墨" and input "山间小溪" the prompt becomes "风格为:水墨。描述词为：山间小溪。请生成一段视频。".
        val fgNP = "风格为:" + styleText + "。"
        val miaoShu = "描述词为：" + inputText + "。"
        val texts = fgNP + miaoShu + "请生成一段视频。"
        Logger.logError("描述词   $texts")
        //准备创建视频的配置
        contentList.clear()
        val videoContent = PAIVideoContent()
        videoContent.type = PAIVideoContentType.TEXT
        videoContent.text = texts
        contentList.add(videoContent)
        // 5. 调用网络端api 根据已有信息生成视频
        val paiVideoTaskRequest = PAIVideoTaskRequest()
        paiVideoTaskRequest.setContent(contentList)
        // Only the four listed strings map to their own ratios; any other proportion, or a null
        // sizeEntry, falls to 1:1.
        paiVideoTaskRequest.ratio = when (sizeEntry?.proportion) {
            "4:3" -> PAIVideoRatio.RATIO_4_3
            "16:9" -> PAIVideoRatio.RATIO_16_9
            "9:16" -> PAIVideoRatio.RATIO_9_16
            "3:4" -> PAIVideoRatio.RATIO_3_4
            else -> PAIVideoRatio.RATIO_1_1 // 默认 1:1
        }
        paiVideoTaskRequest.duration = duration
        paiVideoTaskRequest.resolution = "720p"
        //提交创建视频任务
        val pkg = (paiVideoTaskRequest.content[0] as PAIVideoContent).type
        val s = (paiVideoTaskRequest.content[0] as PAIVideoContent).text
        val ratio = paiVideoTaskRequest.ratio
        val paiVideoDuration = paiVideoTaskRequest.duration
        val resolution = paiVideoTaskRequest.resolution
        Logger.logError("视频预设数据   $pkg//$s   $ratio   $paiVideoDuration   $resolution")
        // The task is created asynchronously; its result goes to VideoTaskCallback, while the
        // database insert below is started immediately, so the two results can arrive in either
        // order.
        PAISdk.service().createAiVideoTask(paiVideoTaskRequest, VideoTaskCallback(this))
        //6. 缓存到数据库
        val videoEntry = VideoEntry(
            inputText,
            styleText,
            sizeEntry?.proportion ?: "1:1",
            durationText
        )
        // A null sizeEntry is stored as 1:1, matching the ratio sent with the request.
        // The row stores the raw duration text, not the parsed seconds.
        viewModel.value.insertVideo(videoEntry, ActivityCallback(this, 0))
    }
    private var executor: ScheduledExecutorService? = null

    //线程安全Activity销毁标记
    private val isActivityDestroyed = AtomicBoolean(false)
    lateinit var player: ExoPlayer

    init {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
    /**
     * Bound to the main looper, so runnables posted from player callbacks run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 初始化播放器
     */
    override fun initializePlayer() {
        // 1. 获取传递的数据（带默认值）
        val b = getIntent()
        if (b != null) {
            inputText = b.getStringExtra("video_content") ?: ""
            styleText = b.getStringExtra("video_type") ?: ""
            // sizeEntry stays null when no video_size extra is present, which later selects the
            // 1:1 defaults in submitVideoTask.
            sizeEntry = b.getParcelableExtra("video_size")
            durationText = b.getStringExtra("video_duration") ?: ""
            b.getStringExtra("task_id")
            videoId = b.getLongExtra("video_id", -1L)
        }
        // 2. 初始化数据
        val taskView = getViewBinding()
        taskView.icHead.title.text = "创作结果"
        // 1. 设置创作内容（输入的参数）
        taskView.tvInput.text = inputText
        // 2. 设置创作风格（选择的参数）
        taskView.tvFg.text = "创作风格：$styleText"
        // 3. 设置创作尺寸
        taskView.tvCc.text = "创作尺寸：${sizeEntry?.proportion}"

        //初始化一个单线程池
        executor = Executors.newSingleThreadScheduledExecutor()
        // 3. 初始化ExoPlayer
        player = ExoPlayer.Builder(this).build()
        // 4. 配置播放器
        taskView.videoPlayerView.player = player
        // -- 禁用默认播放控制器
        taskView.videoPlayerView.useController = false
        // -- 禁止自动显示控制器
        taskView.videoPlayerView.controllerAutoShow = false
        // -- 设置缩放模式（自适应）
        taskView.videoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // 重新绑定播放器
        taskView.videoPlayerView.player = player
        // 清除播放器视图的点击监听
        taskView.videoPlayerView.setOnClickListener(null)
        // 5. 添加播放器状态监听
        player.addListener(object : Player.Listener {
            // Each playback state is posted as its own code: buffering 1, ready 0, ended 2, idle
            // 3; the error callback below uses 4.
            override fun onPlaybackStateChanged(playbackState: Int) {
                // 直接在监听器回调中更新UI，但通过post确保在主线程执行
                when (playbackState) {
                    Player.STATE_BUFFERING -> mainHandler.post(
                        PlayerStateRunnable(
                            this@VideoResultActivity2,
                            1
                        )
                    )

                    Player.STATE_READY -> mainHandler.post(
                        PlayerStateRunnable(
                            this@VideoResultActivity2,
                            0
                        )
                    )

                    Player.STATE_ENDED -> mainHandler.post(
                        PlayerStateRunnable(
                            this@VideoResultActivity2,
                            2
                        )
                    )

                    Player.STATE_IDLE -> mainHandler.post(
                        PlayerStateRunnable(
                            this@VideoResultActivity2,
                            3
                        )
                    )
                }
            }

            // Errors are logged with their message and then reported through the same runnable
            // path as the state changes, using code 4.
            override fun onPlayerError(error: PlaybackException) {
                Logger.logError("视频播放错误: ${error.message}")
                mainHandler.post(
                    PlayerStateRunnable(
                        this@VideoResultActivity2,
                        4
                    )
                )
            }
        })
    }

    /**
     * The return button goes through ActivityCallback with code 1, while the play button and the
     * video area use ClickListener with codes 0 and 1.
     */
    override fun initClickListeners() {
        val taskView = getViewBinding()
        // 返回按钮
        ViewClickUtils.setClickListener(
            taskView.icHead.imgReturn,
            ActivityCallback(this, 1)
        )
        // 播放/暂停按钮
        taskView.ivPlayBtn.setOnClickListener(ClickListener(this, 0))
        // 视频区域点击
        taskView.videoPlayerView.setOnClickListener(ClickListener(this, 1))
    }

    override fun onDestroy() {
        // The destroyed flag is set before the player is released, so anything that checks
        // isActivityDestroyed sees the screen as gone by the time the player is freed.
        super.onDestroy()
        // 设置Activity销毁状态（原子操作，确保线程安全）
        isActivityDestroyed.set(true)
        // 释放播放器
        player.release()
    }

    /**
     * No extra logic or observers are needed because the work is started from submitVideoTask and
     * the player callbacks.
     */
    override fun initLogic() {}
    override fun getRootView(): View {
        return getViewBinding().root
    }

    override fun initObserver() {}
    companion object {
        // 默认值
        const val DEFAULT_VALUE = 0
    }
}
