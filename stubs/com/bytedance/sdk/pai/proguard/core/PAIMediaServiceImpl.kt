// Stand-in for the closed PAI SDK core: the media calls of the in-process service. Face swap is
// computed from its inputs: the template image, scaled to the source, is blended into an oval
// around the source image's centre (the face region of a portrait). Text to image paints one
// band a clause of the prompt, its colour taken from the clause, and writes the file to the cache.
package com.bytedance.sdk.pai.proguard.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Base64
import com.bytedance.sdk.djx.utils.thread.TTExecutor
import com.bytedance.sdk.djx.utils.thread.TTRunnable
import com.bytedance.sdk.pai.IPAIMediaService
import com.bytedance.sdk.pai.PAIListener
import com.bytedance.sdk.pai.core.PAISdkContext
import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIFaceSwapImageModel
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest
import com.bytedance.sdk.pai.model.PAIManifestReadRequest
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.model.PAIManifestWriteRequest
import com.bytedance.sdk.pai.model.PAIManifestWriteResult
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.Extra
import com.bytedance.sdk.pai.model.PAIResponse
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsResp
import com.bytedance.sdk.pai.model.PAIText2ImageConfig

import com.bytedance.sdk.pai.interfaces.IPAIAsrConnection
import com.bytedance.sdk.pai.interfaces.IPAIAsrListener
import com.bytedance.sdk.pai.interfaces.IPAITTSCompletionsListener
import com.bytedance.sdk.pai.interfaces.IPAITTSConfig
import com.bytedance.sdk.pai.interfaces.IPAITTSConnection
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.asr.PAIASRConfig
import com.bytedance.sdk.pai.model.asr.PAIASRConnection
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConfig
import com.bytedance.sdk.pai.model.tts.DirectIOTTSConnection
import com.bytedance.sdk.pai.model.tts.StreamIOTTSConfig
import com.bytedance.sdk.pai.model.tts.StreamIOTTSConnection
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConfig
import com.bytedance.sdk.pai.model.tts.StreamOutputTTSConnection
import com.bytedance.sdk.pai.proguard.manifest.ManifestManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID

class PAIMediaServiceImpl : IPAIMediaService {

    override fun faceSwap(request: PAIFaceSwapRequest, callback: IPAICallback<PAIFaceSwapImageModel>) {
        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                val images = request.binaryDataBase64.orEmpty().map(::decode)
                val source = images.firstOrNull()
                if (source == null) {
                    callback.onError(PAIError.build(-6, "image is not a picture", "ACVI60102"))
                    return
                }
                val result = source.copy(Bitmap.Config.ARGB_8888, true)
                images.getOrNull(1)?.let { template ->
                    val w = result.width.toFloat()
                    val h = result.height.toFloat()
                    val oval = RectF(w * 0.2f, h * 0.15f, w * 0.8f, h * 0.85f)
                    val canvas = Canvas(result)
                    canvas.clipPath(Path().apply { addOval(oval, Path.Direction.CW) })
                    canvas.drawBitmap(template, null, oval, Paint().apply { alpha = 160 })
                }
                val out = ByteArrayOutputStream()
                result.compress(Bitmap.CompressFormat.JPEG, 90, out)
                val model = PAIFaceSwapImageModel(listOf(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)))
                callback.onSuccess(model, PAIOthers().setRequestId(UUID.randomUUID().toString()))
            }
        })
    }

    override fun text2ImageCompletions(
        unlockModel: PAIUnlockModel,
        request: PAIText2ImageCompletionsReq,
        listener: PAIListener<PAIResponse>
    ) {
        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                val prompt = request.prompt?.trim().orEmpty()
                val dir = PAISdkContext.context?.cacheDir
                if (prompt.isEmpty() || dir == null) {
                    listener.onError("prompt is empty or the SDK is not initialised", -1, null, null)
                    return
                }
                val logId = UUID.randomUUID().toString()
                val file = File(File(dir, "pai_images").apply { mkdirs() }, "$logId.png")
                file.outputStream().use { paint(prompt, request.config).compress(Bitmap.CompressFormat.PNG, 100, it) }
                listener.onSuccess(PAIResponse(PAIText2ImageCompletionsResp(listOf(file.absolutePath))), logId, Extra(logId))
            }
        })
    }

    /** An image of the configured size (512 when unset) whose colours are derived from the prompt: one band a clause. */
    private fun paint(prompt: String, config: PAIText2ImageConfig?): Bitmap {
        val width = (config?.width ?: 512L).toInt().coerceIn(16, 2048)
        val height = (config?.height ?: 512L).toInt().coerceIn(16, 2048)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val clauses = prompt.split(Regex("[，,。.！!？?；;：:、\\s]+")).filter { it.isNotEmpty() }.ifEmpty { listOf(prompt) }
        val band = height.toFloat() / clauses.size
        clauses.forEachIndexed { i, clause ->
            val paint = Paint().apply { color = 0xFF000000.toInt() or (clause.hashCode() and 0xFFFFFF) }
            canvas.drawRect(0f, i * band, width.toFloat(), (i + 1) * band, paint)
        }
        return bitmap
    }

    /** The picture, or null unless the data starts like a JPEG, PNG, BMP, GIF or WebP file. */
    private fun decode(base64: String): Bitmap? = try {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val head = bytes.take(4).map { it.toInt() and 0xFF }
        val picture = head.take(2) == listOf(0xFF, 0xD8) || head == listOf(0x89, 0x50, 0x4E, 0x47) ||
            head.take(2) == listOf(0x42, 0x4D) || head.take(3) == listOf(0x47, 0x49, 0x46) ||
            head == listOf(0x52, 0x49, 0x46, 0x46)
        if (picture) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun readManifest(request: PAIManifestReadRequest, callback: IPAICallback<PAIManifestReadResult>) =
        ManifestManager.readManifest(request, callback)

    override fun asyncWriteManifest(request: PAIManifestWriteRequest, callback: IPAICallback<PAIManifestWriteResult>) =
        ManifestManager.writeManifest(request, callback)

    override fun createASRConnection(unlock: PAIUnlockModel, config: PAIASRConfig, listener: IPAIAsrListener): IPAIAsrConnection =
        PAIASRConnection(unlock, config, listener)

    override fun createTTSConnection(unlock: PAIUnlockModel, config: IPAITTSConfig, listener: IPAITTSCompletionsListener): IPAITTSConnection =
        when (config) {
            is DirectIOTTSConfig -> DirectIOTTSConnection(unlock, config, listener)
            is StreamIOTTSConfig -> StreamIOTTSConnection(unlock, config, listener)
            is StreamOutputTTSConfig -> StreamOutputTTSConnection(unlock, config, listener)
            else -> throw IllegalArgumentException("unknown TTS config $config")
        }
}
