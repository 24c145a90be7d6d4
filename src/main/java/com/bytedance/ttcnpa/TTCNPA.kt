/*
 * Process-wide entry point that reads and writes cnpa manifests through a native-backed manager.
 * init stores the host dependencies, picks an executor and creates the manager, then queues
 * manager setup on that executor. readAsync, writeAsync and releaseManagerAsync queue their work
 * behind that setup. Each read or write is timed, reported to the host as an event with cost and
 * error fields, and then delivered to the callback on the executor thread. Calls made before init
 * get an immediate -1 error through the callback.
 */
package com.bytedance.ttcnpa

import android.os.SystemClock
import com.bytedance.ttcnpa.utils.CnpaThreadFactory
import com.bytedance.ttcnpa.utils.Logger
import java.io.File
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.json.JSONObject

object TTCNPA {
    private const val TAG = "TTCNPA"

    @Volatile
    lateinit var mTtCnpaDepend: ITTCNPADepend

    /**
     * 初始化 sdk
     * @param depend 依赖
     */
    fun init(depend: ITTCNPADepend) {
        // A second init is ignored, so the first depend, executor and manager stay in place for
        // the life of the process.
        if (::mTtCnpaDepend.isInitialized) {
            return
        }

        mTtCnpaDepend = depend

        if (mTtCnpaDepend.isDebug) {
            Logger.setLevel(3)
        }

        // With the default one-thread pool, tasks run one at a time in submission order, so setup
        // finishes before any queued read or write starts.
        mExecutor =
            if (mTtCnpaDepend.executor != null) mTtCnpaDepend.executor!! else ScheduledThreadPoolExecutor(1, CnpaThreadFactory())

        // A missing storage path or version name is passed as an empty string.
        mTtCnpaManager = newManager("", mTtCnpaDepend.storagePath ?: "", mTtCnpaDepend.versionName ?: "")

        mExecutor.submit(Runnable {
            // The temp dir is resolved on the executor and may be an empty string if the directory
            // could not be prepared.
            initManager(getCnpaTmpDir())
            mTtCnpaManager.initManager()
        })
    }

    /**
     * 异步读取 cnpa
     * @param filePath 读取文件路径
     * @param callback 结果回调
     */
    fun readAsync(filePath: String, callback: TtCnpaCallback) {
        if (checkInitialized(callback) != null) {
            return
        }

        // The callback fires on the executor thread, not on the caller's thread.
        mExecutor.submit(Runnable { readSync(filePath, callback) })
    }

    /**
     * 同步读取并写入 callback
     * @param filePath 读取文件路径
     * @param callback 结果回调
     */
    private fun readSync(filePath: String, callback: TtCnpaCallback): TtCnpaResult {
        val payload = JSONObject()
        val beginTime = SystemClock.uptimeMillis()
        val result = mTtCnpaManager.readManifest(filePath, false)

        // The event is reported before the callback runs, so the host still receives it if the
        // callback throws.
        reportResult("cnpa_read", callback, payload, beginTime, result)
        return result
    }

    /**
     * 异步写入 cnpa
     * @param inputFilePath 读取文件路径
     * @param outputFilePath 输出文件路径
     * @param manifest 写入字段
     * @param callback 结果回调
     */
    fun writeAsync(
        inputFilePath: String,
        outputFilePath: String,
        manifest: TtCnpaManifest,
        callback: TtCnpaCallback
    ) {
        if (checkInitialized(callback) != null) {
            return
        }

        mExecutor.submit(Runnable { writeSync(inputFilePath, outputFilePath, manifest, callback) })
    }

    /**
     * 同步写入并回调
     * @param inputFilePath 读取文件路径
     * @param outputFilePath 输出文件路径
     * @param manifest 写入字段
     * @param callback 结果回调
     */
    private fun writeSync(
        inputFilePath: String,
        outputFilePath: String,
        manifest: TtCnpaManifest,
        callback: TtCnpaCallback
    ): TtCnpaResult {
        val payload = JSONObject()
        val beginTime = SystemClock.uptimeMillis()

        val result = mTtCnpaManager.writeManifestManually(inputFilePath, outputFilePath, manifest)

        reportResult("cnpa_write", callback, payload, beginTime, result)
        return result
    }

    /** Releases the native manager on the executor, after the reads and writes queued before it. */
    @JvmStatic
    fun releaseManagerAsync() {
        // Before init there is no executor, so nothing is queued.
        if (!::mTtCnpaDepend.isInitialized) return
        // A manager that does not implement Disposable is left as it is.
        mExecutor.submit(Runnable { (mTtCnpaManager as? Disposable)?.release() })
    }

    private fun reportResult(
        functionName: String,
        callback: TtCnpaCallback?,
        payload: JSONObject,
        beginTime: Long,
        result: TtCnpaResult
    ) {
        // Cost uses uptimeMillis, which excludes deep sleep: begin 1000 and end 1250 give a cost
        // of 250.
        val cost = SystemClock.uptimeMillis() - beginTime
        payload.put("cost", cost)
        payload.put("error_code", result.errorCode)
        payload.put("error_desc", result.errorDesc)

        reportEvent(functionName, payload)

        // errorCode is converted to Int before it reaches the callback.
        callback?.onResult(result.errorCode.toInt(), result.errorDesc, result.resultManifest, result.rawJsonManifest)

        Logger.log(
            TAG,
            "write callback: code:" + result.errorCode + ", desc:" + result.errorDesc + ", manifest:" + result.resultManifest,
        )
    }

    private fun reportEvent(event: String, content: JSONObject) {
        mTtCnpaDepend.report(event, content.toString())
        Logger.log(TAG, "report type:$event, content:$content")
    }

    private fun getCnpaTmpDir(): String {
        // The directory lives under the app cache dir, so the system may clear it.
        val cnpaTmpDir = File(mTtCnpaDepend.context2.cacheDir, "/ttcnpa_cache/")

        if (!cnpaTmpDir.exists()) {
            // mkdir creates only the last level, so this relies on cacheDir already existing.
            if (!cnpaTmpDir.mkdir()) {
                return ""
            }
        } else if (!cnpaTmpDir.isDirectory) {
            // A plain file with this name is deleted and replaced by a directory; any failure
            // returns an empty path.
            if (!cnpaTmpDir.delete() || !cnpaTmpDir.mkdir()) {
                return ""
            }
        }

        return cnpaTmpDir.path
    }

    private fun checkInitialized(callback: TtCnpaCallback?): TtCnpaResult? {
        if (!::mTtCnpaDepend.isInitialized) {
            callback?.onResult(-1, "Must init first", null, null)
            // The result carries an all-empty manifest; the async callers only check whether it is
            // null.
            return TtCnpaResult(-1, "Must init first", TtCnpaManifest("", "", "", "", "", "", ""), "")
        }

        return null
    }

    /**
     * Both fields are set by init, and reading them earlier throws; this is why public calls check
     * mTtCnpaDepend first.
     */
    private lateinit var mExecutor: ScheduledExecutorService

    private lateinit var mTtCnpaManager: TtCnpaManagerInterface
}
