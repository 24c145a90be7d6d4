/*
 * Makes a play button visible; its image is never changed here.
 */
package extensions

import android.view.View
import android.widget.ImageView

/** Shows the play/pause button again after a player state change. */
fun ImageView.updatePlayButton() {
    visibility = View.VISIBLE
}
