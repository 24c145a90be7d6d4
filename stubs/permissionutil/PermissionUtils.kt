// Stand-in for an XXPermissions internal (served only by JitPack): activity state checks.
package permissionutil

import android.app.Activity

object PermissionUtils {
    /** True when [activity] is missing, finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
