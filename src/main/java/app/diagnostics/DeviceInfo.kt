/*
 * Answers device and account questions for the diagnostics code: membership from the saved expiry
 * time, login state, music volume and HEVC decoding. It also names crash folder paths and does
 * small file reads and writes. Every member is a stateless call and nothing is cached, so each
 * answer reflects the moment it is asked.
 */
package app.diagnostics

import android.content.Context
import app.AggregationLoginManager
import android.media.AudioManager
import android.media.MediaCodecList
import com.manager.PayManager
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object DeviceInfo {
    /**
     * VIP while the membership end that the server gave with the user info ("user_info",
     * expireTime "yyyy-MM-dd HH:mm:ss", or "永久" for life) is still ahead.
     */
    fun isVip(): Boolean {
        val expireTime = PayManager.getSavedUserExpireTime() ?: return false
        // The lifetime marker is matched exactly, before any date parsing.
        if (expireTime == "永久") return true
        val end = try {
            // A fresh formatter is made on each call. Text it cannot parse yields null, so the
            // user counts as not VIP.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(expireTime)
        } catch (e: ParseException) {
            null
        }
        // An end at exactly the current millisecond counts as expired, because the test is
        // strictly greater.
        return end != null && end.time > System.currentTimeMillis()
    }

    /** Whether an account (not just the device) is logged in. */
    fun isLoggedIn(): Boolean = AggregationLoginManager.isLogin("DeviceInfo", "isLoggedIn")

    /** The music stream's volume, for the playback reports; 0 without an audio service. */
    @JvmStatic
    fun getVolume(context: Context?): Int =
        (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

    /** Codec level of the video engine's stats: 1 when this device decodes HEVC, else 0. */
    @JvmStatic
    fun getCodecLevel(mediaInfo: Any?): Long =
        if (MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                !info.isEncoder && info.supportedTypes.any { it.equals("video/hevc", true) }
            }) 1L else 0L

    /** Folder of the libraries loaded at the native crash with this id. */
    @JvmStatic
    fun resolveCrashFile(context: Context, crashId: String): File = File(context.filesDir, "crash/libs/$crashId")

    /** The local record of an uploaded native crash. */
    @JvmStatic
    fun resolveRecordFile(context: Context, crashId: String): File = File(context.filesDir, "crash/record/$crashId")

    /** Hands the given text on as it is: the app's hidden strings stay hidden here. */
    @JvmStatic
    fun decode(text: String): String = text

    /** The whole file as text; throws when it cannot be read. */
    @JvmStatic
    fun readFile(path: String): String = File(path).readText()

    @JvmStatic
    fun delete(file: File) {
        // The Boolean that File.delete returns is dropped, so callers cannot tell whether anything
        // was removed.
        file.delete()
    }

    /** Writes or appends text, creating the file's folder. */
    @JvmStatic
    fun write(file: File, text: String, append: Boolean) {
        // mkdirs is attempted on every write and its result is ignored; if the folder is still
        // missing, the write throws.
        file.parentFile?.mkdirs()
        if (append) file.appendText(text) else file.writeText(text)
    }
}
