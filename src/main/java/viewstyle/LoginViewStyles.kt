package viewstyle

import android.view.View
import android.widget.TextView

/** The Mine tab's login label: shown while no account is logged in, hidden once one is. */
object LoginViewStyles {
    fun applyLoggedIn(label: TextView) {
        label.visibility = View.GONE
    }

    fun applyLoggedOut(label: TextView) {
        label.visibility = View.VISIBLE
    }
}
