package util

import java.io.Closeable

object AdLogger {
    @JvmStatic
    fun safeClose(closeable: Closeable?) = IoUtils.closeQuietly(closeable)
}
