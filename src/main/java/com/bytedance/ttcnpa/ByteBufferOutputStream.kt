/*
 * Writes bytes into a fixed ByteBuffer at its position. A write larger than the remaining space
 * throws BufferOverflowException instead of growing the buffer.
 */
package com.bytedance.ttcnpa

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class ByteBufferOutputStream @JvmOverloads constructor(private var buf: ByteBuffer) : OutputStream() {
    @Throws(IOException::class)
    override fun write(b: Int) {
        buf.put(b.toByte())
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, off: Int, len: Int) {
        buf.put(bytes, off, len)
    }
}
