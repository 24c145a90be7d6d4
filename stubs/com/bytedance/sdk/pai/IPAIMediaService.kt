// Stand-in for the closed PAI SDK core: the media calls of the service (face swap, provenance
// manifest, speech connections).
package com.bytedance.sdk.pai

import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.interfaces.IPAIAsrConnection
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection
import com.bytedance.sdk.pai.model.PAIFaceSwapImageModel
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.asr.PAIASRConfig
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest
import com.bytedance.sdk.pai.model.PAIManifestReadRequest
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.model.PAIManifestWriteRequest
import com.bytedance.sdk.pai.model.PAIManifestWriteResult

interface IPAIMediaService {

    /**
     * Swaps the face of the first image (binaryDataBase64[0]) with the template image (index 1);
     * the callback runs on a background thread with the result as JPEG Base64, or with -6 when
     * the first image is not an image.
     */
    fun faceSwap(request: PAIFaceSwapRequest, callback: IPAICallback<PAIFaceSwapImageModel>)

    /** Reads the provenance manifest of an image (ManifestManager). */
    fun readManifest(request: PAIManifestReadRequest, callback: IPAICallback<PAIManifestReadResult>)

    /** Writes the provenance manifest into an image; the result names the written file. */
    fun asyncWriteManifest(request: PAIManifestWriteRequest, callback: IPAICallback<PAIManifestWriteResult>)

    /**
     * Generates an image from request.prompt at the configured size; the listener runs on a
     * background thread with a PAIText2ImageCompletionsResp payload naming the written file.
     */
    fun text2ImageCompletions(
        unlockModel: com.bytedance.sdk.pai.model.PAIUnlockModel,
        request: com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq,
        listener: PAIListener<com.bytedance.sdk.pai.model.PAIResponse>
    )

    /** A streaming speech recognition session (PAIASRConnection). */
    fun createASRConnection(unlock: PAIUnlockModel, config: PAIASRConfig, listener: IPAIAsrListener): IPAIAsrConnection

    /** A text to speech connection of the config's kind (direct, stream in and out, stream out). */
    fun createTTSConnection(unlock: PAIUnlockModel, config: IPAITTSConfig, listener: IPAITTSCompletionsListener): IPAITTSConnection
}
