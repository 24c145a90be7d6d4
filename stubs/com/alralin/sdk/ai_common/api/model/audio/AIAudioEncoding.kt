// Stand-in for the closed ai_common bot SDK: audio codecs of the speech service.
package com.alralin.sdk.ai_common.api.model.audio

enum class AIAudioEncoding(val value: String) {
    PCM("pcm");

    companion object {
        /** PCM for an unknown or missing codec name. */
        @JvmStatic
        fun fromValue(value: String?): AIAudioEncoding = values().firstOrNull { it.value == value } ?: PCM
    }
}
