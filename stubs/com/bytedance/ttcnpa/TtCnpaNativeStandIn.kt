// Stand-in for the Rust library libtt_cnpa_sdk, which cannot be had (TtCnpaManager and
// MoltenFfiTtCnpaSdk call it through JNI). newManager and initManager take the place of
// createManager and setTempDir for TTCNPA. The stand-in manager passes the same Wire messages as
// the library (ContentConfig, FilePathRequest, ManifestPaths in; CnpaResponse out) and keeps the
// manifest in the image file for real: the image bytes, then the encoded TtCnpaManifest2, its
// length (4 bytes, big endian) and the mark "TCNP". Image decoders ignore bytes after the image.
package com.bytedance.ttcnpa

import com.bytedance.sdk.pai.proguard.proto.CnpaResponse
import com.bytedance.sdk.pai.proguard.proto.ContentConfig
import com.bytedance.sdk.pai.proguard.proto.FilePathRequest
import com.bytedance.sdk.pai.proguard.proto.ManifestPaths
import com.bytedance.sdk.pai.proguard.proto.TtCnpaManifest2
import com.bytedance.sdk.pai.proguard.proto.TtCnpaResult as ProtoResult
import org.json.JSONObject
import java.io.File
import java.nio.ByteBuffer

@Volatile
private var tempDir = ""

fun newManager(localConfigDir: String, contentProducer: String, contentPropagator: String): TtCnpaManagerInterface =
    NativeManager(ContentConfig.ADAPTER.decode(ContentConfig(localConfigDir, contentProducer, contentPropagator).encode()))

fun initManager(dir: String): String {
    tempDir = dir
    return dir
}

private class NativeManager(val config: ContentConfig) : TtCnpaManagerInterface {

    override fun initManager(): String = if (tempDir.isEmpty()) "temp dir not set" else ""

    override fun readManifest(filePath: String, readAllMetas: Boolean): TtCnpaResult {
        val request = FilePathRequest.ADAPTER.decode(FilePathRequest(filePath, readAllMetas).encode()) as FilePathRequest
        return answer {
            val file = File(request.filePath)
            if (!file.isFile) return@answer fail(1, "file not found")
            val manifest = trailer(file.readBytes())?.let { TtCnpaManifest2.ADAPTER.decode(it) }
                ?: return@answer fail(2, "no manifest")
            ProtoResult(0L, "success", manifest, json(manifest), okio.ByteString.EMPTY)
        }
    }

    override fun writeManifestManually(inputPath: String, outputPath: String, manifest: TtCnpaManifest): TtCnpaResult {
        val paths = ManifestPaths.ADAPTER.decode(ManifestPaths(inputPath, outputPath, manifest.toRaw()).encode()) as ManifestPaths
        return answer {
            val input = File(paths.inputPath)
            if (!input.isFile) return@answer fail(1, "file not found")
            val bytes = input.readBytes()
            val image = trailer(bytes)?.let { bytes.copyOf(bytes.size - it.size - 8) } ?: bytes
            val written = paths.manifest.encode()
            val tail = ByteBuffer.allocate(8).putInt(written.size).put(MARK).array()
            File(paths.outputPath).writeBytes(image + written + tail)
            ProtoResult(0L, "success", paths.manifest, json(paths.manifest), okio.ByteString.EMPTY)
        }
    }

    /** Encodes the answer as the library does and decodes it as TtCnpaManager does. */
    private fun answer(work: () -> ProtoResult): TtCnpaResult {
        val result = try {
            work()
        } catch (e: Exception) {
            fail(3, e.toString())
        }
        val bytes = CnpaResponse(result, okio.ByteString.EMPTY).encode()
        return CnpaResponse.ADAPTER.decode(bytes).ret.toTtCnpaResult()
    }

    private fun fail(code: Long, desc: String) =
        ProtoResult(code, desc, TtCnpaManifest2("", "", "", "", "", "", ""), "", okio.ByteString.EMPTY)

    private fun trailer(bytes: ByteArray): ByteArray? {
        if (bytes.size < 8 || !bytes.copyOfRange(bytes.size - 4, bytes.size).contentEquals(MARK)) return null
        val length = ByteBuffer.wrap(bytes, bytes.size - 8, 4).int
        if (length < 0 || length > bytes.size - 8) return null
        return bytes.copyOfRange(bytes.size - 8 - length, bytes.size - 8)
    }

    private fun json(m: TtCnpaManifest2) = JSONObject()
        .put("label", m.label).put("content_producer", m.contentProducer).put("produce_id", m.produceId)
        .put("reserved_code1", m.reservedCode1).put("content_propagator", m.contentPropagator)
        .put("propagate_id", m.propagateId).put("reserved_code2", m.reservedCode2).toString()

    companion object {
        private val MARK = "TCNP".toByteArray()
    }
}
