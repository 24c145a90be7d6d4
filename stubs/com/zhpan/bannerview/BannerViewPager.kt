// Stand-in for BannerViewPager (com.zhpan.bannerview, served only by JitPack): a page of the
// banner at a time in one view; with auto play on it moves to the next page every interval, and
// past the last page it starts again when looping is on. Only the members that this app calls.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var autoPlay = false
        private set
    private var canLoop = false
    private var interval = 3000L
    private var adapter: BaseBannerAdapter<T>? = null
    private var data: List<T> = emptyList()
    private val holder = BaseViewHolder<T>(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
    private val ticker = Handler(Looper.getMainLooper())
    private val next = Runnable { showPage(currentItem + 1) }

    /** The page shown now. */
    var currentItem = 0
        private set

    init {
        addView(holder.itemView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        holder.itemView.setOnClickListener { if (data.isNotEmpty()) adapter?.onPageClicked(holder, currentItem, data[currentItem]) }
    }

    fun setAutoPlay(value: Boolean) = apply { autoPlay = value }
    fun setCanLoop(value: Boolean) = apply { canLoop = value }
    fun setInterval(millis: Int) = apply { interval = millis.toLong() }
    /**
     * The duration is ignored: pages change at once here, while BannerViewPager animates each page
     * change for that long.
     */
    fun setScrollDuration(millis: Int) = this
    fun setAdapter(value: BaseBannerAdapter<T>) = apply { adapter = value }

    /** Shows [list] from its first page. */
    fun create(list: List<T>) {
        data = list
        showPage(0)
    }

    private fun showPage(page: Int) {
        ticker.removeCallbacks(next)
        if (data.isEmpty()) return
        if (page >= data.size && !canLoop) return
        currentItem = page % data.size
        holder.position = currentItem
        adapter?.bindData(holder, data[currentItem], currentItem, data.size)
        if (autoPlay) ticker.postDelayed(next, interval)
    }

    override fun onDetachedFromWindow() {
        ticker.removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}

abstract class BaseBannerAdapter<T> {
    /** Binds one page; by default the two-argument form below. */
    open fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int) = oOooOęoOooOၑę(holder, data)
    open fun onPageClicked(holder: BaseViewHolder<T>, position: Int, data: T) {}

    /** Binds [data] to the page [holder]. */
    open fun oOooOęoOooOၑę(holder: BaseViewHolder<T>, data: T) {}

    /** Called when the adapter's pages are set up; nothing to prepare in this stand-in. */
    open fun oOoooĚoOoooюĚ() {}
}

class BaseViewHolder<T>(val itemView: ImageView) {
    /** The page this holder shows. */
    var position = 0
    fun getAdapterPosition(): Int = position
    fun setImageResource(resId: Int) = itemView.setImageResource(resId)

    fun oOooOęoOooOၑę(resId: Int) = setImageResource(resId)
}
