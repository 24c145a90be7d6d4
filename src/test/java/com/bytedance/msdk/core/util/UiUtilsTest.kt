/*
 * Checks small UI helpers on a FragmentActivity built by Robolectric: launching HomeActivity,
 * making an oval drawable, reading an input's trimmed text, and setting a label to two joined
 * strings.
 */
package com.bytedance.msdk.core.util

import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evvidex.aiwdzs.splash.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiUtilsTest {

    @Test
    fun launchesScreensAndFillsViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Robolectric records the launched intent instead of starting the screen, so the target is
        // checked through nextStartedActivity.
        UiUtils.startActivityFor(activity, "requireActivity(...)", activity, HomeActivity::class.java)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        assertEquals(GradientDrawable.OVAL, UiUtils.createGradientDrawable(GradientDrawable.OVAL).shape)
        val input = EditText(activity).apply { setText("  topic \n") }
        // Trimming "  topic \n" drops both the leading spaces and the trailing space and newline,
        // leaving "topic".
        assertEquals("topic", UiUtils.getTrimmedText(input, "getText(...)").toString())
        val label = TextView(activity)
        // The prefix comes first and the value second, giving "style: ink".
        UiUtils.setConcatenatedText("style: ", "ink", label)
        assertEquals("style: ink", label.text.toString())
    }
}
