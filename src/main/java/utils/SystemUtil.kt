/*
 * Shared static helpers for crash-log file writing, gated console logging, ROM and vendor
 * detection, and reading system properties through getprop. logStackTrace turns a Throwable into
 * text and hands it to appendToLogFile. appendToLogFile writes only after LOG_PREFIX, LOG_DIR and
 * LOG_FILE_NAME have been set by other code. The console-logging methods print only while
 * statClass is true. The tagged variants also always forward the message to AppLogger.
 */
package utils

import crash.CrashReporter
import app.diagnostics.TokenStore
import errors.ExceptionHandler
import android.os.Build
import android.text.TextUtils
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.LogLevel
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.util.Locale

/**
 * <p>Description: 工具类</p>
 */
object SystemUtil {
    var LOG_PREFIX // 异常日志信息前缀
            = ""
    var LOG_DIR // 异常日志文件存放目录
            = ""
    var LOG_FILE_NAME // 异常日志文件名称
            = ""
    // 是否输出日志
    var statClass = true
    var loaded = false
    var crashReporter: CrashReporter? = null

    /**
     * A null throwable still writes one entry, an empty string, so the line holds only the prefix
     * and ", ".
     */
    @Synchronized
    fun logStackTrace(e: Throwable?) {
        val infos = ArrayList<String>()
        // 写入异常信息
        var info = ""
        if (null != e) {
            // 获取并写入异常堆栈信息
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            e.printStackTrace(printWriter)
            info = writer.toString()
        }
        infos.add(info)
        appendToLogFile(infos)
    }

    @Synchronized
    fun appendToLogFile(infos: ArrayList<String>) {
        // Nothing is written until both the file name and the prefix have been set.
        if (TokenStore.isEmpty(LOG_FILE_NAME) || TokenStore.isEmpty(LOG_PREFIX)) {
            return
        }
        // The line format is the prefix, then ", entry" for each entry, then a newline; for
        // example, prefix "P" with entries ["a","b"] gives "P, a, b\n".
        val builder = StringBuffer()
        builder.append(LOG_PREFIX)
        for (info in infos) {
            builder.append(", $info")
        }
        builder.append("\n")
        try {
            val dir = File(LOG_DIR)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val logFile = File(LOG_DIR, LOG_FILE_NAME)
            //创建新的文件
            if (!logFile.exists()) {
                logFile.createNewFile()
            }
            val logTotalLength = logFile.length()
            // 如果已有的日志和新的日志之和不超过50K,就往原来的文件中添加,否则覆盖之前的文件内容(单位 B)
            val maxSize = (50 * 1024).toLong()
            // builder.length counts characters, not bytes. For example, a 51,000-byte file plus a
            // 300-character entry gives 51,300, which is above 51,200, so the file is truncated
            // and holds only the new line.
            val fileWriter: Writer = if (logTotalLength + builder.length <= maxSize) {
                FileWriter(logFile, true)
            } else {
                FileWriter(logFile)
            }
            fileWriter.write(builder.toString())
            fileWriter.flush()
            fileWriter.close()
        } catch (e: Exception) {
        }
    }

    fun logDebug(msg: String) {
        if (statClass) {
            Logger.d(msg)
        }
    }

    /**
     * AppLogger receives the message regardless of statClass; only the console output depends on
     * it.
     */
    fun logDebugWithTag(tag: String, msg: String) {
        val logger = AppLogger.getInstance()
        logger.log(LogLevel.DEBUG, tag, msg)
        if (statClass) {
            Logger.t(tag).d(msg)
        }
    }

    fun logError(msg: String) {
        if (statClass) {
            Logger.e(msg)
        }
    }

    fun logErrorWithThrowable(msg: String, e: Exception) {
        if (statClass) {
            Logger.e(e, msg)
        }
    }

    fun logErrorWithTag(tag: String, msg: String) {
        val logger = AppLogger.getInstance()
        logger.log(LogLevel.ERROR, tag, msg)
        if (statClass) {
            Logger.t(tag).e(msg)
        }
    }

    /**
     * @description: 是否是荣耀手机
     */
    fun isHonor(): Boolean {
        // Brand is checked first, then manufacturer; a case-insensitive "honor" prefix on either
        // one gives true.
        if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.lowercase(Locale.getDefault())
                .startsWith("honor")
        ) {
            return true
        }
        return if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.lowercase(Locale.getDefault())
                .startsWith("honor")
        ) {
            true
        } else false
    }

    /**
     * @description: 是否是魅族手机
     */
    fun isFlyme(): Boolean {
        // && binds tighter than ||, so this is true if DISPLAY contains "Flyme" or if USER is
        // exactly "flyme".
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.contains("Flyme") || "flyme" == Build.USER
    }

    /**
     * @description: 是否为oppo手机
     */
    fun isOppo(): Boolean {
        return if (!TextUtils.isEmpty(Build.MANUFACTURER)) Build.MANUFACTURER.lowercase(Locale.getDefault())
            .contains("oppo") else false
    }

    /**
     * Returns the first line of getprop output. The result is null if the command prints nothing
     * or if any Throwable occurs, which is passed to ExceptionHandler.
     */
    fun getEmuiVersion(): String? {
        var emuiVersion: String? = null
        var reader: BufferedReader? = null
        try {
            val process =
                Runtime.getRuntime().exec("getprop ro.build.version.emui")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            emuiVersion = reader.readLine()
            reader.close()
        } catch (e: Throwable) {
            ExceptionHandler.handle(e)
        } finally {
            if (null != reader) {
                try {
                    reader.close()
                } catch (e: IOException) {
                }
            }
        }
        return emuiVersion
    }

    /**
     * Returns "" if exec fails before reading, and null if getprop prints nothing; failures are
     * not reported.
     */
    fun getSystemProperty(name: String): String? {
        var version: String? = ""
        var reader: BufferedReader? = null
        try {
            val process: Process
            process = Runtime.getRuntime().exec("getprop $name")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            version = reader.readLine()
            process.destroy()
        } catch (e: Throwable) {
        } finally {
            if (null != reader) {
                try {
                    reader.close()
                } catch (e: IOException) {
                }
            }
        }
        return version
    }

    /**
     * @description 是否为miui系统
     */
    fun isMiui(): Boolean {
        // The result depends only on whether the class can be loaded, because a loaded class
        // always has a non-empty name.
        var clz: Class<*>
        return try {
            clz = Class.forName("miui.os.Build")
            clz.name.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
