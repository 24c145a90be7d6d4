/*
 * Drives a full launch under Robolectric. It starts the backend server and builds the launcher
 * activity. Then, for up to eight screens, it prints the visible texts, accepts the consent popup
 * where one is shown, waits for the splash's progress job and runs delayed main-thread work. Where
 * a tv_next view exists it taps it three times, then follows whatever activity was started next.
 * The walk ends early on the first screen that starts nothing. texts walks the view tree
 * depth-first, and show adds the home screen's tab titles and current destination.
 */
package com.evvidex.aiwdzs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dream.common.privacy.PrivacyXPopup
import com.evvidex.aiwdzs.splash.HomeActivity
import com.evvidex.aiwdzs.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: starts the app under Robolectric (App, then the launcher
 * SplashActivity), agrees to the consent popup, steps through every screen that opens and
 * prints what each shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    /**
     * Skips an invisible view together with its whole subtree, and returns the same list it was
     * given so the recursion can share one accumulator.
     */
    private fun texts(view: View, out: MutableList<String>): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += "${view.javaClass.simpleName}: ${view.text}"
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView, mutableListOf()).forEach { println("   $it") }
        if (activity is HomeActivity) {
            val menu = activity.binding.bottomNavigation.menu
            println("   tabs: " + (0 until menu.size()).joinToString { menu.getItem(it).title.toString() })
            println("   shown tab: ${activity.navController?.currentDestination?.label}")
        }
    }

    private fun findPopup(view: View): PrivacyXPopup? =
        view as? PrivacyXPopup ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findPopup(g.getChildAt(it)) } }

    @Test
    fun start() {
        backend.BackendServer.start()
        var activity: Activity = Robolectric.buildActivity(Class.forName(LAUNCHER).asSubclass(Activity::class.java)).setup().get()
        // Eight rounds bound the walk even if screens keep starting one another.
        repeat(8) {
            show(activity)
            // Agreeing only happens on a screen where the popup is found, so later screens pass
            // through untouched.
            findPopup(activity.window.decorView)?.let { it.findViewById<Button>(R.id.btn_agree).performClick() }
            Thread.sleep(200)
            // After consent, the splash's progress starts once the config fetch (off the main thread) ends.
            val deadline = System.currentTimeMillis() + 10_000
            (activity as? SplashActivity)?.progressJob?.let { job -> while (!job.isActive && !job.isCompleted && System.currentTimeMillis() < deadline) Thread.sleep(10) }
            // Advancing the main clock by 20 seconds runs delayed work such as the splash
            // progress, which ends by starting the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            (activity.findViewById<View>(R.id.tv_next))?.let { next -> repeat(3) { next.performClick() } }
            val next = shadowOf(activity).nextStartedActivity ?: return
            // The next screen is built from the recorded intent, so its extras carry over.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
    }

    companion object {
        const val LAUNCHER = "com.evvidex.aiwdzs.splash.SplashActivity"
    }
}
