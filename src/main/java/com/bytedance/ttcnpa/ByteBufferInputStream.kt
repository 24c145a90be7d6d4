/*
 * Exposes a ByteBuffer as an InputStream. Each read consumes bytes from the buffer's position and
 * advances it.
 */
package com.bytedance.ttcnpa

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class ByteBufferInputStream @JvmOverloads constructor(private val buf: ByteBuffer) : InputStream() {
    /**
     * Masks the byte to 0..255, so a 0xFF byte reads as 255 rather than as the -1 end marker.
     */
    @Throws(IOException::class)
    override fun read(): Int = if (!buf.hasRemaining()) -1 else buf.get().toInt() and 0xFF

    @Throws(IOException::class)
    override fun read(bytes: ByteArray, off: Int, len: Int): Int {
        if (!buf.hasRemaining()) {
            return -1
        }

        // Copies at most what remains: with len 1024 and 300 bytes left it returns 300, and the
        // next call returns -1.
        val newLen = len.coerceAtMost(buf.remaining())
        buf.get(bytes, off, newLen)

        return newLen
    }
}
