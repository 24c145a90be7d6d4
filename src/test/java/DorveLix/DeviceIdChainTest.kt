package DorveLix

import android.content.Context
import android.content.Intent
import app.identity.EventLogger
import org.junit.Assert.assertEquals
import org.junit.Test

class DeviceIdChainTest {
    private class MapProvider(next: DeviceIdProvider? = null) : DeviceIdProvider(next) {
        val store = HashMap<String, String?>()
        override fun createConnection(): EventLogger = throw UnsupportedOperationException()
        override fun createIntent(context: Context) = Intent()
        override fun loadValue(key: String) = store[key]
        override fun storeValue(key: String, value: String?) {
            store[key] = value
        }
    }

    /** A given id is stored; a later call without one gets the stored id; with neither, the fallback is stored. */
    @Test
    fun clientUdidIsStoredThenReused() {
        val provider = MapProvider()
        assertEquals("abc", provider.getClientUdid("abc", "fb"))
        assertEquals("abc", provider.store["clientudid"])
        assertEquals("abc", provider.getClientUdid("", "fb"))
        val fresh = MapProvider()
        assertEquals("fb", fresh.getClientUdid(null, "fb"))
        assertEquals("fb", fresh.store["clientudid"])
    }

    /** A chained provider decides the id, and the head keeps what it answered. */
    @Test
    fun chainedProviderDecidesTheId() {
        val tail = MapProvider().apply { store["clientudid"] = "t1" }
        val head = MapProvider(tail)
        assertEquals("t1", head.getClientUdid("", "fb"))
        assertEquals("t1", head.store["clientudid"])
    }
}
