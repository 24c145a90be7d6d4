/*
 * As activity lifecycle callbacks, adds each activity to AppManager's list on creation, removes it
 * on destruction, and counts started activities in AppManager.startedCount. The background event
 * is posted when the count drops to 0 and the stopping activity is not being recreated for a
 * configuration change. The foreground event only follows a background event, so the first launch
 * posts none. Both events carry the activity's class name.
 */
package manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Keeps AppManager's activity list and posts "app_background" when the last started activity
 * stops, then "app_foreground" when one starts again.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Set only by a real move to the background. A rotation stops and restarts without posting the
     * background event, so it posts no foreground event either.
     */
    private var wentToBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppManager.activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Moving from activity A to B starts B (count 2) before A stops (count 1), so the count
        // never reaches 0 and neither event fires.
        AppManager.startedCount++
        if (AppManager.startedCount == 1 && wentToBackground) {
            wentToBackground = false
            LiveEventBus.get<Any>("app_foreground").post(activity.javaClass.name)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        AppManager.startedCount--
        if (AppManager.startedCount == 0 && !activity.isChangingConfigurations) {
            wentToBackground = true
            LiveEventBus.get<Any>("app_background").post(activity.javaClass.name)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        AppManager.activities.remove(activity)
    }
}
