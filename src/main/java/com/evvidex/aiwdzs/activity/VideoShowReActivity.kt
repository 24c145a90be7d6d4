/*
 * Shows one generated video record: it plays the video with ExoPlayer behind a custom play button,
 * and lets the user copy the prompt or save the video file to the gallery. initializePlayer reads
 * the intent extras ("video_id" and "video_data") and builds the player with its state listener.
 * initData needs those fields already set: it binds either the database record found by id or the
 * passed VideoBean through bindVideo, and only status 2 loads media. The listener, togglePlayback
 * and the lifecycle callbacks share isPlaying, and each refreshes the play button through
 * refreshPlayState.
 */
package com.evvidex.aiwdzs.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.bytedance.msdk.core.util.UiUtils
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityVideoReShowBinding
import com.evvidex.aiwdzs.entry.VideoBean
import com.evvidex.aiwdzs.viewModel.VideoShowViewModel
import extensions.setClickListener
import extensions.updatePlayButton
import logging.AppLog as Log
import toast.showMessage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 视频重看界面（历史记录回放）.
 * 播放、保存、复制提示词、重新生成.
 */
class VideoShowReActivity : BaseActivity<ActivityVideoReShowBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to this activity and handed to the base class through getViewModel.
     */
    private val viewModel: VideoShowViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * -1 is the "no id" sentinel; initData then falls back to videoBean.
     */
    private var videoId = -1  // 接收视频ID
    private var videoBean : VideoBean? = null
    /**
     * Kept so the save button still has a path when no VideoBean was passed.
     */
    private var dbVideoUrl: String? = null  // 数据库记录中的视频地址

    var player: ExoPlayer? = null
    /**
     * Mirrors the player: set by listener callbacks and onPause, and read by togglePlayback to
     * decide whether to pause or resume.
     */
    var isPlaying = false  // 手动追踪播放状态

    // 单线程池
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    override fun initAdapter() {

    }

    override fun initData() {

        AdManager.showHalfScreenAd("ad_video_example_half", this, null)

        binding.icHead.title.text = "视频详情"
        binding.icHead.titleRight.text = "结果由AI生成"
        // 如果有ID，从数据库加载数据（历史记录）
        if (videoId != -1) {
            // Observed for the activity's lifecycle; every non-null record emitted re-binds the
            // text fields and replaces dbVideoUrl, while a null record is ignored.
            viewModel.getVideoById(videoId).observe(this) { entity ->
                entity?.let {
                    dbVideoUrl = it.videoUrl
                    bindVideo(it.videoContent,it.videoType,it.videoSize,it.videoUrl,it.status)
                }
            }
        } else {
            // 否则使用 Intent 传递的数据
            videoBean?.let {
                // The status is fixed at 2, so a passed bean with a non-null URL always loads its
                // media.
                bindVideo(it.videoContent,it.videoType,it.videoSize,it.videoUrl,2)
            }
        }

    }

    override fun initializePlayer() {
        // 接收数据库id获取视频url
        if (intent.hasExtra("video_id")) {
            // The default of -1 keeps the sentinel if the extra holds no int.
            videoId = intent.getIntExtra("video_id", -1)
        }

        // 接收VideoBean数据
        videoBean = intent.getParcelableExtra<VideoBean>("video_data")

        // 初始化 ExoPlayer
        player = ExoPlayer.Builder(this).build()
        binding.videoPlayerView.player = player
        // 直接使用 VideoPlayerView 内部控件，禁用默认控制器，自绘开始/暂停按钮
        binding.videoPlayerView.apply {
            // The built-in controller is off, so taps on ivPlayBtn and on the view itself both go
            // through togglePlayback.
            useController = false
            controllerAutoShow = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            this.player = this@VideoShowReActivity.player
            setOnClickListener(null)
        }

        // 播放器状态监听，确保暂停/播放按钮与实际状态同步
        player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                super.onIsPlayingChanged(playing)
                isPlaying = playing
                refreshPlayState()
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                // Uses the requested state rather than actual playback, so a play request counts
                // as playing even while the player is still buffering.
                isPlaying = playWhenReady
                refreshPlayState()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> refreshPlayState()
                    Player.STATE_BUFFERING -> binding.ivPlayBtn.updatePlayButton()
                    // When playback ends, the player rewinds to 0 and stays paused, so the first
                    // frame shows and the next tap starts again from the beginning.
                    Player.STATE_ENDED -> {
                        isPlaying = false
                        player?.seekTo(0)
                        player?.playWhenReady = false
                        refreshPlayState()
                    }
                    Player.STATE_IDLE -> {
                        refreshPlayState()
                    }
                }
            }
            // After an error the player leaves READY, so togglePlayback ignores taps until new
            // media is prepared.
            override fun onPlayerError(error: PlaybackException) {
                // 播放错误
                Log.e("视频播放错误: ${error.message}")
                "视频播放失败".showMessage()
                isPlaying = false
                refreshPlayState()
            }
        })
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initToolbar() {
    }

    override fun setListeners() {
        binding.icHead.imgReturn.setClickListener {
            finish()
        }
        binding.ivPlayBtn.setClickListener {
            togglePlayback()
        }
        binding.tvRestart.setClickListener {
            // 重新生成按钮
            finish()
        }
        binding.tvSave.setClickListener {
            // 保存视频
            (videoBean?.videoUrl ?: dbVideoUrl)?.let { url ->
                val file = File(url)
                saveVideo(file)
            }
        }
        binding.imgCopy.setClickListener {
            val prompt = binding.tvInput.text.toString()
            // The text comes from tvInput, which bindVideo filled with videoContent.
            if (prompt.isNotEmpty()) {
                val c = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("prompt", prompt)
                c.setPrimaryClip(clipData)
                "提示词已复制到剪贴板".showMessage()
            } else {
                "提示词为空".showMessage()
            }
        }
        binding.videoPlayerView.setClickListener {
            // 切换播放状态
            togglePlayback()
        }
    }

    /**
     * The status decides the work: only 2 sets, prepares and pauses the media item; 0, 1 and 3
     * just refresh the button, and any other value does nothing beyond the text fields.
     */
    private fun bindVideo(videoContent: String?, videoStyle: String?,videoSize: String?,videoUrl: String?,videoState :Int) {

        binding.tvInput.text = videoContent

        UiUtils.setConcatenatedText("创作风格：",videoStyle,binding.tvFg)

        UiUtils.setConcatenatedText("创作尺寸：",videoSize,binding.tvCc)

        // 根据视频状态更新按钮样式
        when (videoState) {
            0 -> {
                binding.ivPlayBtn.updatePlayButton()
            }
            1 -> {
                binding.ivPlayBtn.updatePlayButton()
            }
            2 -> {
                // 播放视频
                videoUrl?.let { url ->
                    try {
                        val mediaItem = MediaItem.fromUri(url)
                        player?.setMediaItem(mediaItem)
                        player?.prepare()
                        // The media is prepared but left paused, so playback starts only from a
                        // user tap.
                        player?.playWhenReady = false
                        isPlaying = false
                        refreshPlayState()
                    } catch (e: Exception) {
                        Log.e("播放视频出错: ${e.message}")
                        "视频播放失败".showMessage()
                    }
                }
            }
            3 -> {
                binding.ivPlayBtn.updatePlayButton()
            }
        }

    }

    /** 播放/暂停切换逻辑，内部自绘按钮也调用此实现 */
    private fun togglePlayback() {
        // A null player gives a null state, which matches neither branch, so the tap is ignored.
        val state = player?.playbackState
        // An ended video restarts from 0 and plays at once, whatever isPlaying holds.
        if (state == Player.STATE_ENDED) {
            player?.seekTo(0)
            player?.playWhenReady = true
            return
        }
        // Toggling happens only in READY; taps during IDLE or BUFFERING are dropped. For example,
        // isPlaying true sets playWhenReady to false, and the listener then sets isPlaying to
        // false.
        if (state == Player.STATE_READY) {
            player?.playWhenReady = !isPlaying
        }
    }

    private fun refreshPlayState() {
        // Posted to the UI thread so callers on any thread can update the button.
        runOnUiThread {
            val state = player?.playbackState
            // A null player is treated as IDLE.
            val concrete = state ?: Player.STATE_IDLE
            if (concrete == Player.STATE_IDLE) {
                binding.ivPlayBtn.updatePlayButton()
            } else {
                binding.ivPlayBtn.updatePlayButton()
            }
        }
    }

    /**
     * Copies the file into public storage so the gallery can see it; each outcome ends in a
     * message to the user.
     */
    private fun saveVideo(file: File) {
        if (!file.exists()) {
            "视频文件不存在，请稍后重试".showMessage()
            return
        }

        // From Android 10 the copy goes through a MediaStore entry under Movies/AI_Video; older
        // versions write into the public Movies folder directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 MediaStore API
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/AI_Video"
                )
            }

            // insert returns a null URI when the provider cannot create the row, and that case
            // reports failure.
            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                try {
                    // Copies 4096 bytes at a time until read returns -1; use closes both streams
                    // even when an exception jumps to the catch.
                    contentResolver.openOutputStream(uri)?.use { output ->
                        FileInputStream(file).use { input ->
                            val buffer = ByteArray(4096)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                    "视频已保存到相册".showMessage()
                } catch (e: Exception) {

                    "保存失败".showMessage()
                }
            } else {
                "保存失败".showMessage()
            }
        } else {
            // Android 9 及以下
            val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            if (!moviesDir.exists()) moviesDir.mkdirs()
            // The source file's name is kept, and FileOutputStream truncates any existing file
            // with that name.
            val targetFile = File(moviesDir, file.name)
            try {
                FileInputStream(file).use { input ->
                    FileOutputStream(targetFile).use { output ->
                        val buffer = ByteArray(4096)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                        }
                    }
                }
                // The scan makes the gallery index the new file; the completion callback may run
                // off the main thread, so the toast is posted.
                MediaScannerConnection.scanFile(this, arrayOf(targetFile.absolutePath), arrayOf("video/mp4")) { _, _ ->
                    runOnUiThread { "视频已保存到相册".showMessage() }
                }
            } catch (e: Exception) {

                "保存失败".showMessage()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player frees its decoder and surface resources; any later use needs a new
        // instance.
        executor.shutdownNow()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and resets isPlaying so the button shows paused;
        // onResume only refreshes the button and does not restart playback.
        player?.pause()
        isPlaying = false
        refreshPlayState()
    }

    override fun onResume() {
        super.onResume()
        refreshPlayState()
    }
}
