// Stand-in for the QQ Connect SDK's server-side settings (closed). No settings are fetched from
// QQ here, so each app id's settings stay empty and every number reads 0.
package app.util

import android.content.Context
import org.json.JSONObject

class OpenConfig private constructor() {
    private val values = JSONObject()

    /** 0 once no update of the settings runs. */
    @JvmField
    var updateState = 0

    fun getInt(key: String): Int = values.optInt(key)

    companion object {
        private val configs = HashMap<String, OpenConfig>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?, appId: String?): OpenConfig = configs.getOrPut(appId ?: "") { OpenConfig() }

        /** Keeps the settings QQ's server sent (none arrive here: its HTTP client refuses). */
        @JvmStatic
        fun saveConfig(config: OpenConfig, json: JSONObject?) {
            json?.keys()?.forEach { config.values.put(it, json.get(it)) }
        }
    }
}
