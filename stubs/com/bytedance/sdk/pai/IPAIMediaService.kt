// Stand-in for the closed PAI SDK core: the media calls of the service (provenance manifest).
package com.bytedance.sdk.pai

import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.model.PAIManifestReadRequest
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.model.PAIManifestWriteRequest
import com.bytedance.sdk.pai.model.PAIManifestWriteResult

interface IPAIMediaService {

    /** Reads the provenance manifest of an image (ManifestManager). */
    fun readManifest(request: PAIManifestReadRequest, callback: IPAICallback<PAIManifestReadResult>)

    /** Writes the provenance manifest into an image; the result names the written file. */
    fun asyncWriteManifest(request: PAIManifestWriteRequest, callback: IPAICallback<PAIManifestWriteResult>)
}
