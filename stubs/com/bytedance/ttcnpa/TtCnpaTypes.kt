// Stand-in for the closed tt_cnpa binding's small types that the repo lacks: the result callback,
// the disposable and manager interfaces.
package com.bytedance.ttcnpa

fun interface TtCnpaCallback {
    fun onResult(code: Int, message: String, manifest: TtCnpaManifest?, info: String?)
}

interface Disposable {
    fun release()
}

interface TtCnpaManagerInterface {
    fun initManager(): String

    fun readManifest(filePath: String, readAllMetas: Boolean): TtCnpaResult

    fun writeManifestManually(inputPath: String, outputPath: String, manifest: TtCnpaManifest): TtCnpaResult
}
