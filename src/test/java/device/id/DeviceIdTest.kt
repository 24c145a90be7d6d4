package device.id

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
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
        assertTrue(first.matches(Regex("[0-9a-f-]{36}")))
        assertEquals(first, DeviceIdManager.getDeviceId(context))
        DeviceIdManager.uuid = null
        DeviceIdManager.deviceId = ""
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "another-device")
        assertEquals(first, DeviceIdManager.getDeviceId(context))
    }
}
