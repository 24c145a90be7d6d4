// Stand-in for the closed PAI SDK's feature config: the mode switch and the retry rules of the
// RPC calls. It starts with no retry rules; settings from the server replace it (update).
package com.bytedance.sdk.pai.proguard.config

import com.bytedance.sdk.pai.model.RetryDefaultCfg
import org.json.JSONObject

object FeatureConfig {

    class RetryCfg(
        val retryIntervalMap: Map<String, Long> = emptyMap(),
        val retryErrorCodeList: List<String> = emptyList(),
        val retrySubRetList: List<String> = emptyList(),
        val defaultCfgMap: Map<String, RetryDefaultCfg> = emptyMap()
    )

    class Config(@JvmField val mode: Int = 0, val retryCfg: RetryCfg = RetryCfg())

    @Volatile
    private var config = Config()

    @JvmStatic
    fun getInstance(): FeatureConfig = this

    fun getConfig(): Config = config

    /** Reads "mode" and "retry_cfg" ({interval map, code list, sub ret list, default map}). */
    @JvmStatic
    fun update(settings: JSONObject) {
        val retry = settings.optJSONObject("retry_cfg") ?: JSONObject()
        fun strings(key: String) = retry.optJSONArray(key)?.let { a -> List(a.length()) { a.optString(it) } }.orEmpty()
        fun <V> map(key: String, value: (JSONObject, String) -> V) =
            retry.optJSONObject(key)?.let { o -> o.keys().asSequence().associateWith { value(o, it) } }.orEmpty()
        config = Config(
            settings.optInt("mode"),
            RetryCfg(
                map("retry_interval_map") { o, k -> o.optLong(k) },
                strings("retry_error_code_list"),
                strings("retry_sub_ret_list"),
                map("default_cfg_map") { o, k ->
                    val cfg = o.optJSONObject(k) ?: JSONObject()
                    RetryDefaultCfg(cfg.optInt("max_retry_count"), cfg.optLong("timeout"))
                }
            )
        )
    }
}
