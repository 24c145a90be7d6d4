package vip

import app.diagnostics.DeviceInfo

/** The gate of the paid features: a paid membership that has not expired. */
object VipState {
    fun isVip(): Boolean = DeviceInfo.isVip()
}
