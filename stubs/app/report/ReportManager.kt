// Stand-in for the QQ Connect SDK's statistics reporter (closed): it keeps the reports waiting for
// a batch upload and packs them into the batch's form fields.
package app.report

import java.util.concurrent.Executor
import java.util.concurrent.ForkJoinPool
import org.json.JSONArray
import org.json.JSONObject
import sdklog.FileLogger

class ReportManager {
    @JvmField
    val pendingReports: MutableList<Map<String, String>> = ArrayList()

    /** Where the batch upload runs (BribeDex.TaskHandler type 7, message 1001). */
    @JvmField
    val executor: Executor = ForkJoinPool.commonPool()

    /** The pending reports as one "data" field (a JSON array of objects); null when none wait. */
    fun buildReportParams(): Map<String, String>? {
        if (pendingReports.isEmpty()) return null
        val data = JSONArray()
        for (report in pendingReports) data.put(JSONObject(report))
        return mapOf("data" to data.toString())
    }

    companion object {
        /** A trace of the SDK's own request: its name, start, costs and result code, to the log. */
        @JvmStatic
        fun reportTrace(name: String, startTime: Long, dnsCost: Long, detail: Any?, requestCost: Long, resultCode: Int) {
            FileLogger.logDebug("openSDK_LOG.ReportManager", "$name start=$startTime dns=$dnsCost request=$requestCost result=$resultCode ${detail ?: ""}")
        }
    }
}
