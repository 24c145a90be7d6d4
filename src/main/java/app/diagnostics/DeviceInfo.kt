package app.diagnostics

import android.media.MediaCodecList
import android.content.Context
import com.dream.baselib.utils.AppKeyValueStore
import java.io.File

object DeviceInfo {
    /** VIP while the stored membership end ("vip_expire_time", epoch millis) is in the future. */
    fun isVip(): Boolean = AppKeyValueStore.getLong("vip_expire_time", 0L) > System.currentTimeMillis()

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
}
