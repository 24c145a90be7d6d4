// Stand-in for the QQ Connect SDK's server-side settings (closed). No settings are fetched from
// QQ here, so each app id's settings stay empty and every number reads 0.
package app.util

import android.content.Context
import org.json.JSONObject

class OpenConfig private constructor() {
    private val values = JSONObject()

    fun getInt(key: String): Int = values.optInt(key)

    companion object {
        private val configs = HashMap<String, OpenConfig>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?, appId: String?): OpenConfig = configs.getOrPut(appId ?: "") { OpenConfig() }
    }
}
