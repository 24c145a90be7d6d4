/*
 * Moves image data between content URIs, Base64 text and the app's private face_swap_images
 * directory. saveBitmap queues a background write into that directory, and loadFaceSwapImages
 * decodes whatever files it currently holds.
 */
package com.bytedance.sdk.pai.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.bytedance.sdk.djx.utils.thread.TTExecutor
import java.io.ByteArrayOutputStream

object ImageUtils {
    fun encodeUriToBase64(context: Context, uri: Uri): String {
        val contentResolver: ContentResolver = context.getContentResolver() ?: return ""
        // Returns an empty string when there is no resolver or the provider gives no stream.
        val inputStream = contentResolver.openInputStream(uri) ?: return ""
        val outputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            outputStream.write(buffer, 0, bytesRead)
        }
        inputStream.close()
        // Base64.DEFAULT wraps the output with line breaks, so callers receive multi-line text.
        val base64 = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
        return base64
    }

    fun saveBitmap(bitmap: Bitmap, fileName: String) {
        // Returns before the file is written, so a load made right after may not see the new
        // image.
        TTExecutor.get().executeDefaultTask(SaveBitmapTask(fileName, bitmap))
    }

    fun loadFaceSwapImages(): List<Bitmap> {
        return try {
            // Files that decode to null are dropped, and a missing listing or any exception yields
            // an empty list.
            val images = ContextHolder.getContext().getDir("face_swap_images", 0).listFiles()?.mapNotNull { file ->
                BitmapFactory.decodeFile(file.absolutePath)
            }
            images.orEmpty().toList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
