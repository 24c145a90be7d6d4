/*
 * A static entry point that has the given FaceSwapActivity run adjustResultMargin.
 */
package com.bytedance.sdk.pai.core.widget.faceswap

/** Posted task of the face swap screen: lays the footer out below the shown result. */
object `FaceSwapActivity$k$a` {
    @JvmStatic
    fun oOoOŞoOoO๓Ş(activity: FaceSwapActivity) = activity.adjustResultMargin()
}
