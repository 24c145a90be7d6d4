/*
 * Reads the activity list from the app's manifest and keeps the classes whose direct superclass is
 * android.app.Activity and whose names start with com.evvidex. or com.dream. It then builds each
 * one through its full lifecycle. Each must end with exactly one shown child under the content
 * frame, and the number of such classes is pinned.
 */
package com.evvidex.aiwdzs

import android.app.Activity
import android.content.pm.PackageManager
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The filler screens of the scrambled packages (plain android.app.Activity subclasses under
 * com.evvidex and com.dream): each one the manifest declares opens and shows its layout.
 * Their other methods (sleep loops of minutes) are never called.
 */
@RunWith(RobolectricTestRunner::class)
class FillerScreensTest {

    @Test
    fun everyFillerActivityOpensWithItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        // Class.forName with initialize set to false loads each class without running its static
        // initializers. The superclass check drops any screen built on a deeper base class.
        val fillers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
            .map { Class.forName(it.name, false, javaClass.classLoader) }
            .filter { it.superclass == Activity::class.java && (it.name.startsWith("com.evvidex.") || it.name.startsWith("com.dream.")) }
        for (cls in fillers) {
            val activity = Robolectric.buildActivity(cls.asSubclass(Activity::class.java)).setup().get()
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            assertEquals(cls.name, 1, content.childCount)
            assertTrue(cls.name, content.getChildAt(0).isShown)
        }
        // Adding or removing a matching manifest entry changes this count.
        assertEquals(87, fillers.size)
    }
}
