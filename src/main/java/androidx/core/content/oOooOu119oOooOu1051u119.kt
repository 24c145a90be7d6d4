package androidx.core.content

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** Outlined collection helpers that the app's classes share. */
object oOooOu119oOooOu1051u119 {

    /** A new map that several threads may use at once. */
    @JvmStatic
    fun <K, V> `OOOoźOOOoօź`(): MutableMap<K, V> = ConcurrentHashMap<K & Any, V & Any>() as MutableMap<K, V>

    /** One step of a message hash: (hash + text.hashCode()) * factor. */
    /** Logs a labelled value. */
    @JvmStatic
    fun `Oo0o0ƄOo0o0కƄ`(label: String, value: String?) {
        android.util.Log.e("App", label + value)
    }

    @JvmStatic
    fun `oOoOŞoOoO๓Ş`(text: String, hash: Int, factor: Int): Int = (hash + text.hashCode()) * factor

    /** One step of a value hash: (hash + flag.hashCode()) * factor. */
    @JvmStatic
    fun `oOOooşoOOooವş`(flag: Boolean, hash: Int, factor: Int): Int = (hash + flag.hashCode()) * factor

    /** Logs [prefix] followed by [value]. */
    @JvmStatic
    fun `Oo0o0ƄOo0o0కƄ`(prefix: String, value: Any?) {
        Log.d("AppLog", prefix + value)
    }
}
