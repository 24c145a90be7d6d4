// Stand-in for the closed PAI SDK core: the media calls of the in-process service. Face swap is
// computed from its inputs: the template image, scaled to the source, is blended into an oval
// around the source image's centre (the face region of a portrait). Text to image paints one
// band a clause of the prompt, its colour taken from the clause, and writes the file to the cache.
// A video task renders two frames a second of the requested duration, each filled with the colour
// of one clause of the prompt, as a Motion-JPEG AVI file in the cache, and hands out its URL on a
// small HTTP file server on this machine's loopback, as the real service hands out a web URL.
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
import com.bytedance.sdk.pai.model.video.PAIVideoContent
import com.bytedance.sdk.pai.model.video.PAIVideoTask
import com.bytedance.sdk.pai.model.video.PAIVideoTaskRequest
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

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

    private val videoTasks = ConcurrentHashMap<String, PAIVideoTask>()

    override fun createAiVideoTask(request: PAIVideoTaskRequest, callback: IPAICallback<in String>) {
        val prompt = request.content.filterIsInstance<PAIVideoContent>().mapNotNull { it.text?.trim() }.joinToString("，")
        val dir = PAISdkContext.context?.cacheDir
        if (prompt.isEmpty() || dir == null) {
            TTExecutor.get().executeDefaultTask(object : TTRunnable() {
                override fun run() = callback.onError(PAIError.build(PAIError.CODE_PARAMS, "video request has no text", "ACVI60101"))
            })
            return
        }
        val taskId = UUID.randomUUID().toString()
        videoTasks[taskId] = PAIVideoTask(taskId, PAIVideoTask.SUBMITTED, 0, null, null)
        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                callback.onSuccess(taskId, PAIOthers().setRequestId(taskId))
                try {
                    val file = File(File(dir, "pai_videos").apply { mkdirs() }, "$taskId.avi")
                    renderVideo(prompt, request, file) { percent ->
                        videoTasks[taskId] = PAIVideoTask(taskId, PAIVideoTask.RUNNING, percent, null, null)
                    }
                    videoTasks[taskId] = PAIVideoTask(taskId, PAIVideoTask.DONE, 100, serve(file), null)
                } catch (e: Exception) {
                    videoTasks[taskId] = PAIVideoTask(taskId, PAIVideoTask.FAILED, 0, null, e.toString())
                }
            }
        })
    }

    override fun queryAiVideoTask(taskId: String, callback: IPAICallback<PAIVideoTask>) {
        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                val task = videoTasks[taskId]
                if (task == null) callback.onError(PAIError.build(PAIError.CODE_PARAMS, "unknown video task $taskId", "ACVI60104"))
                else callback.onSuccess(task, PAIOthers().setRequestId(taskId))
            }
        })
    }

    private var server: ServerSocket? = null

    /** The loopback URL of a file of the video folder; the server starts with the first video. */
    @Synchronized
    private fun serve(file: File): String {
        val socket = server ?: ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { server = it }.also { listening ->
            Thread({ while (true) listening.accept().let { c -> Thread { c.use { answer(it, file.parentFile!!) } }.start() } }, "pai-video-files")
                .apply { isDaemon = true }.start()
        }
        return "http://127.0.0.1:${socket.localPort}/${file.name}"
    }

    /** One GET of a file of [dir] by name, from the byte a `Range: bytes=N-` header asks for. */
    private fun answer(client: Socket, dir: File) {
        val input = client.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val name = input.readLine()?.split(" ")?.getOrNull(1)?.substringAfterLast('/').orEmpty()
        val start = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }
            .firstOrNull { it.startsWith("Range:", true) }?.substringAfter("bytes=")?.substringBefore('-')?.toLongOrNull() ?: 0L
        val file = File(dir, name)
        val out = client.getOutputStream()
        if (name.isEmpty() || !file.isFile) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        val status = if (start > 0) "206 Partial Content" else "200 OK"
        val range = if (start > 0) "Content-Range: bytes $start-${file.length() - 1}/${file.length()}\r\n" else ""
        out.write(("HTTP/1.1 $status\r\nContent-Type: video/x-msvideo\r\nAccept-Ranges: bytes\r\n$range" +
            "Content-Length: ${file.length() - start}\r\nConnection: close\r\n\r\n").toByteArray())
        file.inputStream().use { it.skip(start); it.copyTo(out) }
    }

    /** Writes an MJPEG AVI: long side 128 px in the request's ratio, 2 frames a second, one clause colour a frame. */
    private fun renderVideo(prompt: String, request: PAIVideoTaskRequest, file: File, progress: (Int) -> Unit) {
        val ratio = request.ratio ?: com.bytedance.sdk.pai.model.video.PAIVideoRatio.RATIO_1_1
        val scale = 128f / maxOf(ratio.width, ratio.height)
        val w = (ratio.width * scale).toInt() and -2
        val h = (ratio.height * scale).toInt() and -2
        val clauses = prompt.split(Regex("[，,。.！!？?；;：:、\\s]+")).filter { it.isNotEmpty() }.ifEmpty { listOf(prompt) }
        val count = (request.duration.coerceIn(1, 20) * 2).toInt()
        val frames = (0 until count).map { i ->
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(0xFF000000.toInt() or (clauses[i % clauses.size].hashCode() and 0xFFFFFF))
            progress(i * 100 / count)
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        }
        val movi = frames.sumOf { 8 + it.size + it.size % 2 }
        val size = 4 + 200 + 12 + movi + 8 + 16 * count
        val b = ByteBuffer.allocate(8 + size).order(ByteOrder.LITTLE_ENDIAN)
        fun tag(s: String) = b.put(s.toByteArray(Charsets.US_ASCII))
        fun ints(vararg v: Int) = v.forEach { b.putInt(it) }
        tag("RIFF"); ints(size); tag("AVI ")
        tag("LIST"); ints(4 + 64 + 12 + 64 + 48); tag("hdrl")
        tag("avih"); ints(56, 500_000, 0, 0, 0x10, count, 0, 1, 0, w, h, 0, 0, 0, 0)
        tag("LIST"); ints(4 + 64 + 48); tag("strl")
        tag("strh"); ints(56); tag("vids"); tag("MJPG"); ints(0, 0, 0, 1, 2, 0, count, 0, -1, 0)
        b.putShort(0); b.putShort(0); b.putShort(w.toShort()); b.putShort(h.toShort())
        tag("strf"); ints(40, 40, w, h); b.putShort(1); b.putShort(24); tag("MJPG"); ints(w * h * 3, 0, 0, 0, 0)
        tag("LIST"); ints(4 + movi); tag("movi")
        var offset = 4
        val index = ByteBuffer.allocate(16 * count).order(ByteOrder.LITTLE_ENDIAN)
        frames.forEach { jpeg ->
            index.put("00dc".toByteArray()).putInt(0x10).putInt(offset).putInt(jpeg.size)
            tag("00dc"); ints(jpeg.size); b.put(jpeg)
            if (jpeg.size % 2 == 1) b.put(0)
            offset += 8 + jpeg.size + jpeg.size % 2
        }
        tag("idx1"); ints(16 * count); b.put(index.array())
        file.writeBytes(b.array())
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
