// Stand-in for the crash SDK's custom crash body and crash folders (closed SDK internals).
package crashdata

import android.content.Context
import android.util.Log
import crashbody.CrashBody
import crashinfo.CrashBodyAssembler
import java.io.File

/** The body of a crash that the app reports itself: time, stack and the keys put on it. */
class CrashData private constructor(
    private val time: Long,
    private val context: Context?,
    private val error: Throwable
) : CrashBodyAssembler {
    private val extra = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): CrashData {
        extra[key] = value
        return this
    }

    override fun prepare() {}

    override fun fill(step: Int, body: CrashBody): CrashBody {
        if (step == 0) {
            body.put("crash_time", time).put("data", Log.getStackTraceString(error))
            context?.let { body.put("package", it.packageName) }
            for ((key, value) in extra) body.put(key, value)
        }
        return body
    }

    override fun afterFill(step: Int, body: CrashBody): CrashBody = body

    companion object {
        @JvmStatic fun create(time: Long, context: Context?, error: Throwable) = CrashData(time, context, error)
    }
}

object CrashPaths {
    /** The ALog folder of the app whose context is given. */
    @JvmStatic fun pathOf(context: Any?): File =
        File((context as? Context)?.filesDir ?: File(System.getProperty("java.io.tmpdir")), "npth/alog")
}
