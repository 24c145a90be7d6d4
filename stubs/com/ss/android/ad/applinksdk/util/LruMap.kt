// Stand-in for the closed app-link SDK's LRU map: keeps the most recently used maxSize entries.
package com.ss.android.ad.applinksdk.util

open class LruMap<K, V>(initialCapacity: Int, private val maxSize: Int) :
    LinkedHashMap<K, V>(initialCapacity, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
