/*
 * Reads and writes TTCNPA manifests on images given either as Base64 data or as a local path,
 * reporting each outcome to a TrackingAgent event and an IPAICallback. Each public call records a
 * start time and a tracking event, then waits in ensureSettings until TTCNPA is initialized;
 * settingsReady is shared with SettingsInitAction, which sets it when a deferred config arrives.
 * Base64 input is decoded to a file on a separate pool, and both input kinds then meet in
 * readManifestFile or writeManifestFile, whose async callbacks finish tracking and answer the
 * caller. Failures before the library call finish tracking with -1 for missing settings or -6 for
 * a missing or unreadable image.
 */
package com.bytedance.sdk.pai.proguard.manifest

import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.sdk.djx.utils.thread.TTThreadPool
import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIManifestReadRequest
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.model.PAIManifestWriteRequest
import com.bytedance.sdk.pai.model.PAIManifestWriteResult
import com.bytedance.sdk.pai.proguard.tracking.TrackingAgent
import com.bytedance.sdk.pai.proguard.support.FileChecker
import com.bytedance.sdk.pai.proguard.support.TempFileNamer
import com.bytedance.sdk.pai.utils.AppContextProvider
import com.bytedance.sdk.pai.utils.DeviceInfoProvider
import com.bytedance.ttcnpa.ITTCNPADepend
import com.bytedance.ttcnpa.TTCNPA
import com.bytedance.ttcnpa.TtCnpaManifest
import unnamed.Base64FileDecoder

object ManifestManager {
    /**
     * Becomes true only after TTCNPA.init returns, either here or in SettingsInitAction; once
     * true, later calls skip the config checks.
     */
    internal var settingsReady = false

    /**
     * Created on the first Base64 request, so decoding runs off the thread that runs the
     * ensureSettings callback.
     */
    private val base64Pool by lazy { TTThreadPool.newDefaultThreadPool() }

    /**
     * Non-empty binaryDataBase64 takes precedence over localPath, so a request with both reads the
     * Base64 image. Errors found before the library call reach onError from inside the
     * ensureSettings callback; otherwise the result arrives via ManifestReadCallback.
     */
    fun readManifest(request: PAIManifestReadRequest?, callback: IPAICallback<PAIManifestReadResult>?) {
        val startTime = SystemClock.elapsedRealtime()
        // The event starts before the settings check, so the tracked duration measured from
        // startTime includes any wait for config.
        val trackingAgent = TrackingAgent.start("", "read_manifest", null)
        ensureSettings {
            val trackingAgent1 = trackingAgent
            val settingsReady = it
            if (settingsReady) {
                if (!TextUtils.isEmpty(request?.binaryDataBase64)) {
                    trackingAgent1.put("input_type", "base64")
                    val threadPool = base64Pool
                    threadPool.submit(Runnable {
                        readBase64Image(request, startTime, trackingAgent1, callback)
                    })
                } else if (!TextUtils.isEmpty(request?.localPath)) {
                    trackingAgent1.put("input_type", "file")
                    val path = request?.localPath
                    // The null test lets Kotlin treat path as a String; an unreadable file ends
                    // with -6 and no library call.
                    if (path == null || !FileChecker.isReadableFile(path)) {
                        trackingAgent1.put("error_code", -6)
                        trackingAgent1.finish()
                        callback?.onError(
                            PAIError.build(
                                -6,
                                "file not exist or no permission"
                            )
                        )
                        // Returns from the ensureSettings lambda only, skipping the read.
                        return@ensureSettings
                    }
                    readManifestFile(path, startTime, trackingAgent1, callback)
                } else {
                    trackingAgent1.put("error_code", -6)
                    trackingAgent1.finish()
                    callback?.onError(
                        PAIError.build(
                            -6,
                            "image not set"
                        )
                    )
                }
            } else {
                // Reached when config failed or arrived without both ids.
                trackingAgent1.put("error_code", -1)
                trackingAgent1.finish()
                callback?.onError(
                    PAIError.build(
                        -1,
                        "settings init error"
                    )
                )
            }
        }
    }

    /**
     * Follows readManifest's input precedence and error codes; the output differs: a file input is
     * written to a new temp path, while Base64 input is written back into its decoded file (see
     * writeBase64Image).
     */
    fun writeManifest(
        request: PAIManifestWriteRequest?,
        callback: IPAICallback<PAIManifestWriteResult>?
    ) {
        val startTime = SystemClock.elapsedRealtime()
        val trackingAgent = TrackingAgent.start("", "write_manifest", null)
        ensureSettings {
            val trackingAgent1 = trackingAgent
            val settingsReady = it
            if (settingsReady) {
                if (!TextUtils.isEmpty(request?.binaryDataBase64)) {
                    trackingAgent1.put("input_type", "base64")
                    val threadPool = base64Pool
                    threadPool.submit(Runnable {
                        writeBase64Image(request, startTime, trackingAgent1, callback)
                    })
                } else if (!TextUtils.isEmpty(request?.localPath)) {
                    trackingAgent1.put("input_type", "file")
                    val localPath = request?.localPath
                    if (localPath == null || !FileChecker.isReadableFile(localPath)) {
                        trackingAgent1.put("error_code", -6)
                        trackingAgent1.finish()
                        callback?.onError(
                            PAIError.build(
                                -6,
                                "file not exist or no permission"
                            )
                        )
                        return@ensureSettings
                    }
                    // The marked output goes to this separate generated path tagged
                    // "pai_watermark", which the result then reports as localPath.
                    val watermarkTempPath = TempFileNamer.generateRandomFilePath(
                        AppContextProvider.getContext(),
                        "pai_watermark",
                        localPath
                    )
                    writeManifestFile(localPath, watermarkTempPath, startTime, trackingAgent1, callback)
                } else {
                    trackingAgent1.put("error_code", -6)
                    trackingAgent1.finish()
                    callback?.onError(
                        PAIError.build(
                            -6,
                            "image not set"
                        )
                    )
                }
            } else {
                trackingAgent1.put("error_code", -1)
                trackingAgent1.finish()
                callback?.onError(
                    PAIError.build(
                        -1,
                        "settings init error"
                    )
                )
            }
        }
    }

    // Initializes TTCNPA once both producer and propagate ids are configured.
    private fun ensureSettings(onReady: (Boolean) -> Unit) {
        // Fast path: once initialized, onReady runs synchronously on the caller's thread.
        if (settingsReady) {
            onReady(true)
            return
        }
        val settings = BootSettings
        val producerId = settings.config?.appConfig?.get("producer_id")
        val propagateId = settings.config?.appConfig?.get("propagate_id")
        // A missing id defers to BootSettings.waitForConfig; SettingsInitAction rechecks both ids
        // when config arrives and answers false if either is still absent, which is the only way
        // onReady receives false.
        if (producerId.isNullOrEmpty() || propagateId.isNullOrEmpty()) {
            settings.waitForConfig(SettingsInitAction(onReady))
        } else {
            TTCNPA.init(createDepend())
            settingsReady = true
            onReady(true)
        }
    }

    /**
     * Returns a new ManifestDependency on each call; writeManifestFile calls it twice just to read
     * the two ids.
     */
    internal fun createDepend(): ITTCNPADepend {
        return ManifestDependency()
    }

    internal fun writeManifestFile(
        sourcePath: String,
        targetPath: String,
        start: Long,
        trackingAgent: TrackingAgent,
        callback: IPAICallback<PAIManifestWriteResult>?
    ) {
        // Device id and current epoch millis joined by a dash, e.g. device id "d1" at millis 5000
        // gives "d1-5000".
        val data =
            DeviceInfoProvider.getInstance().getDid() + "-" + System.currentTimeMillis()
         // The same data string fills two manifest fields, and a missing id becomes an empty
         // string; by this point ensureSettings has seen both ids non-empty.
         val manifest =
                TtCnpaManifest("1", createDepend().storagePath ?: "", data, "", createDepend().versionName ?: "", data, "")
        // The callback gets targetPath as its fileName, so the tracked file_type and the result's
        // localPath both follow the output file.
        TTCNPA.writeAsync(sourcePath, targetPath, manifest,
             ManifestWriteCallback(trackingAgent, targetPath, start, callback)
        )
    }

    internal fun readManifestFile(
        path: String,
        start: Long,
        trackingAgent: TrackingAgent,
        callback: IPAICallback<PAIManifestReadResult>?
    ) {
        // The callback finishes tracking and answers the caller when the async read completes.
        val manifestCallback = ManifestReadCallback(trackingAgent, path, start, callback)
        TTCNPA.readAsync(path, manifestCallback)
    }

    internal fun readBase64Image(
        request: PAIManifestReadRequest?,
        start: Long,
        trackingAgent: TrackingAgent,
        callback: IPAICallback<PAIManifestReadResult>?
    ) {
        // Runs on base64Pool; readManifest submits this only after seeing non-empty
        // binaryDataBase64, so request is non-null on that path. A null decoder result is reported
        // as -6 "image not set".
        val path = Base64FileDecoder.decodeToFile(
            AppContextProvider.getContext(),
            request!!.binaryDataBase64
        )
        if (path != null) {
            readManifestFile(path, start, trackingAgent, callback)
        } else {
            trackingAgent.put("error_code", -6)
            trackingAgent.finish()
            callback?.onError(
                PAIError.build(-6, "image not set")
            )
        }
    }

    internal fun writeBase64Image(
        request: PAIManifestWriteRequest?,
        start: Long,
        trackingAgent: TrackingAgent,
        callback: IPAICallback<PAIManifestWriteResult>?
    ) {
        val path = Base64FileDecoder.decodeToFile(
            AppContextProvider.getContext(),
            request!!.binaryDataBase64
        )
        if (path != null) {
            // Source and target are the same decoded file, so the manifest is written into it and
            // the result's localPath is that decoded file's path.
            writeManifestFile(path, path, start, trackingAgent, callback)
        } else {
            trackingAgent.put("error_code", -6)
            trackingAgent.finish()
            callback?.onError(
                PAIError.build(-6, "image not set")
            )
        }
    }
}
