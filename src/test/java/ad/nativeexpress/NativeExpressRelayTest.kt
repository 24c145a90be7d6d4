/*
 * Checks that NativeExpressAdEventRelay and AdapterRegistry turn ad view callbacks into
 * SparseArray messages handed to Function callbacks. List-level events go to the adapter's own
 * callback. Per-view events go to the callback of the item the adapter keeps for each loaded view,
 * and closing a view drops that item. The holder path covers a single loaded view and a render
 * failure.
 */
package ad.nativeexpress

import android.util.SparseArray
import androidx.test.core.app.ApplicationProvider
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeExpressRelayTest {

    /**
     * Reads the message code stored under key -99999987, which every asserted message carries.
     */
    private val SparseArray<Any?>.event get() = get(-99999987)

    @Test
    fun gdtCallbacksBecomeMediationEvents() {
        val views = List(2) { NativeExpressADView(ApplicationProvider.getApplicationContext()) }
        val listEvents = mutableListOf<SparseArray<Any?>>()
        val adapter = GdtNativeExpressAdapter { listEvents += it; null }
        val relay = NativeExpressAdEventRelay(adapter)
        relay.onADLoaded(views)
        assertEquals(60000, listEvents.single().event)
        assertEquals(2, (listEvents.single()[50015] as List<*>).size)

        val itemEvents = mutableListOf<SparseArray<Any?>>()
        // The per-view callback is attached only after load, so events before this line are not
        // captured in itemEvents.
        adapter.adItems!![views[0]]!!.callback = java.util.function.Function { itemEvents += it; null }
        relay.onRenderSuccess(views[0])
        relay.onADClicked(views[0])
        relay.onADClosed(views[0])
        assertEquals(listOf<Any?>(60017, 60004, 60006), itemEvents.map { it.event })
        assertEquals(listOf<Any?>(-1, -2), listOf(itemEvents[0][50014], itemEvents[0][50016]))
        // After onADClosed only views[1] still has an item, so closing a view removes its entry.
        assertEquals(setOf(views[1]), adapter.adItems!!.keys)
        relay.onNoAD(AdError(5004, "no fill"))
        assertEquals(60001, listEvents.last().event)

        val single = mutableListOf<SparseArray<Any?>>()
        val holder = NativeExpressAdHolder { single += it; null }
        AdapterRegistry(holder).onADLoaded(listOf(views[1]))
        assertSame(views[1], holder.adItem!!.adView)
        assertSame(holder.adItem, single.single()[50005])
        // A fresh AdapterRegistry around the same holder still delivers the failure to the
        // holder's callback.
        AdapterRegistry(holder).onRenderFail(views[1])
        assertTrue(single.last().event == 60001 && (single.last()[50001] as AdError).errorCode == 80001)
    }
}
