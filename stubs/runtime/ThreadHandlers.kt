// Stand-in for the crash SDK's runtime helpers (closed SDK internals): its worker thread, its
// init switches and its folder helpers.
package runtime

import android.os.Message
import java.io.File

object ThreadHandlers {
    private var worker: MessageQueueHandler? = null

    /** The SDK's worker; its thread starts on first use. */
    @JvmStatic @Synchronized fun handler(): MessageQueueHandler =
        worker ?: MessageQueueHandler().also { worker = it; it.start("npth_worker") }
}

object LoginCallback {
    @JvmField @Volatile var initialized = false
    @JvmField @Volatile var configMethod = false
}

object DirUtils {
    @JvmStatic fun exists(dir: File): Boolean = dir.exists()
    @JvmStatic fun create(dir: File): Boolean = dir.mkdirs()
}

/** A message queued for a later time (uptime) before the worker's thread ran. */
class MessageEntry(@JvmField val message: Message, @JvmField val time: Long)
