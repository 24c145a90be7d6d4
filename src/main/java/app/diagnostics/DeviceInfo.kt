package app.diagnostics

import android.media.MediaCodecList
import com.dream.baselib.utils.AppKeyValueStore

object DeviceInfo {
    /** VIP while the stored membership end ("vip_expire_time", epoch millis) is in the future. */
    fun isVip(): Boolean = AppKeyValueStore.getLong("vip_expire_time", 0L) > System.currentTimeMillis()

    /** Codec level of the video engine's stats: 1 when this device decodes HEVC, else 0. */
    @JvmStatic
    fun getCodecLevel(mediaInfo: Any?): Long =
        if (MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                !info.isEncoder && info.supportedTypes.any { it.equals("video/hevc", true) }
            }) 1L else 0L
}
