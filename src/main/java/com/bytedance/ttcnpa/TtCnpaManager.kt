/*
 * Wraps a native manager handle and exposes its operations as protobuf messages exchanged in
 * direct byte buffers. Each public operation builds a request message and encodes it into a buffer
 * sized by its adapter. It then calls a native method with the handle, decodes the returned buffer
 * as a CnpaResponse and converts its ret field to a TtCnpaResult. Returned buffers are released
 * through MoltenFfiTtCnpaSdk.freeMemory after decoding, and the handle itself is released in
 * onFree.
 */
package com.bytedance.ttcnpa

import com.bytedance.sdk.pai.proguard.proto.CnpaResponse

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

class TtCnpaManager(pointer: ArcHandle) :
    RustArcClass(pointer),
    TtCnpaManagerInterface {
    /**
     * Releases the native object through the static free function, passing the raw long held by a
     * LongHandle.
     */
    override fun onFree() {
        if (this.pointer is ArcHandle.LongHandle) {
            molten_ffi_tt_cnpa_sdk_TtCnpaManager_free((this.pointer as ArcHandle.LongHandle).handle)
        }
    }

    /**
     * Passes the raw handle directly rather than through useWithHandle, and returns the native
     * string as is.
     */
    override fun initManager(): String {
        return MoltenFfiNativeInitManagerX8093294051852316572(
            this.getPointer(),
        )
    }

    @Throws(Exception::class)
    private external fun MoltenFfiNativeInitManagerX8093294051852316572(pointer: Long): String

    /**
     * The when has a single branch yet compiles as an expression, so LongHandle is the only
     * ArcHandle case it must cover; a new case would need its own branch here.
     */
    fun getPointer(): Long {
        return when (val pointer = this.pointer) {
            is ArcHandle.LongHandle -> {
                pointer.handle
            }
        }
    }

    @Throws(Exception::class)
    private external fun MoltenFfiNativeReadManifestFromBytesWithExtX2619763900196143802(pointer: Long, params: java.nio.ByteBuffer?): java.nio.ByteBuffer?

    @Throws(Exception::class)
    private external fun MoltenFfiNativeReadExifManifestFromFileX5749297927889657481(pointer: Long, params: java.nio.ByteBuffer?): java.nio.ByteBuffer?

    @Throws(Exception::class)
    private external fun MoltenFfiNativeReadManifestFromBytesX638856986908017137(pointer: Long, params: java.nio.ByteBuffer?): java.nio.ByteBuffer?

    @Throws(Exception::class)
    private external fun MoltenFfiNativeReadExifManifestFromBytesX6809661158390140572(pointer: Long, params: java.nio.ByteBuffer?): java.nio.ByteBuffer?

    override fun writeManifestManually(
        inputPath: String,
        outputPath: String,
        manifest: TtCnpaManifest,
    ): TtCnpaResult {
        val params = com.bytedance.sdk.pai.proguard.proto.ManifestPaths(
            inputPath,
            outputPath,
            manifest.toRaw(),
        )
        // The buffer is direct and sized to exactly the encoded length of params, so encode fills
        // it completely before the native call reads it.
        val buffer = ByteBuffer.allocateDirect(
            com.bytedance.sdk.pai.proguard.proto.ManifestPaths.ADAPTER.encodedSize(
                params,
            ),
        )
        val output = ByteBufferOutputStream(buffer)
        params.encode(output)
        // useWithHandle supplies the handle as it; the native call receives the filled request
        // buffer, and its nullable return type allows no payload at all.
        val resultBuffer = useWithHandle {
            this.MoltenFfiNativeWriteManifestManuallyX4220966312823523095(
                it,
                buffer,
            )
        }
        // A missing or undecodable payload falls back to a default response
        val stream: InputStream = if (resultBuffer == null) {
            ByteArrayInputStream(ByteArray(0))
        } else {
            ByteBufferInputStream(resultBuffer)
        }
        // If decoding throws, the trace is printed and an empty stream is decoded instead, so the
        // caller gets the default response's ret rather than an exception.
        val ret = try {
            CnpaResponse.ADAPTER.decode(stream).ret
        } catch (e: Exception) {
            e.printStackTrace()
            CnpaResponse.ADAPTER.decode(ByteArrayInputStream(ByteArray(0))).ret
        }
        // Freed only after decoding, because the input stream reads directly from this buffer; a
        // null result has nothing to free.
        if (resultBuffer != null) {
            MoltenFfiTtCnpaSdk.freeMemory(resultBuffer)
        }
        return ret.toTtCnpaResult()
    }

    @Throws(Exception::class)
    private external fun MoltenFfiNativeWriteManifestManuallyX4220966312823523095(pointer: Long, params: java.nio.ByteBuffer?): java.nio.ByteBuffer?

    @Throws(Exception::class)
    private external fun MoltenFfiNativeWriteManifestX5170153001473729005(pointer: Long, params: java.nio.ByteBuffer?): java.nio.ByteBuffer?

    override fun readManifest(filePath: String, readAllMetas: Boolean): TtCnpaResult {
        // Same request flow as writeManifestManually, with the file path and readAllMetas flag as
        // the request.
        val params = com.bytedance.sdk.pai.proguard.proto.FilePathRequest(
            filePath,
            readAllMetas,
        )
        val buffer = ByteBuffer.allocateDirect(
            com.bytedance.sdk.pai.proguard.proto.FilePathRequest.ADAPTER.encodedSize(
                params,
            ),
        )
        val output = ByteBufferOutputStream(buffer)
        params.encode(output)
        val resultBuffer = useWithHandle {
            this.MoltenFfiNativeReadManifestX4141702152160902466(
                it,
                buffer,
            )
        }
        // A missing or undecodable payload falls back to a default response
        val stream: InputStream = if (resultBuffer == null) {
            ByteArrayInputStream(ByteArray(0))
        } else {
            ByteBufferInputStream(resultBuffer)
        }
        val ret = try {
            CnpaResponse.ADAPTER.decode(stream).ret
        } catch (e: Exception) {
            e.printStackTrace()
            CnpaResponse.ADAPTER.decode(ByteArrayInputStream(ByteArray(0))).ret
        }
        if (resultBuffer != null) {
            MoltenFfiTtCnpaSdk.freeMemory(resultBuffer)
        }
        return ret.toTtCnpaResult()
    }

    @Throws(Exception::class)
    private external fun MoltenFfiNativeReadManifestX4141702152160902466(pointer: Long, params: java.nio.ByteBuffer?): java.nio.ByteBuffer?

    companion object {
        @JvmStatic
        private external fun molten_ffi_tt_cnpa_sdk_TtCnpaManager_free(pointer: Long)
    }
}
