package app.diagnostics

import com.dream.baselib.utils.AppKeyValueStore

object DeviceInfo {
    /** VIP while the stored membership end ("vip_expire_time", epoch millis) is in the future. */
    fun isVip(): Boolean = AppKeyValueStore.getLong("vip_expire_time", 0L) > System.currentTimeMillis()
}
