/*
 * Shows a splash progress bar, then routes to the next screen. initViews builds a lazy progress
 * job that starts only after the PrivacyHelper.checkPrivacy callback runs; that callback also
 * fetches config. When the bar fills, the job calls navigateNext, which opens the retain screen,
 * the carousel or HomeActivity (or nothing) and then finishes this activity.
 */
package com.evvidex.aiwdzs.splash

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.common.manager.NetworkManager
import com.dream.common.privacy.PrivacyHelper
import com.evvidex.aiwdzs.activity.CarouselActivity
import com.evvidex.aiwdzs.databinding.ActivitySplashBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * 1500 steps of 10 ms each take at least about 15 seconds to fill the bar.
     */
    val stepDelayMs = 10L
    val progressMax = 1500L
    /**
     * Set in initViews; navigateNext and PrivacyResultListener cancel it, so calling either before
     * initViews throws UninitializedPropertyAccessException.
     */
    lateinit var progressJob: Job

    companion object {
        const val DEFAULT_INDEX= 0
        const val TAG = "SplashActivity"
    }

    override fun getRootView(): View = binding.root
    override fun initViews() {
        binding.progressBar.max = progressMax.toInt()
        // 注册意图解析器
        NetworkManager.registerHomeIntentResolver(intent) { context ->
            Intent(context, HomeActivity::class.java)
        }
        //协程进度条判断跳转
        progressJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            // The loop runs on the lifecycleScope dispatcher, not on IO, even though start() is
            // called from an IO coroutine; leaving the screen cancels it.
            for (i in DEFAULT_INDEX until progressMax.toInt()) {
                binding.progressBar.setProgress(i)
                delay(stepDelayMs)
            }
            binding.progressBar.setProgress(progressMax.toInt())
            // navigateNext cancels this same job, but no suspension point follows, so the rest of
            // navigateNext still runs.
            navigateNext()
        }
        //开启判断是否有隐私协议
        PrivacyHelper.checkPrivacy(this) {
            lifecycleScope.launch(Dispatchers.IO) {
                activateOnce()
                requestConfig()
            }
        }
    }

    override fun initSdks() {
    }

    /** Starts the progress bar; the lazy job starts only once. */
    private fun activateOnce() {
        progressJob.start()
    }

    private fun requestConfig() {
        AppConfigUtils.fetchConfig(false, {}, 3)
    }

    override fun initCallbacks() {

    }

    override fun initObservers() {

    }

    override fun addLayoutListener() {
    }

    /**
     * 进度条结束后执行
     */
    fun navigateNext() {
        // 停止进度条
        progressJob.cancel(null)
        val type = intent.getStringExtra("type")
        AppLogger.logDebugWithTag(TAG,"intoHome: $type ")

        when {
            NetworkManager.isUninstallShortcut() -> NetworkManager.navigateToRetain(this)
            // Foreground 类型只关闭当前页
            type == "Foreground" -> {
            }
            //引导页
            AppKeyValueStore.getBoolean("IS_SHOW_GUIDE_POPUP",true)->{
                // The guide flag defaults to true, so the first launch shows CarouselActivity
                // once.
                startActivity(Intent(this, CarouselActivity::class.java))
                //清除引导页的需求
                AppKeyValueStore.putBoolean(false,"IS_SHOW_GUIDE_POPUP")
            }
            else -> {
                startActivity(Intent(this, HomeActivity::class.java))
            }
        }
        // Every branch ends here, so the splash screen does not stay in the back stack.
        finish()
    }

}
