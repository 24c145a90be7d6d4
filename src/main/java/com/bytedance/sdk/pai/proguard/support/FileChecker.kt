/*
 * Checks that a path names an existing file the process may read, and logs which check failed.
 */
package com.bytedance.sdk.pai.proguard.support

import com.bytedance.sdk.pai.utils.Logger2
import java.io.File

object FileChecker {
    fun isReadableFile(filePath: String?): Boolean {
        // Null, empty and whitespace-only paths fail here; a null path makes the whole chain null,
        // and null != false is true.
        if (filePath?.trim { it <= ' ' }?.isEmpty() != false) {
            return false
        }
        val file = File(filePath)
        if (!file.exists()) {
            Logger2.log("FileCheck", "文件不存在：$filePath")
            return false
        }
        if (!file.canRead()) {
            Logger2.log("FileCheck", "无权限读取文件：$filePath")
            return false
        }
        return true
    }

}
