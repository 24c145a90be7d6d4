/*
 * Reads and writes whole files as text through Kotlin's File extensions, which use UTF-8 unless
 * told otherwise.
 */
package fileio

import java.io.File

object FileUtils {
    /** The whole file as text, without a trailing line break; throws when it can't be read. */
    @JvmStatic
    fun readFile(path: String): String = File(path).readText().trimEnd('\n')

    @JvmStatic
    fun writeFile(file: File, text: String, append: Boolean) {
        // Missing parent folders are created first. A bare file name has no parent, so nothing is
        // created for it.
        file.parentFile?.mkdirs()
        if (append) file.appendText(text) else file.writeText(text)
    }
}
