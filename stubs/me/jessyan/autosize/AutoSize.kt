// Stand-in for AndroidAutoSize (not served by any registry here): screens keep the system's
// density, so the multi-process init only records that it ran.
package me.jessyan.autosize

import android.app.Application

object AutoSize {
    var initialized = false
        private set

    @JvmStatic
    fun initCompatMultiProcess(app: Application) {
        // AndroidAutoSize starts its screen adaptation in the calling process here; this stub only
        // sets initialized.
        initialized = true
    }
}
