/*
 * Plays a template's sample video with an ExoPlayer built in initData and bound to a player view
 * without controls. A listener mirrors isPlaying into a field and into the play button's
 * visibility. The player is paused in onPause and released in onDestroy. The copy and make-same
 * buttons act on the intent's VideoBean.
 */
package com.evvidex.aiwdzs.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.dream.baselib.base.BaseActivity
import com.evvidex.aiwdzs.databinding.ActivityVideoShowBinding
import com.evvidex.aiwdzs.entry.VideoBean
import extensions.setClickListener

/**
 * 视频模板详情：播放示例视频（video_data），复制提示词，“做同款”打开创作页并带上同一模板.
 */
class VideoShowActivity : BaseActivity<ActivityVideoShowBinding>() {

    var player: ExoPlayer? = null
    /**
     * Kept in step by onIsPlayingChanged; no click sets it directly.
     */
    var isPlaying = false
    private var videoBean: VideoBean? = null

    override fun getRootView(): View = binding.root

    override fun initData() {
        // A missing extra leaves videoBean null. The labels then stay unset, nothing is prepared,
        // and make-same passes null.
        videoBean = intent.getParcelableExtra("video_data")
        binding.icHead.title.text = "视频详情"
        player = ExoPlayer.Builder(this).build()
        binding.videoPlayerView.apply {
            useController = false
            // FIT keeps the whole frame visible, letterboxing instead of cropping.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // The qualified name is needed because inside apply, player would refer to the view's
            // own property.
            player = this@VideoShowActivity.player
        }
        player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
                binding.ivPlayBtn.visibility = if (playing) View.GONE else View.VISIBLE
            }
        })
        videoBean?.let {
            binding.tvInput.text = it.videoContent
            binding.tvFg.text = "创作风格：${it.videoType}"
            binding.tvCc.text = "创作尺寸：${it.videoSize}"
            // The player is only prepared here. ExoPlayer starts with playWhenReady false, so
            // playback waits for the play button.
            it.videoUrl?.let { url ->
                player!!.setMediaItem(MediaItem.fromUri(url))
                player!!.prepare()
            }
        }
    }

    override fun initListener() {
        binding.icHead.imgReturn.setClickListener { finish() }
        binding.ivPlayBtn.setClickListener { player?.let { if (it.isPlaying) it.pause() else it.play() } }
        // Tapping the video only pauses. Resuming goes through the play button, which the listener
        // shows again.
        binding.videoPlayerView.setClickListener { player?.pause() }
        binding.imgCopy.setClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("prompt", binding.tvInput.text))
            showToast("提示词已复制到剪贴板")
        }
        binding.tvRestart.setClickListener {
            // The same VideoBean goes to the create screen under video_data, the key this screen
            // read it from.
            startActivity(Intent(this, CreateVideoActivity::class.java).putExtra("video_data", videoBean))
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }
}
