/*
 * Holds the data for one app link and moves it between JSON and an object. parse hands the JSON to
 * builderFromJson, which fills an AppLinkModelBuilder; build then checks the fields and fills in
 * defaults. toJson writes back with the same keys, but intent, openType, wechatLink, priority and
 * intentFlags are never written, so a toJson-then-parse round trip loses them. Validation only
 * reports messages and never rejects a model.
 */
package com.ss.android.ad.applinksdk.model

import android.content.Intent
import com.ss.android.ad.applinksdk.core.AppLinkSdk
import com.ss.android.ad.applinksdk.util.AppLinkLogger
import com.ss.android.ad.applinksdk.util.AppLinkUtils
import org.json.JSONObject

open class AppLinkModel {

    private var intent: Intent? = null
    private var logExtra: String? = ""
    private var openUrl: String? = ""
    private var packageName: String? = ""
    private var rawBackUrl: String? = ""

    private var cid: Long = 0L
    private var groupId: Long = 0L
    private var isAd: Boolean = true
    /**
     * Starts at 1 and is not read from JSON; only setOpenType or withOpenType change it.
     */
    private var openType: Int = 1
    private var wechatLink: WechatLinkModel? = null // for WECHAT
    private var fromLandingPage: Boolean = false
    private var autoJump: Boolean = false
    private var blocked: Boolean = false
    private var inAutoAllowList: Boolean = false
    private var priority: Int? = null
    /**
     * No member of this class changes this field, so getIntentFlags returns CLEAR_TOP combined
     * with NEW_TASK.
     */
    private var intentFlags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK

    fun setOpenType(openType: Int) {
        this.openType = openType
    }

    fun getCid(): Long {
        return cid
    }

    fun getGroupId(): Long {
        return groupId
    }

    fun getRawBackUrl(): String? {
        return rawBackUrl
    }

    fun setRawBackUrl(rawBackUrl: String?) {
        this.rawBackUrl = rawBackUrl
    }

    fun getWechatLink(): WechatLinkModel? {
        return wechatLink
    }

    /**
     * putOpt skips null values, so a null string field is left out, while the long and boolean
     * fields always appear. If a put throws, the error is reported and the partly filled object is
     * still returned.
     */
    fun toJson(): JSONObject {
        val json: JSONObject = JSONObject()

        try {
            json.putOpt("cid", cid)
            json.putOpt("group_id", groupId)
            json.putOpt("is_ad", isAd)
            json.putOpt("log_extra", logExtra)
            json.putOpt("open_url", openUrl)
            json.putOpt("package_name", packageName)
            json.putOpt("raw_back_url", rawBackUrl)
            json.putOpt("is_from_landing_page", fromLandingPage)
            json.putOpt("is_auto_jump", autoJump)
            json.putOpt("is_blocked", blocked)
            json.putOpt("in_auto_allow_list", inAutoAllowList)
        } catch (t: Exception) {
            AppLinkLogger.reportError(t, "AdAppData toJson")
        }

        return json
    }

    /**
     * Log output therefore shows only the subset that toJson writes.
     */
    override fun toString(): String {
        return toJson().toString()
    }

    fun getIntent(): Intent? {
        return intent
    }

    fun getOpenType(): Int {
        return openType
    }

    fun setIntent(intent: Intent?) {
        this.intent = intent
    }

    fun setOpenUrl(openUrl: String?) {
        this.openUrl = openUrl
    }

    fun setPackageName(packageName: String?) {
        this.packageName = packageName
    }

    fun getPriority(): Int? {
        return priority
    }

    fun setPriority(priority: Int?) {
        this.priority = priority
    }

    fun getIntentFlags(): Int {
        return intentFlags
    }

    fun setFromLandingPage(value: Boolean) {
        fromLandingPage = value
    }

    fun setAutoJump(value: Boolean) {
        autoJump = value
    }

    fun setBlocked(value: Boolean) {
        blocked = value
    }

    fun setLogExtra(logExtra: String?) {
        this.logExtra = logExtra
    }

    fun setInAutoAllowList(value: Boolean) {
        inAutoAllowList = value
    }

    fun isAd(): Boolean {
        return isAd
    }

    fun isInAutoAllowList(): Boolean {
        return inAutoAllowList
    }

    fun getLogExtra(): String? {
        return logExtra
    }

    fun getOpenUrl(): String? {
        return openUrl
    }

    fun getPackageName(): String? {
        return packageName
    }

    fun isFromLandingPage(): Boolean {
        return fromLandingPage
    }

    fun isAutoJump(): Boolean {
        return autoJump
    }

    fun isBlocked(): Boolean {
        return blocked
    }

    companion object AppLinkModelParser {
        /**
         * Returns null only for null input; any non-null JSON yields a model, even one whose
         * fields failed to read.
         */
        fun parse(json: JSONObject?): AppLinkModel? {
            return builderFromJson(json)?.build()
        }

        @JvmStatic
        private fun builderFromJson(json: JSONObject?): AppLinkModelBuilder? {
            // optBoolean gives false for a missing key, so a JSON without is_ad produces isAd
            // false even though the field starts at true. optString gives an empty string for a
            // missing key, which build treats as empty. The chain runs left to right: if a later
            // read throws, fields set before it keep their values and the rest stay at their
            // defaults.
            if (json != null) {
                val builder: AppLinkModelBuilder = AppLinkModelBuilder()
                try {
                    builder.withCid(
                        AppLinkUtils.parseLong(json, "cid")
                    ).withAd(
                        json.optBoolean("is_ad")
                    ).withGroupId(
                        AppLinkUtils.parseLong(json, "group_id")
                    ).withLogExtra(
                        json.optString("log_extra")
                    ).withOpenUrl(
                        json.optString("open_url")
                    ).withPackageName(
                        json.optString("package_name")
                    ).withRawBackUrl(
                        json.optString("raw_back_url")
                    ).withFromLandingPage(
                        json.optBoolean("is_from_landing_page")
                    ).withAutoJump(
                        json.optBoolean("is_auto_jump")
                    ).withBlocked(
                        json.optBoolean("is_blocked")
                    ).withInAutoAllowList(
                        json.optBoolean("in_auto_allow_list")
                    )
                } catch (t: Exception) {
                    AppLinkLogger.reportError(t, "AppLinkModel fromJson")
                }
                return builder
            }
            return null
        }
    }

    /**
     * Every with* call changes one shared model, and build returns that same instance rather than
     * a copy. A with* call made after build therefore still changes the returned model.
     */
    class AppLinkModelBuilder {
        private var model: AppLinkModel

        init {
            model = AppLinkModel()
        }

        fun withCid(cid: Long): AppLinkModelBuilder {
            model.cid = cid
            return this
        }

        fun withGroupId(groupId: Long): AppLinkModelBuilder {
            model.groupId = groupId
            return this
        }

        fun withRawBackUrl(rawBackUrl: String): AppLinkModelBuilder {
            model.setRawBackUrl(rawBackUrl)
            return this
        }

        fun withInAutoAllowList(inAllow: Boolean): AppLinkModelBuilder {
            model.setInAutoAllowList(inAllow)
            return this
        }

        fun withLogExtra(logExtra: String): AppLinkModelBuilder {
            model.setLogExtra(logExtra)
            return this
        }

        fun withOpenUrl(openUrl: String): AppLinkModelBuilder {
            model.setOpenUrl(openUrl)
            return this
        }

        fun withPackageName(packageName: String): AppLinkModelBuilder {
            model.setPackageName(packageName)
            return this
        }

        fun withFromLandingPage(value: Boolean): AppLinkModelBuilder {
            model.setFromLandingPage(value)
            return this
        }

        fun withAutoJump(value: Boolean): AppLinkModelBuilder {
            model.setAutoJump(value)
            return this
        }

        fun withAd(value: Boolean): AppLinkModelBuilder {
            // Assigns the private field directly, since the nested builder can reach it and no
            // public setter exists.
            model.isAd = value
            return this
        }

        fun withBlocked(value: Boolean): AppLinkModelBuilder {
            model.setBlocked(value)
            return this
        }

        fun withIntent(intent: Intent): AppLinkModelBuilder {
            model.setIntent(intent)
            return this
        }

        fun withOpenType(openType: Int): AppLinkModelBuilder {
            model.setOpenType(openType)
            return this
        }

        /**
         * A model with a wechatLink has its path filled from logExtra when empty, and returns
         * early, so rawBackUrl stays as set. Any other model is reported as invalid when cid is 0
         * or below or logExtra or openUrl is empty, but is returned anyway. Example: cid 0 with
         * open_url set reports the message, gets rawBackUrl AppLinkSdk.tag if it had none, and is
         * returned.
         */
        fun build(): AppLinkModel {
            if (model.getWechatLink() != null) {
                if (model.getWechatLink()!!.getUserName().isNullOrEmpty()) {
                    AppLinkLogger.reportMessage("WechatLinkModel not valid")
                }

                if (model.getWechatLink()!!.getPath().isNullOrEmpty()) {
                    model.getWechatLink()!!.setPath(model.getLogExtra())
                }
                // WeChat links are returned without defaulting the raw back url
                return model
            } else {
                if (model.getCid() <= 0 || model.getLogExtra().isNullOrEmpty() || model.getOpenUrl().isNullOrEmpty()) {
                    AppLinkLogger.reportMessage("AdAppLinkModel not valid")
                }
            }

            if (model.getRawBackUrl().isNullOrEmpty()) {
                model.setRawBackUrl(AppLinkSdk.tag)
            }
            return model
        }
    }
}
