// Stand-in for the closed app-link SDK's models: the event a link open reports, the result of an
// open, the model with its event config as one open request, revise data and a WeChat link.
package com.ss.android.ad.applinksdk.model

import com.ss.android.ad.applinksdk.core.AppLinkResultCallback
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicLong

class AppLinkEvent private constructor(
    val tag: String?, val label: String?, val isAd: Boolean, val ad: Any?, val extraValue: Long,
    val logExtra: String?, val refer: String?, val payload: Any?, val extra: JSONObject?,
    val enableV3Event: Boolean,
) {
    val category = "app_link"

    class AppLinkEventBuilder {
        private var tag: String? = null
        private var label: String? = null
        private var isAd = false
        private var ad: Any? = null
        private var groupId = 0L
        private var logExtra: String? = null
        private var refer: String? = null
        private var payload: Any? = null
        private var extra: JSONObject? = null
        private var enableV3Event = false

        fun setTag(tag: String?) = apply { this.tag = tag }
        fun setEventName(name: String?) = apply { label = name }
        fun setIsAd(isAd: Boolean) = apply { this.isAd = isAd }
        fun setAd(ad: Any?) = apply { this.ad = ad }
        fun setGroupId(groupId: Long) = apply { this.groupId = groupId }
        fun setLogExtra(logExtra: String?) = apply { this.logExtra = logExtra }
        fun setRefer(refer: String?) = apply { this.refer = refer }
        fun setPayload(payload: Any?) = apply { this.payload = payload }
        fun setExtra(extra: JSONObject?) = apply { this.extra = extra }
        fun setEnableV3Event(enable: Boolean) = apply { enableV3Event = enable }

        fun build() = AppLinkEvent(tag, label, isAd, ad, groupId, logExtra, refer, payload, extra, enableV3Event)
    }
}

class AppLinkResult(val status: Int, val code: Int) {
    val isSuccess: Boolean get() = status == Status.instance.success()

    class Status {
        fun success() = 1
        fun error() = 0

        companion object {
            val instance = Status()
        }
    }

    class AppLinkResultCodes {
        fun opened() = 0
        fun noContext() = 1
        fun nullIntent() = 2
        fun notSupported() = 3
        fun noActivity() = 4
        fun startFailed() = 5

        companion object {
            val codes = AppLinkResultCodes()
        }
    }
}

class NativeAppLinkModel(
    val appLinkModel: AppLinkModel,
    val eventConfig: EventConfig,
    private val id: Long = ids.incrementAndGet(),
    private val timestamp: Long = System.currentTimeMillis(),
) {
    var ad: Any? = null
    var actionConfig: SdkSettings? = null
    var callback: AppLinkResultCallback? = null

    fun getId() = id
    fun getTimestamp() = timestamp

    override fun toString(): String = JSONObject().put("id", id).put("timestamp", timestamp)
        .put("model", appLinkModel.toJson()).put("event_config", eventConfig.toJson()).toString()

    companion object {
        private val ids = AtomicLong(System.currentTimeMillis())

        fun fromJson(text: String?): NativeAppLinkModel? = runCatching {
            val json = JSONObject(text!!)
            NativeAppLinkModel(
                AppLinkModel.parse(json.getJSONObject("model"))!!,
                EventConfig.parse(json.getJSONObject("event_config"))!!,
                json.getLong("id"), json.getLong("timestamp"),
            )
        }.getOrNull()
    }
}

class AppLinkReviseInfo(val packageName: String?, val openUrl: String?, val logExtra: String?)

class WechatLinkModel(private val userName: String?, private var path: String?) {
    fun getUserName() = userName
    fun getPath() = path
    fun setPath(path: String?) {
        this.path = path
    }
}
