/*
 * Keeps the privacy consent state and opens the policy pages. checkPrivacy reads the
 * "privacy_agreed" flag that saveAgreementState writes to AppKeyValueStore. It then either runs
 * the callback at once or shows a PrivacyXPopup, whose buttons write that flag. openPrivacyPolicy
 * and openUserAgreement take their urls from the shared policyLinks field, which they read each
 * time they run.
 */
package com.dream.common.privacy

import android.app.Activity
import android.content.Intent
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.LogLevel
import com.dream.common.adn.AdManager
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.ui.activity.WebActivity
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import navconfig.AmapConfig
import navmanager.NavigationManagers
import logging.FileLogger

object PrivacyHelper {
    var policyFlag: Boolean = false
    /**
     * Both policy urls are read from this field at click time, so a value set after the popup
     * opens is still used; while it is null the pages get an empty url.
     */
    var policyLinks: PolicyLinksResponse? = null

    /**
     * Does nothing when the "amap_key" ext info is empty. Otherwise it prefers the Amap manager
     * when that class is present and falls back to the Huawei one.
     */
    fun initNavigation() {
        val navKey = AdManager.queryExtInfo("amap_key")
        if (navKey.isNotEmpty()) {
            try {
                val config = AmapConfig(navKey)
                AppConfigUtils.getContext()
                // Pick the navigation provider whose implementation is on the classpath
                if (AppKeyValueStore.isClassPresent("com.dream.navigation.amap.AmapNavigationManager")) {
                    NavigationManagers.initAmapNavigation()
                } else if (AppKeyValueStore.isClassPresent("com.dream.navigation.huawei.HuaweiNavigationManager")) {
                    NavigationManagers.initHuaweiNavigation()
                }
                AppLogger.getInstance().log(LogLevel.WARN, "MyApplication", "导航管理器初始化失败")
                if (FileLogger.consoleLogEnabled) {
                    Logger.t("MyApplication").w("导航管理器初始化失败")
                }
            } catch (exception: Exception) {
                // Any exception from building the config or starting a manager is logged and
                // swallowed, so the caller continues.
                FileLogger.logError("MyApplication", "初始化导航管理器时发生异常: ${exception.message}")
            }
        }
    }

    /** Runs [onAgreed] at once when the terms were agreed before, else after the consent popup. */
    fun checkPrivacy(activity: Activity, onAgreed: () -> Unit) {
        if (AppKeyValueStore.getBoolean("privacy_agreed", false)) {
            onAgreed()
            return
        }
        // Back press and outside touches are disabled, so the popup can close only through its
        // buttons. onAgreed travels inside the popup to the agree button.
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PrivacyXPopup(activity, onAgreed))
            .show()
    }

    /**
     * Writes under "privacy_agreed", the key checkPrivacy reads, so agreeing once skips the popup
     * on later checks.
     */
    fun saveAgreementState(agreed: Boolean) {
        AppKeyValueStore.putBoolean(agreed, "privacy_agreed")
        FileLogger.logDebug("隐私协议同意状态: $agreed")
    }

    /**
     * Starts WebActivity with "url" and "title" extras. If the start fails, the exception is
     * logged and not rethrown.
     */
    fun openPrivacyPolicy(activity: Activity) {
        try {
            val url = this.policyLinks?.privacyPolicy ?: ""
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "隐私政策")
            activity.startActivity(intent)
        } catch (e: Exception) {
            FileLogger.logErrorWithThrowable("打开隐私政策失败", e)
        }
    }

    /**
     * Works like openPrivacyPolicy, but uses the user agreement url and title.
     */
    fun openUserAgreement(activity: Activity) {
        try {
            val url = this.policyLinks?.userAgreement ?: ""
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "用户协议")
            activity.startActivity(intent)
        } catch (e: Exception) {
            FileLogger.logErrorWithThrowable("打开用户协议失败", e)
        }
    }
}
