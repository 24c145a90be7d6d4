/*
 * Its fields are global, shared by every caller in the process.
 */
package app.diagnostics

/** Shared flags and text checks of the diagnostics helpers. */
object TokenStore {
    @JvmField
    var initialized = false

    /** The ad slots bound to an adapter by name; no ad network is here, so none loads. */
    @JvmField
    val boundSlots = java.util.concurrent.ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun bindAdapter(context: android.content.Context, adSlot: Any?, adapterName: String) {
        // A null slot leaves the map alone, and binding the same adapter name again replaces the
        // earlier slot.
        if (adSlot != null) boundSlots[adapterName] = adSlot
    }

    /**
     * Null and zero-length text count as empty; whitespace does not.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
