/*
 * Drives the image panel's dispatchers against one ImageActionHelper and checks its images, its
 * selected indexes and its action slots. Selecting and removing go through IndexRunnable, a
 * thumbnail tap toggles by tag, buttons run actions by index, and a message is shown as a toast.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener

import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ListenerDispatchersTest {

    @Test
    fun imagePanelDispatchersSelectToggleRemoveAndRunTheirButtons() {
        val helper = ImageActionHelper(ApplicationProvider.getApplicationContext())
        helper.images.addAll(listOf("a", "b", "c"))
        // With second arguments 0 and 1, the runnable selects indexes 1 and 2, so the selection
        // reads [1, 2].
        IndexRunnable(1, 0, helper).run()
        IndexRunnable(2, 1, helper).run()
        assertEquals(listOf(1, 2), helper.selected.toList())
        // Removing image 1 drops its selection and moves the later one up.
        IndexRunnable(1, 2, helper).run()
        assertEquals(listOf("a", "c"), helper.images)
        assertEquals(listOf(1), helper.selected.toList())

        val thumb = ImageView(helper.context).apply { tag = 0 }
        // The thumbnail's tag 0 selects image 0, and selected then lists 0 before 1.
        DispatchingClickListener(0, helper, thumb).onClick(thumb)
        assertEquals(listOf(0, 1), helper.selected.toList())

        val pressed = mutableListOf<Int>()
        // Eleven action slots, 0 to 10, each recording its own index when run.
        for (i in 0 until 11) helper.actions[i] = { pressed.add(i) }
        val button = View(helper.context)
        ClickDispatcher(3, helper).onClick(button)
        ClickDispatcher(-1, helper).onClick(button)
        // Index 3 runs slot 3, and -1 runs slot 10, the last of the eleven, so pressed is [3, 10].
        assertEquals(listOf(3, 10), pressed)

        // The runnable's text is shown as a toast.
        ActionRunnable("图片过大", helper).run()
        assertEquals("图片过大", ShadowToast.getTextOfLatestToast())
    }
}
