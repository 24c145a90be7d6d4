/*
 * Shows the result of one video-generation task. It reads the prompt, style, size, duration, task
 * id and video id from the launching intent, then waits behind a loading panel until a broadcast
 * reports success or failure. On success it plays the returned URL in an ExoPlayer view that has a
 * single play/pause toggle. Both outcomes update the stored video row through the view model, but
 * only when a video id was passed. The receiver is registered in onCreate and the player is built
 * in initData, and onDestroy releases both; if the task has no result yet, onDestroy hands it to
 * VideoTaskService so it can keep running.
 */
package com.evvidex.aiwdzs.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout

import app.database.VideoEntry
import app.diagnostics.LogProvider
import ext.hideView
import ext.onClick
import ext.showView
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityVideoResultBinding
import com.evvidex.aiwdzs.entry.SizePaintingEntry
import com.evvidex.aiwdzs.receive.VideoTaskBroadcastReceiver
import com.evvidex.aiwdzs.service.VideoTaskService
import com.evvidex.aiwdzs.utils.Subscriber
import com.evvidex.aiwdzs.utils.SubscriberRegistry
import com.evvidex.aiwdzs.viewModel.VideoResultViewModel

class VideoResultActivity : BaseActivity<ActivityVideoResultBinding>(),Subscriber{

    private lateinit var broadcastReceiver: VideoTaskBroadcastReceiver
    /**
     * A value of -1 means no stored row was passed in; every database update and the service
     * restart in onDestroy are skipped in that case.
     */
    private var videoId: Long =-1
    private var videoContent: String = ""
    private var videoType: String = ""
    private var videoSize: SizePaintingEntry? = null
    private var videoDuration: String = ""
    private var taskId:String? = null
    /**
     * videoUrl and localPath are set only by handleVideoSuccess; onDestroy treats either one being
     * null or empty as an unfinished task.
     */
    private var videoUrl: String? = null
    private var localPath: String? = null
    private val viewModel by viewModels<VideoResultViewModel>()
    lateinit var player: ExoPlayer
    /**
     * Mirrors the player's state for refreshUi, which draws the pause icon when this is true and
     * the start icon when it is false.
     */
    var isPlaying: Boolean = false
    override fun createContentView(): View {
        return binding.root
    }

    override fun initData() {
        intent?.let {
            videoContent=it.getStringExtra("video_content")?:""
            videoType=it.getStringExtra("video_type")?:""
            videoSize=it.getParcelableExtra("video_size")
            videoDuration=it.getStringExtra("video_duration")?:""
            taskId = it.getStringExtra("task_id")
            videoId=it.getLongExtra("video_id",-1)
        }
        binding.apply {
           icHead.title.text="创作结果"
            tvInput.text = videoContent
            tvFg.text = "创作风格：" + videoType
            tvCc.text="创作尺寸："+videoSize?.proportion
        }
        // player is lateinit and is used by onPause and onDestroy, so those calls depend on
        // initData having run first.
        player = ExoPlayer.Builder(this).build()

        binding.videoPlayerView.apply {
            this.player = this@VideoResultActivity.player
            useController = false // 禁用默认控制器
            setControllerAutoShow(false) // 禁止自动显示控制器
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT // 保持原始比例
        }
        // READY and IDLE only redraw the icon, and BUFFERING hides the button. ENDED rewinds to
        // zero and turns off playWhenReady, so the player waits paused at the start and the next
        // tap replays from the beginning.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // 播放准备就绪
                        refreshUi()
                    }
                    Player.STATE_BUFFERING -> {
                        // 正在缓冲中
                        binding.ivPlayBtn.hideView()
                    }
                    Player.STATE_IDLE -> {
                        // 空闲状态
                        refreshUi()
                    }
                    Player.STATE_ENDED -> {
                        // 播放结束
                        isPlaying = false
                        player.seekTo(0) // 回到起始位置
                        player.playWhenReady = false // 暂停播放
                        refreshUi()
                    }
                }
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                super.onIsPlayingChanged(playing)
                isPlaying = playing
                refreshUi()
            }
            override fun onPlayerError(error: PlaybackException) {
                LogProvider.reportError("视频播放失败")
                isPlaying = false
                refreshUi()
            }
        })
        SubscriberRegistry.subscribe(this)
    }
    /**
     * Redraws inside runOnUiThread, so any listener or callback can call it; the icon depends only
     * on the isPlaying field.
     */
    private fun refreshUi(){
        runOnUiThread {
            binding.apply {
                if (isPlaying) {
                    videoPlayerView.apply {
                        ivPlayBtn.loadWebpGif(R.mipmap.ic_pause_video)
                    }
                } else {
                    videoPlayerView.apply {
                        ivPlayBtn.loadWebpGif(R.mipmap.ic_start_video)
                    }
                }
            }
        }
    }
    /**
     * Used as the receiver's failure callback: it hides the waiting panel, reports the message,
     * and sets status 3 on the stored row if a video id exists.
     */
    fun showError(msg: String?) {
        binding.llWait.hideView()
        LogProvider.reportError(msg.toString())
        if (videoId != -1L) {
            viewModel.updateVideoStatus(videoId = videoId.toInt(), status = 3)
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun handleVideoSuccess(videoUrl: String, localPath: String?) {
        binding.apply {
            llWait.hideView()
            clResult.showView()
        }
        this.videoUrl = videoUrl
        this.localPath = localPath
        handleVideoPlay(videoUrl)
        if (videoId != -1L) {
            viewModel.updateVideoSuccess(videoId = videoId.toInt(), videoUrl = videoUrl)
            if(!localPath.isNullOrEmpty()){
                viewModel.updateVideoLocalPath(videoId = videoId.toInt(), localPath = localPath)
            }
        }
    }
    /**
     * Builds a progressive source over a default HTTP data source and prepares it with
     * playWhenReady false, so nothing plays until the user taps.
     */
    private fun handleVideoPlay(videoUrl:String) {
        // 2. 创建 MediaItem
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUrl))
        // 3. 设置并准备媒体
        player.setMediaSource(mediaSource)
        player.prepare()
        player.playWhenReady = false // 不自动播放
        isPlaying = false
        refreshUi()
    }
    override fun initListener() {
        binding.apply {
            icHead.imgReturn.onClick {
                finish()
            }
            ivPlayBtn.setOnClickListener {
                handlePlaybackToggle()
            }
            videoPlayerView.setOnClickListener {
                handlePlaybackToggle()
            }
            tvMyVideo.onClick {
                startActivity<VideoHistoryActivity>()
            }
            tvRestart.onClick {
                startActivity<CreateVideoActivity>()
                finish()
            }
            tvSave.onClick {
                // 通知订阅者保存记录
                SubscriberRegistry.saveVideoRecord()
            }
        }
    }

    /**
     * Decides from the player's own isPlaying rather than the field. When the player is in
     * STATE_ENDED it seeks to zero before calling play, so playback restarts instead of staying at
     * the end.
     */
    private fun handlePlaybackToggle() {
        if (player.isPlaying) {
            player.pause()
        } else {
            if (player.playbackState == Player.STATE_ENDED) {
                // 播放结束后重新开始
                player.seekTo(0)
            }
            player.play()
        }
    }
    /**
     * Pausing here and clearing the flag means the start icon is showing when the screen returns;
     * onResume only redraws that icon.
     */
    override fun onPause() {
        super.onPause()
        player.pause()
        isPlaying = false
        refreshUi()
    }
    override fun onResume() {
        super.onResume()
        refreshUi()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化广播接收器
        broadcastReceiver = VideoTaskBroadcastReceiver().apply {
            successCallback = ::handleVideoSuccess
            failureCallback = ::showError
        }
        // 注册广播
        val filter = IntentFilter().apply {
            addAction("VIDEO_GENERATE_SUCCESS")
            addAction("VIDEO_GENERATE_FAILED")
        }

        // The RECEIVER_NOT_EXPORTED flag is passed only on API 33 (TIRAMISU) and above; older
        // versions use the two-argument overload.
        val flags = Context.RECEIVER_NOT_EXPORTED
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, flags)
        } else {
            registerReceiver(broadcastReceiver, filter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SubscriberRegistry.unsubscribe(this)
        //销毁广播
        unregisterReceiver(broadcastReceiver)
        player.release()
        // The service restarts with the same parameters, and the proportion falls back to "16:9".
        // For example, if a success delivered a URL but an empty local path, the service is still
        // started again.
        if (taskId != null && videoId != -1L) {
            if (videoUrl.isNullOrEmpty() || localPath.isNullOrEmpty()) {
                VideoTaskService.startService(
                    context = this,
                    taskId = taskId!!,
                    videoId = videoId,
                    videoContent = videoContent,
                    videoType = videoType,
                    videoSize = videoSize?.proportion ?: "16:9",
                    videoDuration = videoDuration
                )
            }
        }
    }

    /**
     * Shows a half-screen ad, switches back to the waiting panel, and inserts a new entry built
     * from the intent values, with "16:9" used when no size was given. The insert callback only
     * shows a toast, and only when the returned id is 0 or less.
     */
    override fun saveVideoRecord() {
        AdManager.showHalfScreenAd("ad_video_result_half", this, null)
        binding.llWait.showView()
        binding.clResult.hideView()
        val entry = VideoEntry(
            videoContent,
            videoType,
            videoSize?.proportion?:"16:9",
            videoDuration,
        )
        viewModel.insertVideo(entry){id->
            if (id <= 0) {
                showToast("保存本地失败")
            }
        }
    }

    /**
     * Both subscriber playback notifications do nothing here; playback on this screen is paused
     * from onPause instead.
     */
    override fun onVideoPaused() {

    }

    override fun onVideoReleased() {

    }

}
