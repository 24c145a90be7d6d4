/*
 * Collects crash and ANR diagnostics and offers small helper routines, all in one singleton
 * object. dumpProcessInfo drives the main path. It first has getLogcatFile write logcat output
 * through NativeImpl. When a flag on the imported holder object is set, it then asks NativeImpl to
 * fill maps, fds, meminfo and threads files in the dump directory, skipping any that already
 * exist. getAnrTraceFile and formatErrorStateInfo prepare ANR material, and getRomAdapter picks a
 * vendor adapter from Build.BRAND. Toast helpers post to the main handler, and postMessage keeps
 * the shown toast in the shared toast field so each new message cancels the previous one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.diagnostics

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2
import com.ralnevan.insight.nativecrash.NativeImpl
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AppConfigUtils

import huawei.HuaweiAdapter
import logging.FileLogger
import oppo.LenovoAdapter
import oppo.OppoAdapter
import rom.RomAdapter
import settings.SettingsReader
import util.IoUtils
import vivo.VivoAdapter
import xiaomi.XiaomiAdapter

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.yield

import kotlin.coroutines.CoroutineContext

object DiagnosticUtils {
    /**
     * Created lazily by getDateFormat and reused afterwards; since the field is a public var,
     * setting it to null makes the next call build a fresh format in the default locale.
     */
    var dateFormat: SimpleDateFormat? = null
    
    /**
     * 获取共享的日期格式（yyyy-MM-dd HH:mm:ss）
     */
    fun getDateFormat(): DateFormat {
        if (dateFormat == null) {
            dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        }
        return dateFormat!!
    }
    
    /**
     * Holds the toast last shown by postMessage so the next message can cancel it; it is written
     * only inside runnables posted to the main handler.
     */
    var toast: Toast? = null
    
    /**
     * Reads a system property by reflection on android.os.SystemProperties.get(String). If the
     * class or method can't be reached or the call throws, the error is swallowed and the initial
     * empty string is returned, so callers such as getRomAdapter test the result with
     * TextUtils.isEmpty rather than for null.
     */
    fun getSystemProperty(key: String): String? {
        var line: String? = ""
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", String::class.java)
            line = get.invoke(null, key) as String?
        } catch (ex: Throwable) { }
        return line
    }
    
    /**
     * Returns true only when all seven fields match by their string form. Two null tags both
     * become "null" and count as equal, a null field also matches a field holding the text "null",
     * and pid and uid compare as decimal text.
     */
    fun isSameErrorState(
        oldState: ActivityManager.ProcessErrorStateInfo,
        newState: ActivityManager.ProcessErrorStateInfo
    ): Boolean {
        if ("${oldState.condition}" != "${newState.condition}" || "${oldState.processName}" != "${newState.processName}") return false
        if ("${oldState.pid}" != "${newState.pid}" || "${oldState.uid}" != "${newState.uid}") return false
        if ("${oldState.tag}" != "${newState.tag}" || "${oldState.shortMsg}" != "${newState.shortMsg}") return false
        if ("${oldState.longMsg}" != "${newState.longMsg}") return false
        return true
    }
    
    fun formatErrorStateInfo(processErrorStateInfo: ActivityManager.ProcessErrorStateInfo): String {
        // When this flag on the holder object is false, the real fields are never read and a fixed
        // block saying ANR info is disabled is returned instead.
        if (!O0O0ou166O0O0ou8bcu166_2.`OOoOŽOOoOࣗŽ`) {
            return "|------------- processErrorStateInfo--------------|\n" +
                "disable anr info" + "\n" +
                "\"-----------------------end----------------------------\""
        }
        val condition = "condition: " + processErrorStateInfo.condition + "\n"
        val processName = "processName: " + processErrorStateInfo.processName + "\n"
        val pid = "pid: " + processErrorStateInfo.pid + "\n"
        val uid = "uid: " + processErrorStateInfo.uid + "\n"
        val tag = "tag: " + processErrorStateInfo.tag + "\n"
        val shortMsg = "shortMsg : " + processErrorStateInfo.shortMsg + "\n"
        val longMsg = "longMsg : " + processErrorStateInfo.longMsg + "\n"
        // Example: pid 1234 produces the line "pid: 1234", and a null longMsg prints as "longMsg :
        // null" because string concatenation turns null into that text.
        return "|------------- processErrorStateInfo--------------|\n" +
            condition +
            processName +
            pid +
            uid +
            tag +
            shortMsg +
            longMsg +
            "-----------------------end----------------------------"
    }
    
    // dump进程信息的工具方法
    fun dumpProcessInfo() {
        // Every Throwable, including one from native calls or file creation, is swallowed, so a
        // failure part-way leaves the later dumps undone without telling the caller.
        try {
            val configManager = O0O0ou166O0O0ou8bcu166_2.`O0O0oŦO0O0oࢼŦ`
            // The logcat dump runs first and regardless of the flag below; getLogcatFile skips the
            // native call when a non-empty logcat.txt already exists.
            getLogcatFile(
                configManager.logcatDumpCount,
                configManager.logcatLevel,
                O0O0ou166O0O0ou8bcu166_2.`O0O0oŦO0O0oࢼŦ`()
            )
            // Each of the four dumps below follows one pattern: a file is only created and filled
            // when it does not exist yet, so a repeated call on the same dump directory never
            // overwrites earlier output, and a failed createNewFile still passes the path to the
            // native writer.
            if (O0O0ou166O0O0ou8bcu166_2.`Oo0OOƂOo0OOஐƂ`) {
                var file = File(
                    DumpPaths.getDumpDir(O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`),
                    "maps.txt"
                )
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        // ignore
                    }
                    NativeImpl.`OOoOŽOOoOࣗŽ`(file.getAbsolutePath())
                }
                file = File(
                    DumpPaths.getDumpDir(O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`),
                    "fds.txt"
                )
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        // ignore
                    }
                    NativeImpl.`OOOoźOOOoօź`(file.getAbsolutePath())
                }
                file = File(
                    DumpPaths.getDumpDir(O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`),
                    "meminfo.txt"
                )
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        // ignore
                    }
                    NativeImpl.`O0ooŵO0ooॷŵ`(file.getAbsolutePath())
                }
                file = File(
                    DumpPaths.getDumpDir(O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`),
                    "threads.txt"
                )
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        // ignore
                    }
                    NativeImpl.`Oo00oƀOo00oરƀ`(file.getAbsolutePath())
                }
            }
        } catch (e: Throwable) {
            // ignore
        }
    }
    
    /**
     * Asks ActivityInfo.isTranslucentOrFloating, reached by reflection, about the activity's
     * styled values for the internal Window styleable; any reflection failure is logged under the
     * "ActivityFixUtils" tag and the method answers false.
     */
    fun isActivityTranslucent(activity: Activity): Boolean {
        var result = false
        try {
            val ra = activity.obtainStyledAttributes(
                Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
            )
            val cls = ActivityInfo::class.java
            val isTranslucentOrFloating =
                cls.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            isTranslucentOrFloating.isAccessible = true
            result = isTranslucentOrFloating.invoke(null, ra) as Boolean
            isTranslucentOrFloating.isAccessible = false
        } catch (e: Throwable) {
            FileLogger.logError("ActivityFixUtils", "isTranslucentOrFloating exception", e)
        }
        return result
    }
    
    /**
     * Invokes the undelivered element handler and reports any resulting
     * [UndeliveredElementException] to the exception handler of [context].
     */
    @OptIn(InternalCoroutinesApi::class)
    fun deliverUndelivered(
        onUndeliveredElement: (Any?) -> Unit,
        element: Any?,
        context: CoroutineContext,
    ) {
        // Passing null as the cause means any throw from the handler comes back wrapped in a new
        // UndeliveredElementException, which handleCoroutineException then routes to the context's
        // exception handling; a handler that returns normally leads to nothing being reported.
        val undeliveredException: Throwable? = invokeUndelivered(onUndeliveredElement, element, null)
        if (undeliveredException != null) {
            handleCoroutineException(context, undeliveredException)
        }
    }
    
    /**
     * Invokes the undelivered element handler. A failure is added as suppressed to [cause],
     * or wrapped in a new [UndeliveredElementException] when there is no [cause] or the
     * failure is already its cause.
     */
    fun invokeUndelivered(
        onUndeliveredElement: (Any?) -> Unit,
        element: Any?,
        cause: UndeliveredElementException?,
    ): UndeliveredElementException? {
        // Cases: the handler succeeds and cause is returned unchanged; it throws E with no cause
        // and a new wrapper around E is returned; cause C exists and C.cause is not E, so E is
        // suppressed on C and C returned; C.cause is E itself and a new wrapper is returned
        // instead.
        try {
            onUndeliveredElement(element)
        } catch (ex: Throwable) {
            // report exception that occurred during the handling of the original cause
            if (cause != null && cause.cause !== ex) cause.addSuppressed(ex)
            else return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        }
        return cause
    }
    
    /**
     * Puts the text on the system clipboard as a plain-text clip labelled "text", replacing the
     * current primary clip.
     */
    fun copyToClipboard(context: BaseActivity<*>, text: String) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", text)
        clipboardManager.setPrimaryClip(clipData)
    }
    
    /**
     * Always returns the anr_trace.txt path in the dump directory, whether or not the file ends up
     * existing, so callers must check exists() themselves.
     */
    fun getAnrTraceFile(): File {
        val file = File(
            DumpPaths.getDumpDir(O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`),
            "anr_trace.txt"
        )
        // An existing file is returned as is, so traces are copied at most once per dump
        // directory.
        if (file.exists()) {
            return file
        }
        // 使用traces.txt文件作为trace内容
        val setting = SettingsReader.getInt(
            "custom_event_settings",
            "npth_simple_setting",
            "anr_with_traces_txt"
        )
        // Only when the setting equals 1 is the system traces file copied; any other value leaves
        // anr_trace.txt uncreated.
        if (setting == 1) {
            var bufferedReader: BufferedReader? = null
            var bufferedWriter: BufferedWriter? = null
            try {
                val traceFile = File("/data/anr/traces.txt")
                if (!traceFile.exists()) {
                    return file
                }
                
                // 先创建父目录
                file.parentFile.mkdirs()
                
                // An IOException during the copy is ignored and the partly written file stays, so
                // a later call returns it through the exists check without copying again.
                bufferedReader = BufferedReader(FileReader(traceFile))
                bufferedWriter = BufferedWriter(FileWriter(file))
                // The limit counts characters, not bytes, and excludes the added newlines; it is
                // checked after writing, so the line that crosses it is kept. Example: after
                // 1,048,000 characters a 1,000-character line is written, the count reaches
                // 1,049,000 and copying stops.
                val maxFileSize = 1048576  // 1M
                var readSize = 0
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    val currentLine = line!!
                    bufferedWriter.write(currentLine)
                    bufferedWriter.write('\n'.code)
                    readSize += currentLine.length
                    if (readSize >= maxFileSize) {
                        break
                    }
                }
            } catch (e: IOException) {
                // ignore
            } finally {
                // Closing the writer flushes its buffer, so text still buffered reaches the file
                // only through this call.
                IoUtils.closeQuietly(bufferedReader)
                IoUtils.closeQuietly(bufferedWriter)
            }
        }
        return file
    }
    
    @JvmStatic
    fun showToast(context: Context, duration: Int, content: String) {
        // Posting to the main handler lets callers on any thread show a toast; unlike postMessage,
        // these toasts are not tracked, so one does not cancel another.
        AppConfigUtils.getMainHandler().post { Toast.makeText(context, content, duration).show() }
    }
    
    @JvmStatic
    fun postMessage(msg: String) {
        // One toast at a time: a new message replaces the one still showing.
        AppConfigUtils.getMainHandler().post {
            // This runs on the main thread, so reading and replacing the shared toast field here
            // does not race with other posted messages.
            toast?.cancel()
            toast = Toast.makeText(AppConfigUtils.getContext(), msg, Toast.LENGTH_SHORT).also { it.show() }
        }
    }

    /**
     * This and the aliases below all route to postMessage, so log and logInfo also show a short
     * toast rather than writing to a log.
     */
    @JvmStatic
    fun showToast(msg: String) = postMessage(msg)

    @JvmStatic
    fun showTip(msg: String) = postMessage(msg)

    @JvmStatic
    fun showToastMessage(msg: String) = postMessage(msg)

    @JvmStatic
    fun showMessage(msg: String) = postMessage(msg)

    @JvmStatic
    fun log(msg: String) = postMessage(msg)

    @JvmStatic
    fun logInfo(msg: String) = postMessage(msg)
    
    /**
     * Suspends once so other coroutines on the same dispatcher can run; yield also throws
     * CancellationException when the caller's job is already cancelled.
     */
    suspend fun yieldCoroutine() {
        yield()
    }
    
    /**
     * Dumps into the per-process directory named by process. An existing non-empty logcat.txt is
     * reused as is, while a missing or empty one is created and handed to the native writer with
     * the count and level as decimal strings.
     */
    fun getLogcatFile(dumpCount: Int, level: Int, process: String): File {
        val file = File(
            DumpPaths.getProcessDir(O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`, process),
            "logcat.txt"
        )
        if (file.exists() && file.length() > 0) {
            return file
        }
        file.parentFile.mkdirs()
        try {
            file.createNewFile()
        } catch (e: IOException) {
            // ignore
        }
        NativeImpl.`O000oŠO000o͗Š`(file.absolutePath, dumpCount.toString() + "", level.toString() + "")
        return file
    }
    
    
    /**
     * Takes the text between the first and second "=" and strips every double quote. Examples:
     * key="abc" gives abc; a=b=c gives b and drops c; key= splits into ["key", ""], the trailing
     * empty part is dropped and one element remains, giving null; a line without "=" also gives
     * null.
     */
    fun parseValue(line: String): String? {
        var value: String? = null
        val arrayLine = line.split("=".toRegex()).dropLastWhile { it.isEmpty() }
        if (arrayLine.size > 1) {
            value = arrayLine[1]
            if (value.contains("\"")) {
                value = value.replace("\"", "")
            }
        }
        return value
    }
    
    /**
     * Maps Build.BRAND, ignoring case, to an adapter; brands are tried in the order below and the
     * first match wins. Arguments differ per brand, e.g. XiaomiAdapter(7) for Xiaomi brands but
     * XiaomiAdapter(6) for nubia, and samsung gets HuaweiAdapter(6).
     */
    fun getRomAdapter(): RomAdapter? {
        val brand = Build.BRAND
        if (TextUtils.isEmpty(brand)) {
            return null
        }
        if (brand!!.equals("huawei", ignoreCase = true) || brand.equals(
                "honor",
                ignoreCase = true
            ) || brand.equals("华为", ignoreCase = true)
        ) {
            return HuaweiAdapter(5)
        } else if (brand.equals("xiaomi", ignoreCase = true) || brand.equals(
                "redmi",
                ignoreCase = true
            ) || brand.equals("meitu", ignoreCase = true) || brand.equals(
                "小米",
                ignoreCase = true
            ) || brand.equals("blackshark", ignoreCase = true)
        ) {
            return XiaomiAdapter(7)
        } else if (brand.equals("vivo", ignoreCase = true)) {
            return VivoAdapter(6)
        } else if (brand.equals("oppo", ignoreCase = true) || brand.equals(
                "oneplus",
                ignoreCase = true
            ) || brand.equals("realme", ignoreCase = true)
        ) {
            return OppoAdapter(0)
        } else if (brand.equals("lenovo", ignoreCase = true) || brand.equals(
                "zuk",
                ignoreCase = true
            )
        ) {
            // Lenovo and ZUK get a LenovoAdapter with both version-code flags cleared before it is
            // returned.
            val lenovoAdapter = LenovoAdapter()
            lenovoAdapter.appVersionCodeB = false
            lenovoAdapter.appVersionCodeA = false
            return lenovoAdapter
        } else if (brand.equals("nubia", ignoreCase = true)) {
            return XiaomiAdapter(6)
        } else if (brand.equals("samsung", ignoreCase = true)) {
            return HuaweiAdapter(6)
        } else {
            // Unlisted brands are probed for two Huawei build properties; a non-empty value for
            // either one returns HuaweiAdapter(5) whatever the brand name is.
            val KEY_EMUI_VERSION_CODE = "ro.build.version.emui"
            val getEmuiVersionPro = getSystemProperty(KEY_EMUI_VERSION_CODE)
            val HWBUILD_VERSION = "hw_sc.build.platform.version"
            val getHwVersionPro = getSystemProperty(HWBUILD_VERSION)
            
            // 任一属性存在即视为华为系统
            if (TextUtils.isEmpty(getEmuiVersionPro) && TextUtils.isEmpty(
                    getHwVersionPro
                )
            ) {
                // Only with both properties empty do meizu and mblu get VivoAdapter(5); every
                // other unlisted brand falls through to null.
                if (brand.equals("meizu", ignoreCase = true) || brand.equals(
                        "mblu",
                        ignoreCase = true
                    )
                ) {
                    return VivoAdapter(5)
                }
            } else {
                return HuaweiAdapter(5)
            }
        }
        return null
    }
}
