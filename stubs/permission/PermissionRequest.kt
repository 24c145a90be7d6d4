// Stand-in for an XXPermissions internal (served only by JitPack): a pending permission request,
// held by the fragment that asks for it.
package permission

import android.app.Activity
import androidx.fragment.app.Fragment

class PermissionRequest(@JvmField val fragment: Fragment) {
    /** Set once the request fragment has been removed from its activity. */
    @JvmField
    var fragmentRemoved = false

    fun getActivity(): Activity? = fragment.activity
}
