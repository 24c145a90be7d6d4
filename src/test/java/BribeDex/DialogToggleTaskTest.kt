package BribeDex

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogToggleTaskTest {

    @Test
    fun showQueuesTheTimeoutOnceAndHideDropsItAndDismisses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = Handler(Looper.getMainLooper())
        val registry = AdapterRegistry(activity, handler)

        DialogToggleTask(registry, 0).run()
        val dialog = registry.paramMap
        assertTrue(dialog.isShowing)
        assertTrue(handler.hasMessages(1))
        handler.removeMessages(1)
        DialogToggleTask(registry, 0).run()
        assertSame(dialog, registry.paramMap)
        assertFalse(handler.hasMessages(1))

        handler.sendEmptyMessageDelayed(1, 10000L)
        DialogToggleTask(registry, 1).run()
        assertFalse(dialog.isShowing)
        assertFalse(handler.hasMessages(1))
    }
}
