package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

/**
 * The image panel of the bot widget's input: the picked images, which of them are selected, the
 * panel's eleven buttons and its messages to the user. Its merged listeners ([ClickDispatcher],
 * [FocusDispatcher], [TouchDispatcher] 0, [IndexRunnable], [ActionRunnable] and
 * [DispatchingClickListener] 0) call the statics below.
 */
class ImageActionHelper(val context: Context) {
    /** The picked images (their URIs), in the order they show. */
    val images = mutableListOf<String>()
    val selected = sortedSetOf<Int>()
    /** What the buttons do, by button: ClickDispatcher kind n runs action n (10 for every other kind). */
    val actions = arrayOfNulls<(View) -> Unit>(11)
    /** Told after each change of [images] or [selected]. */
    var onChanged: (() -> Unit)? = null

    companion object {
        @JvmStatic fun handleFirstAction(owner: ImageActionHelper, view: View) = act(owner, 0, view)
        @JvmStatic fun handleSecondAction(owner: ImageActionHelper, view: View) = act(owner, 1, view)
        @JvmStatic fun handleThirdAction(owner: ImageActionHelper, view: View) = act(owner, 2, view)
        @JvmStatic fun handleFourthAction(owner: ImageActionHelper, view: View) = act(owner, 3, view)
        @JvmStatic fun handleFifthAction(owner: ImageActionHelper, view: View) = act(owner, 4, view)
        @JvmStatic fun handleSixthAction(owner: ImageActionHelper, view: View) = act(owner, 5, view)
        @JvmStatic fun handleSeventhAction(owner: ImageActionHelper, view: View) = act(owner, 6, view)
        @JvmStatic fun handleEighthAction(owner: ImageActionHelper, view: View) = act(owner, 7, view)
        @JvmStatic fun handleNinthAction(owner: ImageActionHelper, view: View) = act(owner, 8, view)
        @JvmStatic fun handleTenthAction(owner: ImageActionHelper, view: View) = act(owner, 9, view)
        @JvmStatic fun handleEleventhAction(owner: ImageActionHelper, view: View) = act(owner, 10, view)

        private fun act(owner: ImageActionHelper, button: Int, view: View) {
            owner.actions[button]?.invoke(view)
        }

        /** A tap on an image's thumbnail (its tag is the image's index) toggles that image. */
        @JvmStatic
        fun handleClick(owner: ImageActionHelper, image: ImageView, view: View) {
            (image.tag as? Int)?.let { toggleItem(it, owner) }
        }

        /** The input field hides the keyboard when it loses focus. */
        @JvmStatic
        fun handleFocus(owner: ImageActionHelper, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                owner.context.getSystemService(InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        /** A touch-down on the panel takes the focus from the input field; the touch goes on. */
        @JvmStatic
        fun handleTouch(owner: ImageActionHelper, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                view.rootView.findFocus()?.clearFocus()
            }
            return false
        }

        @JvmStatic
        fun selectItem(index: Int, owner: ImageActionHelper) {
            owner.selected.clear()
            owner.selected.add(index)
            owner.onChanged?.invoke()
        }

        @JvmStatic
        fun toggleItem(index: Int, owner: ImageActionHelper) {
            if (!owner.selected.remove(index)) owner.selected.add(index)
            owner.onChanged?.invoke()
        }

        /** Removes the image; the selected indices after it move up by one. */
        @JvmStatic
        fun removeItem(index: Int, owner: ImageActionHelper) {
            owner.images.removeAt(index)
            val after = owner.selected.filter { it != index }.map { if (it > index) it - 1 else it }
            owner.selected.clear()
            owner.selected.addAll(after)
            owner.onChanged?.invoke()
        }

        @JvmStatic
        fun showInfo(owner: ImageActionHelper, text: String) {
            Toast.makeText(owner.context, text, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun showWarning(owner: ImageActionHelper, text: String) {
            Toast.makeText(owner.context, text, Toast.LENGTH_LONG).show()
        }
    }
}
