/*
 * Checks that the buyers' list on VipShowActivity wraps back to its first item after it reaches
 * the last one. Before the test, the countdown service is bound through CountdownController,
 * because the page observes the countdown. The test then scrolls to the last item, lets 150 ms of
 * looper time pass and expects the first item at the top again.
 */
package com.evvidex.aiwdzs.activity

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.evvidex.aiwdzs.service.CountdownBinder
import com.evvidex.aiwdzs.service.CountdownController
import com.evvidex.aiwdzs.service.CountdownService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The VIP page's buyers' list scrolls by itself (DispatchRunnable task 25): past the last buyer it starts over. */
@RunWith(RobolectricTestRunner::class)
class VipBuyersScrollTest {
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Binds the countdown service as the app's start does, which the page's countdown observer needs. */
    @Before
    fun bindCountdown() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val service = Robolectric.setupService(CountdownService::class.java)
        // With this mapping, bindService hands back this service's binder; isBound is set to false
        // before attachService, in the same order bindCountdownService in VipPurchaseTest.kt uses.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CountdownService::class.java), CountdownBinder(service))
        CountdownController.isBound = false
        CountdownController.attachService(app)
        // 200 ms of looper time lets the bind's connection callback run before the page opens.
        idle(200)
    }

    @Test
    fun theBuyersListStartsOverOnceTheLastBuyerShows() {
        Backend.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), VipShowActivity::class.java)
        val page = Robolectric.buildActivity(VipShowActivity::class.java, intent).setup().get()
        val list = page.binding.rvHInfo
        val layout = list.layoutManager as LinearLayoutManager
        // Robolectric runs no smooth scroll, so the step forward is not seen here; the start over is.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.layout(0, 0, list.width, list.height)
        assertEquals(list.adapter!!.itemCount - 1, layout.findLastVisibleItemPosition())
        // After 150 ms the scheduled task has moved the list back to position 0, and a second
        // manual layout applies that move before the first visible item is read.
        idle(150)
        list.layout(0, 0, list.width, list.height)
        assertEquals(0, layout.findFirstVisibleItemPosition())
    }
}
