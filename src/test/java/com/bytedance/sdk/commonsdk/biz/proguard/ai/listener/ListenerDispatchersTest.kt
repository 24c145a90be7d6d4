/*
 * Exercises this package's click and runnable dispatchers under Robolectric. IndexRunnable,
 * DispatchingClickListener, ClickDispatcher and ActionRunnable each act on one ImageActionHelper,
 * chosen by an integer code. Code 8 of DispatchingClickListener passes a provider adapter's row
 * click to the provider that drew the row. The first test shares one helper across all steps, so
 * each assertion depends on the selection left by the step before it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
        // Starting from three images, these two calls leave the selection at [1, 2], as the next
        // assert checks.
        IndexRunnable(1, 0, helper).run()
        IndexRunnable(2, 1, helper).run()
        assertEquals(listOf(1, 2), helper.selected.toList())
        // Removing image 1 drops its selection and moves the later one up.
        IndexRunnable(1, 2, helper).run()
        assertEquals(listOf("a", "c"), helper.images)
        assertEquals(listOf(1), helper.selected.toList())

        // The tag 0 on the view is the index that ends up selected after the click, so the
        // selection becomes [0, 1].
        val thumb = ImageView(helper.context).apply { tag = 0 }
        DispatchingClickListener(0, helper, thumb).onClick(thumb)
        assertEquals(listOf(0, 1), helper.selected.toList())

        val pressed = mutableListOf<Int>()
        // Eleven actions, keys 0 to 10, each record their own key, so pressed shows which slot
        // each ClickDispatcher code ran.
        for (i in 0 until 11) helper.actions[i] = { pressed.add(i) }
        val button = View(helper.context)
        ClickDispatcher(3, helper).onClick(button)
        // Code 3 runs slot 3 and code -1 runs slot 10, giving [3, 10].
        ClickDispatcher(-1, helper).onClick(button)
        assertEquals(listOf(3, 10), pressed)

        ActionRunnable("图片过大", helper).run()
        assertEquals("图片过大", ShadowToast.getTextOfLatestToast())
    }

    /** Code 8 hands a provider adapter's row click to the provider that drew the row. */
    @Test
    fun providerRowClickReachesItsProvider() {
        val clicked = mutableListOf<String>()
        // getItemType returns 0 for every row, so both rows go to the single provider registered
        // with itemViewType 0.
        val adapter = object : BaseProviderMultiAdapter<String>(mutableListOf("a", "b")) {
            override fun getItemType(data: List<String>, position: Int) = 0
        }
        adapter.addItemProvider(object : BaseItemProvider<String>() {
            override val itemViewType = 0
            override val layoutId = android.R.layout.simple_list_item_1
            override fun convert(helper: BaseViewHolder, item: String) {}
            override fun onClick(helper: BaseViewHolder, view: View, data: String, position: Int) {
                clicked += "$data@$position"
            }
        })
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Measuring and laying out the list binds its view holders; without this,
            // findViewHolderForAdapterPosition would find no holder.
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 800)
        }
        val holder = list.findViewHolderForAdapterPosition(1) as BaseViewHolder
        // The adapter has no header, so binding position 1 is also data index 1, which gives
        // "b@1".
        DispatchingClickListener(8, holder, adapter).onClick(holder.itemView)
        assertEquals(listOf("b@1"), clicked)
    }
}
