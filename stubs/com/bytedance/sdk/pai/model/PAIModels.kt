// Stand-in for the closed PAI SDK: the plain models that its public calls take and return.
package com.bytedance.sdk.pai.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

enum class PAIRole { System, Assistant, User }

class PAIChoice(@SerializedName("message") val message: PAIMessage)

/** An image as Base64 with its size in pixels. */
class PAIImageBase64(
    @JvmField val binaryDataBase64: String,
    @JvmField val width: Int,
    @JvmField val height: Int
)

class PAILogoInfo(
    @JvmField var addLogo: Boolean? = null,
    @JvmField var position: Int? = null,
    @JvmField var language: Int? = null,
    @JvmField var content: String? = null
)

/** A server default retry rule; timeout in milliseconds. */
class RetryDefaultCfg(val maxRetryCount: Int, val timeout: Long) {
    companion object {
        @JvmStatic
        fun toRetryConfig(cfg: RetryDefaultCfg): RetryConfig =
            RetryConfig.Builder().maxRetryCount(cfg.maxRetryCount).timeout(cfg.timeout).build()
    }
}

/** An image to read the provenance manifest from: Base64 data or a file path. */
class PAIManifestReadRequest(var binaryDataBase64: String? = null, var localPath: String? = null)

class PAIManifestReadResult {
    var errorCode: Int = 0
    var errorMsg: String? = null
    var info: JSONObject? = null
}

/** An image to write the provenance manifest into: Base64 data or a file path. */
class PAIManifestWriteRequest(var binaryDataBase64: String? = null, var localPath: String? = null)

class PAIManifestWriteResult {
    var errorCode: Int = 0
    var errorMsg: String? = null
    var localPath: String? = null
    val isSuccess: Boolean
        get() = errorCode == 0
}

/** The face swap result images as Base64. */
class PAIFaceSwapImageModel(var binaryDataBase64: List<String>? = null)
