/*
 * Checks that DeviceIdManager keeps its device id in the file held by DeviceStorage, and checks
 * the OAID readers in DeviceIdHelper and DeviceIdManager. Clearing DeviceIdManager's uuid and
 * deviceId fields makes the next getDeviceId call go back to the file. The second test fakes a
 * system service with a local Binder that answers every transaction with a string built from the
 * transaction code.
 */
package device.id

import android.os.Binder
import android.os.Parcel
import android.provider.Settings
import selsaRia.DeviceIdHelper
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceIdTest {
    /** The id is kept in its file: the same across calls, and after a restart even if ANDROID_ID changed. */
    @Test
    fun deviceIdIsStableAcrossCallsAndStarts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val first = DeviceIdManager.getDeviceId(context)
        // 36 characters of hex digits and dashes is the length of a standard UUID string.
        assertTrue(first.matches(Regex("[0-9a-f-]{36}")))
        assertEquals(first, DeviceIdManager.getDeviceId(context))
        DeviceIdManager.uuid = null
        DeviceIdManager.deviceId = ""
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "another-device")
        assertEquals(first, DeviceIdManager.getDeviceId(context))
        // A half-written id file is written again instead of failing every lookup.
        val idFile = devicestorage.DeviceStorage.getInstance().idFile
        idFile.writeText(first.take(20))
        DeviceIdManager.uuid = null
        DeviceIdManager.deviceId = ""
        val renewed = DeviceIdManager.getDeviceId(context)
        assertTrue(renewed.matches(Regex("[0-9a-f-]{36}")))
        // The new id is written back to the same file, replacing the cut-off text.
        assertEquals(renewed, idFile.readText())
    }

    /** ASUS (type 2) and ZUI (type 3) read the id over their service binder; Nubia (6) finds no provider here; Huawei reads the OAID that the system settings hold. */
    @Test
    fun vendorOaidReaders() {
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface throws if the descriptor the proxy wrote does not match, so
                // code 3 must arrive under the first interface name and every other code under the
                // second.
                data.enforceInterface(if (code == 3) "com.asus.msa.SupplementaryDID.IDidAidlInterface" else "com.zui.deviceidservice.IDeviceidInterface")
                reply!!.writeNoException()
                reply.writeString("oaid-$code")
                return true
            }
        }
        val asus = DeviceIdHelper(2)
        // The reply shows the code each reader used: type 2 transacts with code 3, and type 3 with
        // code 1.
        assertEquals("oaid-3", asus.readOaid(asus.asDeviceIdInterface(service)))
        val zui = DeviceIdHelper(3)
        assertEquals("oaid-1", zui.readOaid(zui.asDeviceIdInterface(service)))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // No matching provider is installed under Robolectric, so type 6 gives null.
        assertNull(DeviceIdHelper(6).getOaid(context))
        Settings.Global.putString(context.contentResolver, "pps_oaid", "hw-oaid")
        // The OAID and the tracking-limit flag are read from these Settings.Global keys, and TRUE
        // must become isTrackingLimited.
        Settings.Global.putString(context.contentResolver, "pps_track_limit", "TRUE")
        val huawei = DeviceIdManager().getOpenIdInfo(context) as oaid.OpenIdResult
        assertEquals("hw-oaid", huawei.oaid)
        assertTrue(huawei.isTrackingLimited)
    }
}
