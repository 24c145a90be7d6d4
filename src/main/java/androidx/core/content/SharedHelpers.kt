/*
 * Shared one-line helpers: a ConcurrentHashMap typed as MutableMap (it still rejects null keys and
 * values), two log calls at different levels and tags, and two hash steps whose Int math wraps on
 * overflow. Example: hashStep(true, 1, 31) is (1 + 1231) * 31 = 38192.
 */
package androidx.core.content

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** Outlined map, hash and log helpers that the app's classes share. */
object SharedHelpers {

    /** A new map that several threads may use at once. */
    @JvmStatic
    fun <K, V> newConcurrentMap(): MutableMap<K, V> = ConcurrentHashMap<K & Any, V & Any>() as MutableMap<K, V>

    /** Logs a labelled value. */
    @JvmStatic
    fun log(label: String, value: String?) {
        // Error level under tag "App", whereas the Any? overload logs at debug level under
        // "AppLog".
        android.util.Log.e("App", label + value)
    }

    /** One step of a message hash: (hash + text.hashCode()) * factor. */
    @JvmStatic
    fun hashStep(text: String, hash: Int, factor: Int): Int = (hash + text.hashCode()) * factor

    /** One step of a value hash: (hash + flag.hashCode()) * factor. */
    @JvmStatic
    fun hashStep(flag: Boolean, hash: Int, factor: Int): Int = (hash + flag.hashCode()) * factor

    /** Logs [prefix] followed by [value]. */
    @JvmStatic
    fun log(prefix: String, value: Any?) {
        Log.d("AppLog", prefix + value)
    }
}
