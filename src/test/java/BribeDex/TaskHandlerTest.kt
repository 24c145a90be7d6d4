package BribeDex

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskHandlerTest {

    @Test
    fun theAlipayPageTimeoutHidesItsLoadingDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = AdapterRegistry(activity, Handler(Looper.getMainLooper()))
        DialogToggleTask(registry, 0).run()
        assertTrue(registry.paramMap.isShowing)
        TaskHandler(registry, Looper.getMainLooper(), 0).sendEmptyMessage(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(registry.paramMap.isShowing)
    }
}
