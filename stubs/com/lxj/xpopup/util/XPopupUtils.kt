// Stand-in for an XPopup helper (com.lxj.xpopup, served only by JitPack): the underline background
// of an input field.
package com.lxj.xpopup.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

object XPopupUtils {
    /** A [width] px wide background with a line of [color] along its bottom. */
    @JvmStatic
    fun createBitmapDrawable(context: Context, width: Int, color: Int): Drawable {
        val bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawRect(0f, 16f, width.toFloat(), 20f, Paint().apply { this.color = color })
        return BitmapDrawable(context.resources, bitmap)
    }

    /** Shows the view or takes it out of the layout; a missing view is left alone. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
