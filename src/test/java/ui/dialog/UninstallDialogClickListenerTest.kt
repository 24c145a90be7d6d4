/*
 * Runs UninstallDialogClickListener's click types on one shown dialog, in order. Negative only
 * dismisses, type 2 opens the system app-details screen for this package, and positive clears
 * NetworkManager's uninstall-shortcut state and finishes the activity.
 */
package ui.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dream.common.manager.NetworkManager
import com.hfsmzt.grtjsbzs.pop.UninstallDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallDialogClickListenerTest {

    @Test
    fun cancelDismissesConfirmUnregistersAndFinishesOtherOpensAppSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = UninstallDialog(activity)
        dialog.show()
        // Passing null as the clicked view shows that the listener copes without one.
        UninstallDialogClickListener(dialog, UninstallDialogClickListener.TYPE_NEGATIVE).onClick(null)
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        UninstallDialogClickListener(dialog, 2).onClick(null)
        // Robolectric records started activities; this takes the one the click started.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals(Uri.parse("package:" + activity.packageName), settings.data)
        assertFalse(activity.isFinishing)

        // An intent with the extra shortcut=uninstall makes NetworkManager report an uninstall
        // shortcut until the positive click clears it.
        NetworkManager.registerHomeIntentResolver(Intent().putExtra("shortcut", "uninstall")) { Intent() }
        assertTrue(NetworkManager.isUninstallShortcut())
        UninstallDialogClickListener(dialog, UninstallDialogClickListener.TYPE_POSITIVE).onClick(null)
        assertFalse(NetworkManager.isUninstallShortcut())
        assertTrue(activity.isFinishing)
    }
}
