package settings

import org.json.JSONObject

/** The crash SDK's cloud settings, one JSON tree; a missing key reads as 0. */
object SettingsReader {
    @JvmStatic
    var settings = JSONObject()

    @JvmStatic
    fun getInt(vararg keys: String): Int {
        var node: JSONObject = settings
        for (key in keys.dropLast(1)) node = node.optJSONObject(key) ?: return 0
        return node.optInt(keys.last())
    }
}
