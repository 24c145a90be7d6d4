/*
 * Provides top-level entry points and conversions around the native library. createManager encodes
 * a ContentConfig, calls the native factory and wraps the returned handle in a TtCnpaManager.
 * Extension functions map generated result messages to the public data classes. Library names come
 * from a system property override or a fixed default.
 */
package com.bytedance.ttcnpa

import com.bytedance.sdk.pai.proguard.proto.ContentConfig
import com.bytedance.sdk.pai.proguard.proto.LongResult
import com.bytedance.sdk.pai.proguard.proto.TtCnpaManifest2
import com.bytedance.sdk.pai.proguard.proto.TtCnpaResult as ProtoTtCnpaResult

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * Copies fields by position, so the order must match the TtCnpaManifest constructor.
 */
fun TtCnpaManifest2.toTtCnpaManifest(): TtCnpaManifest {
    return TtCnpaManifest(
        label,
        contentProducer,
        produceId,
        reservedCode1,
        contentPropagator,
        propagateId,
        reservedCode2,
    )
}

fun libraryName(componentName: String): String {
    return findLibraryName(componentName)
}

// A system property may override the native library name
@Synchronized
private fun findLibraryName(componentName: String): String {
    // The key embeds the component name, for example componentName x gives molten_ffi.x.lib_name;
    // if the property is unset the default name is returned.
    val libOverride = System.getProperty("molten_ffi.$componentName.lib_name")
    if (libOverride != null) {
        return libOverride
    }
    return "tt_cnpa_sdk"
}

fun ProtoTtCnpaResult.toTtCnpaResult(): TtCnpaResult {
    return TtCnpaResult(
        errorCode,
        errorDesc,
        resultManifest.toTtCnpaManifest(),
        rawJsonManifest,
    )
}

fun createManager(localConfigDir: String, contentProducer: String, contentPropagator: String): TtCnpaManager {
    val params = ContentConfig(
        localConfigDir,
        contentProducer,
        contentPropagator,
    )
    val bufferSize = ContentConfig.ADAPTER.encodedSize(
        params,
    )
    // An empty message is passed as a zero-length buffer
    val rustBuf = if (bufferSize > 0) {
        val buf = ByteBuffer.allocateDirect(bufferSize)
        params.encode(ByteBufferOutputStream(buf))
        buf
    } else {
        ByteBuffer.allocateDirect(0)
    }
    val resultBuffer = MoltenFfiTtCnpaSdk.createManager(rustBuf)
    val stream: InputStream = if (resultBuffer == null) {
        ByteArrayInputStream(ByteArray(0))
    } else {
        ByteBufferInputStream(resultBuffer)
    }
    val ret = try {
        LongResult.ADAPTER.decode(stream).ret
    } catch (e: Exception) {
        e.printStackTrace()
        // Empty input decodes to the default value, which is a zero handle when the result is
        // missing or unreadable.
        LongResult.ADAPTER.decode(ByteArray(0)).ret
    }
    // Released only after decoding, since the stream reads directly from this buffer.
    if (resultBuffer != null) {
        MoltenFfiTtCnpaSdk.freeMemory(resultBuffer)
    }
    // A zero handle, as from a null or undecodable result decoding to the default, is rejected
    // here rather than wrapped in a manager.
    if (ret == 0L) {
        throw IllegalStateException("Native manager creation returned no handle")
    }
    return TtCnpaManager(ArcHandle.LongHandle(ret))
}

/**
 * Forwards the path to the native side and returns its string unchanged.
 */
fun setTempDir(tmpDirPath: String): String {
    return MoltenFfiTtCnpaSdk.setTempDir(tmpDirPath)
}
