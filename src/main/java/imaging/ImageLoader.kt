/*
 * Loads an image from a URL, or from null, into an ImageView through Glide. The request follows
 * the lifecycle Glide derives from the context.
 */
package imaging

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    fun load(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }
}
