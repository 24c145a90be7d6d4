// Stand-in for the closed PAI SDK core: the media calls of the in-process service.
package com.bytedance.sdk.pai.proguard.core

import com.bytedance.sdk.pai.IPAIMediaService
import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.model.PAIManifestReadRequest
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.model.PAIManifestWriteRequest
import com.bytedance.sdk.pai.model.PAIManifestWriteResult
import com.bytedance.sdk.pai.proguard.manifest.ManifestManager

class PAIMediaServiceImpl : IPAIMediaService {

    override fun readManifest(request: PAIManifestReadRequest, callback: IPAICallback<PAIManifestReadResult>) =
        ManifestManager.readManifest(request, callback)

    override fun asyncWriteManifest(request: PAIManifestWriteRequest, callback: IPAICallback<PAIManifestWriteResult>) =
        ManifestManager.writeManifest(request, callback)
}
