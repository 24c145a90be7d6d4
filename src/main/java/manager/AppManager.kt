/*
 * Plain shared fields that AppLifecycleCallbacks keeps: the list in creation order, newest last,
 * and the started count.
 */
package manager

import android.app.Activity

/** The app's open activities and how many of them are started (visible). */
object AppManager {
    val activities = mutableListOf<Activity>()
    var startedCount = 0
}
