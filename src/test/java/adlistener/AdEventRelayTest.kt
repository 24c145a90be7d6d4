/*
 * Drives AdEventListener through receive, click and no-fill callbacks. It checks the messages one
 * shared Function records, reading each one's code under key -99999987.
 */
package adlistener

import android.util.SparseArray
import com.qq.e.comm.util.AdError
import nativeexpress.AdErrorWrapper
import nativeexpress.RewardAdItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class AdEventRelayTest {
    /** A GDT reward video's load, click and failure reach GroMore's callbacks as event messages. */
    @Test
    fun rewardVideoEventsReachGroMoreCallbacks() {
        val events = mutableListOf<SparseArray<Any?>>()
        val record = Function<SparseArray<Any?>, Any?> { events.add(it); null }
        val item = RewardAdItem().apply { callback = record }
        val listener = AdEventListener(item, 9)
        listener.onADReceive()
        assertEquals(60008, events[0][-99999987])
        assertSame(item.info, events[0][50005])
        // onADReceive hands over item.info. Its callback is pointed at the same recorder here so
        // that the later click lands in the same list.
        item.info!!.callback = record
        listener.onADClicked()
        assertEquals(60004, events[1][-99999987])
        listener.onNoAD(AdError(5004, "no fill"))
        assertEquals(60001, events[2][-99999987])
        // The AdError code 5004 is carried into the message inside an AdErrorWrapper stored under
        // key 50006.
        assertEquals(5004, (events[2][50006] as AdErrorWrapper).code)
    }
}
