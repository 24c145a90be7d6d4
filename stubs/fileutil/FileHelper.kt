// Stand-in for the crash SDK's file helpers (closed SDK internals).
package fileutil

import java.io.File

object FileHelper {
    @JvmStatic fun writeFile(file: File, text: String, append: Boolean) {
        file.parentFile?.mkdirs()
        if (append) file.appendText(text) else file.writeText(text)
    }
}

object PathBuilder {
    @JvmStatic fun builderOf(start: String?): StringBuilder = StringBuilder(start ?: "")
}
