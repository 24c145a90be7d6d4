/*
 * Detects whether the soft keyboard is open each time the view tree lays out, and reacts in one of
 * two host setups. It reads the window's visible frame from the root view and treats the gap below
 * it as the keyboard height. When type is 0, the fragment host is asked to scroll to the bottom.
 * For any other type, the activity host's bottom navigation is hidden or shown, and the keyboard
 * height is posted on the "keyboard_state" bus channel.
 */
package com.evvidex.aiwdzs.fragment

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvidex.aiwdzs.databinding.ActivityHomeBinding
import com.evvidex.aiwdzs.databinding.FragmentHomeBinding
import com.evvidex.aiwdzs.splash.HomeActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import extensions.gone
import extensions.visible

/**
 * 定义监听器类，用于处理根视图的布局变化。
 *
 * @param type 0 表示首页Fragment，其他值表示首页Activity。
 * @param root Fragment的视图绑定或Activity的根布局，用于计算可见区域。
 * @param host 宿主Activity或Fragment，用于在键盘状态变化时执行相应的操作。
 */
class KeyboardLayoutListener(
    val type: Int,
    val root: Any,
    val host: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs on every global layout pass, so each branch must tolerate many repeated calls while the
     * keyboard stays in one state.
     */
    override fun onGlobalLayout() {
        when(type){
            0->{
                // Both casts throw ClassCastException if root and host do not match this type
                // value.
                val rootFragment = root as FragmentHomeBinding
                val hostFragment = host as HomeFragment

                val r = Rect()
                rootFragment.root.getWindowVisibleDisplayFrame(r)
                // The root view's height is the full window height, so screenHeight minus r.bottom
                // is the part hidden by the keyboard.
                val screenHeight = rootFragment.root.rootView.height

                // 计算键盘出现时的高度
                val keypadHeight = screenHeight - r.bottom
                // The keyboard counts as open when it covers more than 15% of the screen. For
                // example, with a screen of 2400 and r.bottom of 1500, 900 is greater than 360.
                // This branch has no closed case, so scrollToBottom is called on every layout pass
                // while the keyboard is open.
                if (keypadHeight > screenHeight * 0.15) {
                    hostFragment.scrollToBottom()
                }
            }
            else->{
                // This branch needs root to be a ConstraintLayout and host to be a HomeActivity
                // whose binding is an ActivityHomeBinding.
                val rootConstraintLayout = root as ConstraintLayout
                val hostConstraintLayout = host as HomeActivity

                val r = Rect()
                rootConstraintLayout.getWindowVisibleDisplayFrame(r)
                val screenHeight = rootConstraintLayout.rootView.height

                // 计算键盘出现时的高度
                val keypadHeight = screenHeight - r.bottom

                // 检查键盘是否出现
                if (keypadHeight > screenHeight * 0.15) {
                    // 键盘出现时的逻辑处理
                    if ((hostConstraintLayout.binding as ActivityHomeBinding).bottomNavigation.visibility != View.GONE) {
                        //隐藏底部导航栏
                        (hostConstraintLayout.binding as ActivityHomeBinding).bottomNavigation.gone()
                        // 使用LiveEventBus发送键盘高度
                        LiveEventBus.get<Int>("keyboard_state")
                            .post(keypadHeight) // 发送当前键盘高度
                    }
                } else {
                    // 键盘消失时的逻辑处理
                    if ((hostConstraintLayout.binding as ActivityHomeBinding).bottomNavigation.visibility != View.VISIBLE) {
                        //显示底部导航栏
                        (hostConstraintLayout.binding as ActivityHomeBinding).bottomNavigation.visible()
                        // 使用LiveEventBus发送键盘高度
                        LiveEventBus.get<Int>("keyboard_state")
                            .post(0) // 发送当前键盘高度
                    }
                }
            }
        }
    }
}
