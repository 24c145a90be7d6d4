/*
 * Fetches a device id from a bound service. getResult binds with the given intent, and
 * onServiceConnected puts the binder into a one-slot queue. getResult then waits up to
 * reader.timeoutSeconds for it, passes it to reader.parse and unbinds. A refused bind, a timeout
 * or any thrown error all give null.
 */
package app.identity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Binds a vendor id service, waits for its binder and reads the id through the reader. */
class OauthCallbackData(
    private val context: Context,
    private val intent: Intent,
    private val reader: EventLogger
) : ServiceConnection {
    /**
     * Capacity one: a binder that arrives while another is still queued is dropped by offer.
     */
    private val binders = LinkedBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        service?.let { binders.offer(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    /** The id, or null when the service is missing, does not connect in time or fails. */
    fun getResult(): Any? {
        try {
            if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) return null
        } catch (e: Throwable) {
            return null
        }
        return try {
            binders.poll(reader.timeoutSeconds.toLong(), TimeUnit.SECONDS)?.let { reader.parse(it) }
        } catch (e: Throwable) {
            null
        } finally {
            try {
                // Reached only after a successful bind, whether polling timed out, parsing threw
                // or an id came back.
                context.unbindService(this)
            } catch (e: Throwable) {
            }
        }
    }

    /** The OAID and the tracking-limited flag. */
    @Suppress("UNCHECKED_CAST")
    fun fetch(): Pair<String?, Boolean>? = getResult() as? Pair<String?, Boolean>
}
