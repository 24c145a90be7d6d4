// Stand-in for the closed tt_cnpa binding's utilities: its log with a level and its thread factory.
package com.bytedance.ttcnpa.utils

import android.util.Log
import java.util.concurrent.ThreadFactory

object Logger {
    /** Lines are written from this android.util.Log level upwards (INFO unless set). */
    @Volatile
    private var level = Log.INFO

    @JvmStatic
    fun setLevel(level: Int) {
        this.level = level
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        if (level <= Log.INFO) Log.i(tag, message)
    }
}

class CnpaThreadFactory : ThreadFactory {
    override fun newThread(task: Runnable): Thread = Thread(task, "tt_cnpa").apply { isDaemon = true }
}
