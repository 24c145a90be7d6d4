/*
 * Bitmap pool contract: callers take bitmaps by size and config, return them through
 * recycleBitmap, and shrink the pool under memory pressure.
 */
package bitmappool

import android.graphics.Bitmap

/** A pool that hands out bitmaps and takes them back. */
interface BytePool {
    fun clearMemory()

    fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun recycleBitmap(bitmap: Bitmap)

    fun trimMemory(level: Int)
}
