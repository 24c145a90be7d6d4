/*
 * Builds LoginActivity through Robolectric, shows its loading popup and checks which of its views
 * are visible once it is laid out.
 */
package app.task3

import android.os.Looper
import android.view.View
import com.lxj.xpopup.R
import oooO0OOOoo.ui.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingPopupSetupTest {
    /**
     * One controller is shared by the test and tearDown, so the same activity is paused, stopped
     * and destroyed after the test.
     */
    private val controller = Robolectric.buildActivity(LoginActivity::class.java)

    /** The login screen releases its login manager state only when destroyed. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /** The login screen's loading popup lays itself out through CancellableTask 0 once shown. */
    @Test
    fun loginLoadingPopupShowsTheSpinnerAndHidesAnEmptyTitle() {
        val popup = controller.setup().get().loadingPopup
        popup.show()
        // Runs the main looper so the popup finishes its setup before its views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // With no title set, tv_title is gone, the loadview spinner is visible and loadProgress
        // stays hidden.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tv_title).visibility)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.loadview).visibility)
        assertEquals(View.GONE, popup.findViewById<View>(R.id.loadProgress).visibility)
    }
}
