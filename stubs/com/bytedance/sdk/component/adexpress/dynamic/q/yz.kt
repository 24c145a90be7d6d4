// Stand-in for the closed Pangle ad SDK's dynamic-render media item (obfuscated names kept):
// it holds the media's content type.
package com.bytedance.sdk.component.adexpress.dynamic.q

class yz(private val type: String?) {
    class Media(private val type: String?) {
        fun getType(): String? = type
    }

    fun by(): Media = Media(type)
}
