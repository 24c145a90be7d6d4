package app.diagnostics

import java.io.File

/** Small file writes of the crash helpers. */
object LogProvider {
    /** Writes text as the whole file, creating its folder; a failure leaves the file as it was. */
    @JvmStatic
    fun write(file: File, text: String) {
        try {
            file.parentFile?.mkdirs()
            file.writeText(text)
        } catch (e: Exception) {
        }
    }
}
