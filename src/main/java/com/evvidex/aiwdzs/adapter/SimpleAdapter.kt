/*
 * Banner adapter over nullable Int items. Binding passes each item to the holder after asserting
 * it is non-null.
 */
package com.evvidex.aiwdzs.adapter

import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SimpleAdapter : BaseBannerAdapter<Int?>() {
    override fun oOooOęoOooOၑę(holder: BaseViewHolder<Int?>, data: Int?) {
         holder.oOooOęoOooOၑę(data!!)
    }

    override fun oOoooĚoOoooюĚ() {}
}
