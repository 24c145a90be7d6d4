/*
 * Each click either advances the guide image by one or, on the last image, leaves for Home.
 */
package androidx.navigation

import android.content.Intent
import android.view.View
import com.evvidex.aiwdzs.activity.CarouselActivity
import com.evvidex.aiwdzs.splash.HomeActivity

/** The guide's "next": shows the following image, and after the last one opens Home. */
class NextClickListener(private val activity: CarouselActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Example: with three images the indices are 0 to 2; clicks at 0 and 1 advance, and a
        // click at 2 opens Home.
        if (activity.currentIndex < activity.carouselImages.size - 1) {
            activity.currentIndex++
            activity.binding.imgCarousel.setImageResource(activity.carouselImages[activity.currentIndex])
        } else {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            // Finishing removes the guide, so Back from Home does not return to it.
            activity.finish()
        }
    }
}
