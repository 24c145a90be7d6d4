/*
 * Shallow merge done in place: keys from the source overwrite the target's, and nested objects are
 * shared rather than copied.
 */
package com.bumptech.glide

import org.json.JSONObject

/** JSON helpers of GlideUtils' crash filters. */
object JsonUtils {
    /** Copies every key of [source] into [target], replacing what [target] held under that key. */
    @JvmStatic
    fun merge(target: JSONObject, source: JSONObject) {
        for (key in source.keys()) target.put(key, source.get(key))
    }
}
