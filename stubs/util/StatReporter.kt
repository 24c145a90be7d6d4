// Stand-in for the closed ad SDK's statistics upload: events go to logcat (tag StatReporter),
// nothing is sent.
package util

import android.util.Log
import org.json.JSONObject

object StatReporter {
    fun sendEvent(name: String, params: JSONObject) {
        Log.i("StatReporter", "$name $params")
    }
}
