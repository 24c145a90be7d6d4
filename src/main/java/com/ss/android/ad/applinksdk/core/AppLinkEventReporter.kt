/*
 * Turns app-link outcomes into analytics events: clicks, opens, auto opens, deeplink success or
 * failure, returns to the app, and errors. Each public report method picks an event name and
 * optional extras, then calls reportEvent. reportEvent combines the model's event config with the
 * device and link fields from buildEventExtras into an AppLinkEvent. dispatchAdEvent then looks up
 * the registered AdEventService. If that service is the bridge reporter, the event goes to its
 * listener; otherwise the event is flattened into JSON for onAdEvent. dispatchEvent is a separate
 * path that stamps the app id and package name and sends through onEventV3.
 */
package com.ss.android.ad.applinksdk.core

import android.os.Build
import com.bytedance.android.ad.sdk.api.AdEventService
import com.bytedance.android.ad.sdk.service.getService
import com.ss.android.ad.applinksdk.bridge.AppLinkServiceLocator
import com.ss.android.ad.applinksdk.config.AppLinkConfig
import com.ss.android.ad.applinksdk.model.AppLinkEvent
import com.ss.android.ad.applinksdk.model.NativeAppLinkModel
import com.ss.android.ad.applinksdk.util.AppLinkLogger
import com.ss.android.ad.applinksdk.util.AppLinkUtils
import org.json.JSONObject

object AppLinkEventReporter {
    /**
     * The tag comes from AppLinkUtils.firstNonEmpty over the config tag and "embeded_ad". Extras
     * are merged from three sources: built fields, caller extras, then config extras. Any
     * exception thrown while building or dispatching is logged under "onEvent" and not rethrown,
     * so reporting cannot break the open flow that called it.
     */
    private fun reportEvent(eventName: String, extras: JSONObject?, nativeAppLinkModel: NativeAppLinkModel) {
        val s1 = AppLinkUtils.firstNonEmpty(nativeAppLinkModel.eventConfig.getTag(), "embeded_ad")
        try {
            dispatchAdEvent(
                AppLinkEvent.AppLinkEventBuilder()
                    .setTag(s1)
                    .setEventName(eventName)
                    .setIsAd(nativeAppLinkModel.appLinkModel.isAd())
                    .setAd(nativeAppLinkModel.ad)
                    .setGroupId(nativeAppLinkModel.appLinkModel.getGroupId())
                    .setLogExtra(nativeAppLinkModel.appLinkModel.getLogExtra())
                    .setRefer(nativeAppLinkModel.eventConfig.getRefer())
                    .setPayload(nativeAppLinkModel.eventConfig.getPayload())
                    .setExtra(AppLinkUtils.merge(buildEventExtras(nativeAppLinkModel), extras, nativeAppLinkModel.eventConfig.getExtra()))
                    .setEnableV3Event(nativeAppLinkModel.eventConfig.isEnableV3Event())
                    .build()
            )
        } catch (e1: java.lang.Exception) {
            AppLinkLogger.reportError(e1, "onEvent")
        }
    }

    private fun buildEventExtras(nativeAppLinkModel: NativeAppLinkModel): JSONObject {
        val obj = JSONObject()
        try {
            // applink_sdk is 2 only when the priority equals 2. A null priority, or any other
            // value such as 0 or 5, gives 1.
            val integer = nativeAppLinkModel.appLinkModel.getPriority()
            var i: Int
            if (integer != null) {
                val intValue: Int = integer
                i = 2
                if (intValue != 2) {
                    i = 1
                }
            } else {
                i = 1
            }
            obj.putOpt("applink_sdk", i)
            // putOpt skips null values, so a ROM name or version of null, which
            // NullDeviceInfoProvider returns, leaves that key out.
            obj.putOpt("android_int", Build.VERSION.SDK_INT)
            obj.putOpt("rom_name", AppLinkSdk.deviceInfoProvider.romName())
            obj.putOpt("rom_version", AppLinkSdk.deviceInfoProvider.romVersion())
            obj.putOpt("open_url", nativeAppLinkModel.appLinkModel.getOpenUrl())
            obj.putOpt("raw_back_url", nativeAppLinkModel.appLinkModel.getRawBackUrl())
            obj.putOpt("group_id", nativeAppLinkModel.appLinkModel.getGroupId())
            obj.putOpt("jump_type", nativeAppLinkModel.appLinkModel.getOpenType())
            obj.putOpt("is_from_lp", if (nativeAppLinkModel.appLinkModel.isFromLandingPage()) 1 else 0)
            obj.putOpt("if_auto_open", nativeAppLinkModel.appLinkModel.isAutoJump())
            // if_prevented is written only when the link is blocked, so a missing key means not
            // blocked.
            if (nativeAppLinkModel.appLinkModel.isBlocked()) {
                obj.putOpt("if_prevented", nativeAppLinkModel.appLinkModel.isBlocked())
            }
            // is_quick_app is set only when an open URL exists; with a null URL the key is absent.
            val s = nativeAppLinkModel.appLinkModel.getOpenUrl()
            if (s != null) {
                if (AppLinkUtils.isQuickAppUrl(s)) {
                    obj.putOpt("is_quick_app", 1)
                } else {
                    obj.putOpt("is_quick_app", 0)
                }
            }
            // With the default empty app info, use_new_chain reads false and is_code_refactor is
            // 0.
            if (AppLinkSdk.appInfoProvider.appInfo().optBoolean("use_new_chain", false)) {
                obj.putOpt("is_code_refactor", 1)
            } else {
                obj.putOpt("is_code_refactor", 0)
            }
            obj.putOpt("auto_intercept_mode", AppLinkConfig.AutoInterceptMode.mode())
            obj.putOpt("in_auto_intercept_allow_list", nativeAppLinkModel.appLinkModel.isInAutoAllowList())
        } catch (e1: java.lang.Exception) {
            // On an exception the fields put so far are still returned, so the event may carry a
            // partial set.
            e1.printStackTrace()
        }
        return obj
    }

    fun reportAutoOpen(nativeAppLinkModel: NativeAppLinkModel) {
        reportEvent("auto_open", null, nativeAppLinkModel)
    }

    fun reportOpen(nativeAppLinkModel: NativeAppLinkModel) {
        val s = nativeAppLinkModel.eventConfig.getOpenUrlAppLabel()
        // An empty JSONObject is passed rather than null, so the merge gets an object from the
        // caller side.
        reportEvent(s ?: "open_url_app", JSONObject(), nativeAppLinkModel)
    }

    fun dispatchEvent(label: String, obj: JSONObject?) {
        // A null payload sends nothing. Otherwise the caller's object is mutated by adding app_id
        // and package_name.
        if (obj == null) return
        obj.put("app_id", AppLinkSdk.appId)
        val context = AppLinkSdk.application
        // With no application, put with a null value removes package_name rather than storing
        // null.
        obj.put("package_name", context?.packageName)
        val service: AdEventService? = AppLinkServiceLocator.registry.getService(AdEventService::class.java)
        // When no AdEventService is registered, the event is silently dropped.
        if (service != null) {
            service.onEventV3(label, obj)
        }
    }

    fun reportOpenFail(url: String?, message: String?) {
        // If building the JSON throws, getOrNull yields null and dispatchEvent sends nothing. A
        // null message or URL just omits that key.
        val o = runCatching {
            JSONObject().putOpt("open_fail_message", message).putOpt("open_url", url)
        }
        dispatchEvent("bdal_applink_open_fail", o.getOrNull())
    }

    fun reportClick(nativeAppLinkModel: NativeAppLinkModel) {
        reportEvent("applink_click", null, nativeAppLinkModel)
    }

    fun reportUnityError(message: String, nativeAppLinkModel: NativeAppLinkModel) {
        val obj = JSONObject()
        // Exceptions here are ignored, so the applink_unity event is still reported, possibly
        // without msg or unity_label.
        try {
            obj.putOpt("msg", message)
            obj.putOpt("unity_label", "applink_sdk_error")
        } catch (e1: java.lang.Exception) {
        }
        reportEvent("applink_unity", obj, nativeAppLinkModel)
    }

    fun reportDeepLink(success: Boolean, nativeAppLinkModel: NativeAppLinkModel, obj: JSONObject?) {
        val s: String
        // Config labels override the defaults. For example, a null success label gives
        // "deeplink_success".
        if (success) {
            s = nativeAppLinkModel.eventConfig.getDeeplinkSuccessLabel() ?: "deeplink_success"
        } else {
            s = nativeAppLinkModel.eventConfig.getDeeplinkFailedLabel() ?: "deeplink_failed"
        }
        reportEvent(s, obj, nativeAppLinkModel)
    }

    fun reportAppBack(nativeAppLinkModel: NativeAppLinkModel, obj: JSONObject?) {
        reportEvent("open_appback", obj, nativeAppLinkModel)
    }

    private fun dispatchAdEvent(event: AppLinkEvent) {
        val service: AdEventService? = AppLinkServiceLocator.registry.getService(AdEventService::class.java)
        // When the service is the bridge reporter, the V3 flag picks onEventV3 or onEventV1. A
        // null listener drops the event.
        if (service is com.ss.android.ad.applinksdk.bridge.AppLinkEventReporter) {
            if (event.enableV3Event) {
                val listener = service.appLinkEventListener
                listener?.onEventV3(event)
            } else {
                val listener = service.appLinkEventListener
                listener?.onEventV1(event)
            }
        } else {
            try {
                val obj = JSONObject()
                obj.putOpt("refer", event.refer)
                // For ads, extra goes in as a string under ad_extra_data, next to log_extra. For
                // non-ads it goes under extra, and log_extra is not sent.
                if (event.isAd) {
                    if (event.extra != null) {
                        obj.putOpt("ad_extra_data", event.extra.toString())
                    }
                    if (event.logExtra != null) {
                        obj.putOpt("log_extra", event.logExtra)
                    }
                } else if (event.extra != null) {
                    val extra2 = event.extra
                    obj.putOpt("extra", extra2?.toString())
                }
                val o = event.payload
                // The payload is merged in only when it is a JSONObject; other payload types are
                // ignored.
                val object2 = if (o is JSONObject) AppLinkUtils.merge(obj, o) else obj
                // The JSON is built even when no service exists, but it is only sent if one is
                // registered.
                if (service != null) {
                    service.onAdEvent(event.tag, event.label, event.category, event.extraValue, object2)
                }
            } catch (e1: java.lang.Exception) {
                AppLinkLogger.reportError(e1, "AppLinkEventHandler onAdEvent")
            }
        }
    }
}
