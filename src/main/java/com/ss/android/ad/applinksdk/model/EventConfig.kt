/*
 * Holds the labels and settings for the events of one app link. The constructor is private, so
 * every instance comes from an EventConfigBuilder, either directly or through parse and
 * builderFromJson. build fills the four label fields with fixed defaults only when they are still
 * null. toJson writes everything except payload, which exists only in memory and must be attached
 * through withPayload.
 */
package com.ss.android.ad.applinksdk.model

import com.ss.android.ad.applinksdk.util.AppLinkLogger
import org.json.JSONObject

class EventConfig private constructor() {

    private var deeplinkSuccessLabel: String? = null
    private var deeplinkFailedLabel: String? = null
    private var openUrlAppLabel: String? = null
    private var tag: String? = null
    private var refer: String? = null
    /**
     * paramsJson, extraValue and openScene have no getters; they are read only by toJson.
     */
    private var paramsJson: String? = null
    private var extraValue: Int = 0
    private var enableV3Event: Boolean = false
    private var extra: JSONObject? = null
    private var openScene: Int = 0

    @Transient
    private var payload: Any? = null

    fun getDeeplinkSuccessLabel(): String? {
        return deeplinkSuccessLabel
    }

    fun getDeeplinkFailedLabel(): String? {
        return deeplinkFailedLabel
    }

    fun getOpenUrlAppLabel(): String? {
        return openUrlAppLabel
    }

    fun getTag(): String? {
        return tag
    }

    fun getRefer(): String? {
        return refer
    }

    fun isEnableV3Event(): Boolean {
        return enableV3Event
    }

    fun getExtra(): JSONObject? {
        return extra
    }

    fun getPayload(): Any? {
        return payload
    }

    fun setPayload(payload: Any?) {
        this.payload = payload
    }

    fun toJson(): JSONObject {
        val json: JSONObject = JSONObject()
        try {
            json.putOpt("deeplink_success_label", deeplinkSuccessLabel)
            json.putOpt("deeplink_failed_label", deeplinkFailedLabel)
            json.putOpt("open_url_app_label", openUrlAppLabel)
            json.putOpt("tag", tag)
            json.putOpt("refer", refer)
            json.putOpt("open_scene", openScene)
            json.putOpt("enable_v3_event", enableV3Event)
            // optJSONObject gives null for a missing or non-object extra, and putOpt then omits
            // the key.
            json.putOpt("extra", extra)
            json.putOpt("extra_value", extraValue)
            json.putOpt("params_json", paramsJson)
        } catch (t: Exception) {
            AppLinkLogger.reportError(t, "AppLinkEventConfig toJson")
        }
        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }

    companion object EventConfigParser {
        fun parse(json: JSONObject?): EventConfig? {
            return builderFromJson(json)?.build()
        }

        @JvmStatic
        fun builderFromJson(json: JSONObject?): EventConfigBuilder? {
            if (json != null) {
                val builder = EventConfigBuilder()
                try {
                    // optString never returns null, so labels in a parsed config are never null
                    // and build's defaults do not replace them; a missing key leaves an empty
                    // label. Missing open_scene and extra_value become 0.
                    builder.withDeeplinkSuccessLabel(
                        json.optString("deeplink_success_label")
                    ).withDeeplinkFailedLabel(
                        json.optString("deeplink_failed_label")
                    ).withOpenUrlAppLabel(
                        json.optString("open_url_app_label")
                    ).withTag(
                        json.optString("tag")
                    ).withRefer(
                        json.optString("refer")
                    ).withOpenScene(
                        json.optInt("open_scene")
                    ).withEnableV3Event(
                        json.optBoolean("enable_v3_event")
                    ).withExtra(
                        json.optJSONObject("extra")
                    ).withExtraValue(
                        json.optInt("extra_value")
                    ).withParamsJson(
                        json.optString("params_json")
                    )
                } catch (e: Exception) {
                    AppLinkLogger.reportError(e, "AppLinkEventConfig fromJson")
                }
                return builder
            }
            return null
        }
    }

    class EventConfigBuilder {
        private var config: EventConfig
        init {
            config = EventConfig()
        }

        fun withDeeplinkSuccessLabel(deeplinkSuccessLabel: String?): EventConfigBuilder {
            config.deeplinkSuccessLabel = deeplinkSuccessLabel
            return this
        }

        fun withDeeplinkFailedLabel(deeplinkFailedLabel: String?): EventConfigBuilder {
            config.deeplinkFailedLabel = deeplinkFailedLabel
            return this
        }

        fun withOpenUrlAppLabel(openUrlAppLabel: String?): EventConfigBuilder {
            config.openUrlAppLabel = openUrlAppLabel
            return this
        }

        fun withTag(tag: String?): EventConfigBuilder {
            config.tag = tag
            return this
        }

        fun withRefer(refer: String?): EventConfigBuilder {
            config.refer = refer
            return this
        }

        fun withOpenScene(openScene: Int): EventConfigBuilder {
            config.openScene = openScene
            return this
        }

        fun withExtraValue(extraValue: Int): EventConfigBuilder {
            config.extraValue = extraValue
            return this
        }

        fun withParamsJson(paramsJson: String?): EventConfigBuilder {
            config.paramsJson = paramsJson
            return this
        }

        fun withEnableV3Event(enableV3Event: Boolean): EventConfigBuilder {
            config.enableV3Event = enableV3Event
            return this
        }

        fun withExtra(extra: JSONObject?): EventConfigBuilder {
            config.extra = extra
            return this
        }

        fun withPayload(payload: Any?): EventConfigBuilder {
            config.setPayload(payload)
            return this
        }

        /**
         * Defaults go through this builder's own with* calls and change the same instance that is
         * returned. Example: a builder given only withTag("x") returns labels "deeplink_success",
         * "deeplink_failed" and "open_url_app" with tag still "x". An empty string counts as set
         * and is kept.
         */
        fun build(): EventConfig {
            if (config.getDeeplinkSuccessLabel() == null) {
                withDeeplinkSuccessLabel("deeplink_success")
            }

            if (config.getDeeplinkFailedLabel() == null) {
                withDeeplinkFailedLabel("deeplink_failed")
            }

            if (config.getOpenUrlAppLabel() == null) {
                withOpenUrlAppLabel("open_url_app")
            }

            if (config.getTag() == null) {
                withTag("embeded_ad")
            }

            return config
        }
    }
}
