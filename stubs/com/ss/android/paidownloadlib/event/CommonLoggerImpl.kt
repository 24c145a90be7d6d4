// Stand-in for the closed ad download SDK's event logger: events go to logcat, nothing is sent.
package com.ss.android.paidownloadlib.event

import android.util.Log
import org.json.JSONObject

class CommonLoggerImpl private constructor() {
    fun logEvent(event: String, params: JSONObject?, extra: JSONObject?) {
        Log.d("CommonLoggerImpl", "$event $params $extra")
    }

    companion object {
        private val instance = CommonLoggerImpl()

        @JvmStatic
        fun getInstance() = instance
    }
}
