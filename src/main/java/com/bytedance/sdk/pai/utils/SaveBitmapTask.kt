/*
 * Runs on the shared task executor and writes one bitmap as a full-quality JPEG into the private
 * face_swap_images directory, replacing any file with the same name.
 */
package com.bytedance.sdk.pai.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bytedance.sdk.djx.utils.thread.TTRunnable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveBitmapTask(private val fileName: String, private val bitmap: Bitmap) : TTRunnable() {
    override fun run() {
        try {
            val file = File(
                ContextHolder.getContext()
                    .getDir("face_swap_images", Context.MODE_PRIVATE), fileName
            )
            // use closes the stream even when compressing throws.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            file.absolutePath
        } catch (e: IOException) {
            // Only IOException is logged; other exceptions leave run.
            Log.e("ImageUtils", "Save bitmap error: ${e.message}")
        }
    }
}
