// Stand-in for the closed PAI SDK: names a new file in the cache folder that keeps the
// extension of the given path.
package com.bytedance.sdk.pai.proguard.support

import android.content.Context
import java.io.File
import java.util.UUID

object TempFileNamer {
    @JvmStatic
    fun generateRandomFilePath(context: Context, prefix: String, path: String): String {
        val ext = File(path).extension
        val name = prefix + "_" + UUID.randomUUID() + if (ext.isEmpty()) "" else ".$ext"
        return File(context.cacheDir, name).absolutePath
    }
}
