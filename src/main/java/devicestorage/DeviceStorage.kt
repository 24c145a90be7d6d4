/*
 * A singleton that gives the location of the device id file.
 */
package devicestorage

import com.dream.baselib.utils.AppConfigUtils
import java.io.File

/** Where the device id is kept: a file in the app's private files. */
class DeviceStorage private constructor() {
    /**
     * A getter, so each read builds a new File from the current context; nothing is created on
     * disk.
     */
    val idFile: File get() = File(AppConfigUtils.getContext().filesDir, "device_id")

    companion object {
        private val instance = DeviceStorage()

        @JvmStatic
        fun getInstance(): DeviceStorage = instance
    }
}
