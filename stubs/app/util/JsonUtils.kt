// Stand-in for the QQ Connect SDK's JSON helper (closed).
package app.util

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /** The answer's JSON object; an empty answer is an empty object. */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseJson(text: String?): JSONObject = if (text.isNullOrEmpty()) JSONObject() else JSONObject(text)
}
