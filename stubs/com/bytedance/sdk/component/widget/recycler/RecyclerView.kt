// Stand-in for the closed Pangle ad SDK's own RecyclerView (obfuscated names kept): k() is its
// state description used in log lines.
package com.bytedance.sdk.component.widget.recycler

import android.content.Context
import android.view.ViewGroup

open class RecyclerView(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    fun k(): String = ", adapter:null, layout:null, context:$context"
}
