/*
 * Holds small login helpers: mapping channel codes to names and to a LoginChannel, a lock-guarded
 * 3-second repeat guard, building status strings, and reading a recent logcat dump into a JSON
 * array.
 */
package app.login.util

import android.os.SystemClock
import android.text.TextUtils
import app.ad.AdLogger
import app.crash.CrashReporter
import app.diagnostics.DiagnosticUtils
import app.diagnostics.LoginChannelType
import app.result.ResultStatus
import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2
import com.ralnevan.insight.runtime.ConfigManager
import com.dream.baselib.utils.AppKeyValueStore
import com.manager.LoginChannel
import org.json.JSONArray
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

/**
 * 登录管理类
 */
object LoginHelper {

    /**
     * //登录渠道
     */
    private const val TYPE_DEVICE = 0
    private const val TYPE_WECHAT = 1
    private const val TYPE_QQ = 2
    private const val TYPE_ONE = 3
    private const val TYPE_OTHER = 4

    var sourceTag : String? = null
    var isInitialized = false

    /**
     * 已经存储过渠道类型
     */
    val storeType: Int
        get() = AppKeyValueStore.getInt("LOGIN_TYPE", -1)

    /**
     * 渠道类型名称
     */
    fun getTypeName(type: Int): String {
            // Unlisted codes fall through the when and get an empty string, so 7 gives "" while 3
            // gives "PHONE_ONE".
            when (type) {
                TYPE_DEVICE -> return "DEVICE_NUM"
                TYPE_WECHAT -> return "WECHAT"
                TYPE_QQ -> return "QQ"
                TYPE_ONE -> return "PHONE_ONE"
                TYPE_OTHER -> return "PHONE"
            }
            return ""
        }

    var lastCallTime: Long = -1//防抖处理

    /**
     * Codes 3 and 4 share TERTIARY and 2 gives SECONDARY. Code 0, code 1 and any unlisted code
     * keep the starting DEFAULT.
     */
    fun getLoginChannel(type : Int) : LoginChannelType{
        var loginChannel : LoginChannel = LoginChannel.DEFAULT
        when (type) {
            TYPE_QQ -> loginChannel = LoginChannel.SECONDARY

             TYPE_ONE, TYPE_OTHER -> loginChannel = LoginChannel.TERTIARY

            TYPE_WECHAT -> loginChannel = LoginChannel.DEFAULT
        }
        return loginChannel
    }

    /**
     * Returns true when the last accepted call was under 3000 ms ago. A refused call leaves
     * lastCallTime alone, so only accepted calls restart the window. With an accepted call at
     * 10000, a call at 12500 is refused, and one at 13000 is accepted and becomes the new mark.
     */
    fun checkReuse(): Boolean {
        // Locking on the class makes the read, compare and write of lastCallTime a single step for
        // concurrent callers.
        synchronized(LoginHelper::class.java) {
            val now = SystemClock.elapsedRealtime()
            //小于3秒执行不了
            if (now - lastCallTime < 3 * 1000) {
                return true
            }
            lastCallTime = now
        }
        return false
    }

    /**
     * 封装状态码
     *
     * @param status 状态码
     * @param memo   说明
     * @param info   信息
     * @return 返回格式
     */
    fun getResult(status: Int, memo: String, info: String): String {
        // Status 1, memo "ok" and empty info give resultStatus={1};memo={ok};result={}.
        val sb = StringBuilder()
        sb.append("resultStatus={").append(status).append("};memo={").append(memo)
            .append("};result={").append(info).append("}")
        return sb.toString()
    }

    /**
     * 取消信息
     * 消息码
     *
     * @return 取消结果
     */
    fun getCancelResult(): String {
        // The CANCELED code is looked up again through fromCode, and the code and memo of the
        // returned entry are formatted with empty info.
        val code = ResultStatus.fromCode(ResultStatus.CANCELED.code)
        return getResult(code.code, code.memo, "")
    }

    /**
     * 获取Logcat日志
     *
     * @param second 延迟时间
     * @param filter 过滤类型
     * @return 日志行组成的json数组，失败时返回null
     */
    fun getLogcatData(second: Long, filter: String): JSONArray? {
        // The dump count and level come from the ConfigManager held in that field and are passed
        // straight to getLogcatFile.
        val manager: ConfigManager = O0O0ou166O0O0ou8bcu166_2.O0O0oŦO0O0oࢼŦ
        val validCount: Int = manager.getLogcatDumpCount()
        val level: Int = manager.getLogcatLevel()
        try {
            val path =
                DiagnosticUtils.getLogcatFile(validCount, level,
                    filter).absolutePath
            // SystemClock.sleep takes milliseconds and blocks the calling thread; a value of zero
            // or less skips the wait.
            if (second > 0) {
                SystemClock.sleep(second)
            }
            if (!TextUtils.isEmpty(path)) {
                var reader: BufferedReader? = null
                try {
                    //所有获取的日志
                    val array: JSONArray = JSONArray()
                    reader = BufferedReader(FileReader(path))
                    val file = File(path)
                    //只读取文件末尾的512000个字符
                    if (file.length() > 512000L) {
                        // For a file of 600000 bytes, 88000 is passed to skip, so reading starts
                        // part way in and the first collected line may be partial.
                        reader.skip(file.length() - 512000L)
                    }
                    var line: String? = null
                    // Each line, without its terminator, becomes one string element of the array,
                    // in file order.
                    while ((reader.readLine().also { line = it }) != null) {
                        array.put(line)
                    }
                    return array
                } catch (e: IOException) {
                    // An IOException is only printed. Control falls through to return null, and
                    // any lines already read are dropped.
                    e.printStackTrace()
                } finally {
                    AdLogger.closeQuietly(reader)
                }
            }
        } catch (e: Throwable) {
            // Failures from getLogcatFile, or any other exception not caught inside, are reported
            // here, and the method then returns null.
            CrashReporter.printException("NPTH_CATCH", e)
        }
        return null
    }
}
