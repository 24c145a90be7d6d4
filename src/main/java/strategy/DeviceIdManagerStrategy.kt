package strategy

import android.util.Log
import com.orhanobut.logger.LogStrategy

/** Writes each formatted Logger line to logcat. */
class DeviceIdManagerStrategy : LogStrategy {
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "LOGS", message)
    }
}
