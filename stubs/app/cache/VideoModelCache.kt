// Stand-in for the video engine's video model store (TTVideoEngine, closed): the last model JSON
// fetched for each video, kept for this process.
package app.cache

import java.util.concurrent.ConcurrentHashMap

object VideoModelCache {
    class Entry(@JvmField val modelJson: String?)

    private val entries = ConcurrentHashMap<String, Entry>()

    @JvmStatic
    fun query(key: String?): Entry? = key?.let { entries[it] }

    @JvmStatic
    fun save(key: String, modelJson: String): Entry = Entry(modelJson).also { entries[key] = it }
}
