/*
 * Classifies the active network; fromSubtype maps a TelephonyManager network subtype to its mobile
 * generation.
 */
package app.login.util

import android.telephony.TelephonyManager

/** Kind of the active network. */
enum class NetworkType {
    NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, MOBILE;

    companion object {
        /** Mobile generation from a TelephonyManager network subtype. */
        @JvmStatic
        fun fromSubtype(subtype: Int): NetworkType = when (subtype) {
            // fromSubtype never returns NONE or WIFI, so the caller must pick those from the
            // connection type. Any subtype not listed, NETWORK_TYPE_UNKNOWN included, falls to the
            // generic MOBILE.
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> MOBILE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> MOBILE_3G
            TelephonyManager.NETWORK_TYPE_LTE -> MOBILE_4G
            TelephonyManager.NETWORK_TYPE_NR -> MOBILE_5G
            else -> MOBILE
        }
    }
}
