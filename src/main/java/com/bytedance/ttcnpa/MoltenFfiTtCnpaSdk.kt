/*
 * Binds three native functions of the tt_cnpa_sdk library. Each one is wrapped in a plain-named
 * static method that forwards its argument and result unchanged, so callers never touch the long
 * external names.
 */
package com.bytedance.ttcnpa

import java.nio.ByteBuffer
import kotlin.jvm.JvmStatic

class MoltenFfiTtCnpaSdk private constructor() {
    companion object {
        /**
         * Loads the native library when the companion is first used, before any external function
         * can run. If loading fails, an UnsatisfiedLinkError is thrown at that first use.
         */
        init {
            System.loadLibrary(libraryName("tt_cnpa_sdk"))
        }

        @JvmStatic
        @Throws(Exception::class)
        external fun MoltenFfiNativeTtcnpaSetTempDirX8224852908850537143(path: String?): String
        /**
         * Hands a buffer back to the native side, as the freeMemory wrapper's comment describes.
         */
        @JvmStatic
        @Throws(Exception::class)
        external fun freeNativeMemory(buf: ByteBuffer?)
        @JvmStatic
        @Throws(Exception::class)
        external fun MoltenFfiNativeCreateTtcnpaManagerX3022809651998660860(caCertPaths: ByteBuffer?): ByteBuffer


        /**
         * 设置临时目录
         */
        @JvmStatic
        @Throws(Exception::class)
        fun setTempDir(path: String?): String {
            return MoltenFfiNativeTtcnpaSetTempDirX8224852908850537143(path)
        }

        /**
         * 释放 native 内存
         */
        @JvmStatic
        @Throws(Exception::class)
        fun freeMemory(buf: ByteBuffer?) {
            return freeNativeMemory(buf)
        }

        /**
         * 创建 manager
         */
        @JvmStatic
        @Throws(Exception::class)
        fun createManager(caCertPaths: ByteBuffer?): ByteBuffer {
            return MoltenFfiNativeCreateTtcnpaManagerX3022809651998660860(caCertPaths)
        }
    }
}
