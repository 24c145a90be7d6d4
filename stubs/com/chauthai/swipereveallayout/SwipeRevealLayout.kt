// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, no longer served by a registry):
// the container type that the creation row's binding names; it lays out its children as a FrameLayout.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Unlike the library's, dragging here reveals nothing.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
