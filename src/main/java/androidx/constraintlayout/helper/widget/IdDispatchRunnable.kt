/*
 * A Runnable that carries one target object and an id; run() picks a branch by id, casts target to
 * the type that branch expects and acts on it. The branches cover unrelated jobs: hiding views,
 * draining a log queue on the calling thread, setting play-button visibility, dismissing popups,
 * removing a permission fragment, styling an input box and calling other callables. The runnable
 * keeps no state of its own between runs, so the same instance can be posted again and repeats its
 * work on the same target.
 */
package androidx.constraintlayout.helper.widget

import com.lxj.xpopup.enums.PopupStatus
import extensions.hide
import extensions.show
import permission.PermissionRequest
import permission.RequestCounter
import permissionutil.PermissionUtils
import app.theme.ThemeColors
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.sdk.commonsdk.api.model.CommonError
import com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock.b
import com.bytedance.sdk.pai.core.widget.faceswap.FaceSwapActivity
import com.bytedance.sdk.pai.core.widget.faceswap.`FaceSwapActivity$k$a`
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.ttnet.TTReqController
import com.bytedance.ttnet.a.f
import com.dream.baselib.utils.AppLogger
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.evvidex.aiwdzs.activity.LetterRedBookActivity
import com.evvidex.aiwdzs.activity.PaintingShowReActivity
import com.evvidex.aiwdzs.activity.TextResultActivity
import com.evvidex.aiwdzs.activity.VideoResultActivity
import com.evvidex.aiwdzs.activity.VideoShowActivity
import com.evvidex.aiwdzs.activity.VideoShowReActivity
import com.evvidex.aiwdzs.databinding.ActivityVideoHistoryBinding
import com.evvidex.aiwdzs.pop.PriceSalePop
import com.evvidex.aiwdzs.utils.SubscriberRegistry
import com.hjq.permissions.fragment.impl.support.PermissionFragmentSupport
import com.lxj.xpopup.impl.InputConfirmPopupView

/**
 * 按编号分发执行对应任务的 Runnable。
 */
class IdDispatchRunnable(
    target: Any?,
    dispatchId: Int,
) : Runnable {
    /**
     * Selects the branch in run(). Any id without its own branch, including 14 and 25, falls to
     * the else branch and needs target to be a () -> Unit.
     */
    @JvmField
    val dispatchId: Int = dispatchId

    /**
     * Each branch casts this to its own type, so a target that does not match its id throws
     * ClassCastException.
     */
    @JvmField
    val target: Any? = target

    override fun run() {
        val target = this.target
        // Ids 0, 2, 4, 5 and 11 have no branch either, so they also reach else and need a () ->
        // Unit target.
        when (dispatchId) {
            // Every element must be a View; a null element or any other type throws. INVISIBLE
            // keeps each view's space in the layout, unlike GONE.
            1 -> (target as ArrayList<*>).forEach { (it as View).visibility = View.INVISIBLE }

            3 -> (target as DefaultAnalyticsCollector).release()

            // Ids 6 through 10 each pass the cast target to one static member of the named class
            // and do nothing more; id 8 needs a Map.Entry.
            6 -> b.`O000oŠO000o͗Š`(target as b)

            7 -> `FaceSwapActivity$k$a`.oOoOŞoOoO๓Ş(target as FaceSwapActivity)

            8 -> TTReqController.oOooOęoOooOၑę(target as Map.Entry<*, *>)

            9 -> TTReqController.oOoooĚoOoooюĚ(target as TTReqController)

            10 -> f.oOooOęoOooOၑę(target as f)

            12 -> {
                // run() blocks in this branch until the thread is interrupted, so posting id 12 to
                // the main thread would freeze it.
                val logger = target as AppLogger
                // The outer loop keeps this writer alive after a failed write. Only an interrupt
                // ends it.
                while (true) {
                    try {
                        while (true) {
                            // take() blocks until an entry is queued. Each entry is a (flag, text)
                            // pair.
                            val pair = logger.pendingWrites.take() as Pair<*, *>
                            // A pair whose parts are not a Boolean and a String throws
                            // ClassCastException, which the generic catch logs before the loop
                            // moves on.
                            val flagged = pair.component1() as Boolean
                            val text = pair.component2() as String
                            if (flagged) {
                                logger.writeFlaggedEntry(text)
                                // Flagged text goes only to writeFlaggedEntry and is never written
                                // again as a plain entry.
                                continue
                            }
                            logger.writeEntry(text)
                        }
                    } catch (e: InterruptedException) {
                        // 重新设置当前线程中断标志
                        Thread.currentThread().interrupt()
                        // Returning is the only way out of both loops.
                        return
                    } catch (e: Exception) {
                        // The pair was already taken from the queue, so that entry is dropped and
                        // the loop waits for the next one.
                        Log.e("LocalFileLogger", "Write to file failed", e)
                    }
                }
            }

            // Assigns the current alignment back to itself, so the setter runs once more with an
            // unchanged value.
            13 -> {
                (target as CarouselLayoutManager).let { it.carouselAlignment = it.carouselAlignment }
            }

            15 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            16 -> {
                val activity = target as LetterRedBookActivity
                // Dismiss loading popup if exists
                activity.loadTipPop?.dismiss()

                // Navigate to text result page
                Intent(activity, TextResultActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("text_content", activity.prompt)
                        // TextResultActivity reads these two extras by key.
                        putString("text_type", "小红书文案")
                    })
                    // The activity starts the page itself, so no NEW_TASK flag is needed.
                    activity.startActivity(this)
                }
            }

            17 -> {
                // The text is fixed; this branch shows it without checking any save result.
                Toast.makeText(target as PaintingShowReActivity, "图片已保存到相册", Toast.LENGTH_SHORT).show()
            }

            // Only a staggered grid gets its spans reassigned. Any other layout manager is left
            // alone.
            18 -> (target as ActivityVideoHistoryBinding).rvPaint.also { targetView ->
                (targetView.layoutManager as? StaggeredGridLayoutManager)?.invalidateSpanAssignments()
            }

            19 -> {
                val activity = target as VideoResultActivity
                // Once playback has ended, the button is shown whatever isPlaying says.
                val isFinish = activity.player.playbackState == Player.STATE_ENDED
                // Example: ended with isPlaying true shows the button; not ended with isPlaying
                // false shows it; only not ended with isPlaying true hides it.
                if (isFinish) {
                    activity.binding.ivPlayBtn.show()
                } else {
                    if (activity.isPlaying) {
                        activity.binding.ivPlayBtn.hide()
                    } else {
                        activity.binding.ivPlayBtn.show()
                    }
                }
            }

            20 -> {
                val activity = target as VideoShowActivity
                // 无播放器或缓冲中时隐藏播放按钮
                if (activity.player?.playbackState != Player.STATE_READY && activity.player?.playbackState != Player.STATE_IDLE && activity.player?.playbackState != Player.STATE_ENDED) {
                    // Of the player's four states only BUFFERING reaches this hide; a null player
                    // also does, since its state reads as null and matches none of the three.
                    activity.binding.ivPlayBtn.hide()
                } else {
                    // The player is ready, idle or ended here, so isPlaying alone decides the
                    // button.
                    if (activity.isPlaying) {
                        activity.binding.ivPlayBtn.hide()
                    } else {
                        activity.binding.ivPlayBtn.show()
                    }
                }
            }

            21 -> {
                // Same rule as id 20, applied to the other show activity's player and button.
                val activity = target as VideoShowReActivity
                // 无播放器或缓冲中时隐藏播放按钮
                if (activity.player?.playbackState != Player.STATE_READY && activity.player?.playbackState != Player.STATE_IDLE && activity.player?.playbackState != Player.STATE_ENDED) {
                    activity.binding.ivPlayBtn.hide()
                } else {
                    // The player is ready, idle or ended here, so isPlaying alone decides the
                    // button.
                    if (activity.isPlaying) {
                        activity.binding.ivPlayBtn.hide()
                    } else {
                        activity.binding.ivPlayBtn.show()
                    }
                }
            }

            22 -> {
                val view = target as PriceSalePop
                // A popup that is already dismissed is not dismissed again.
                if (view.popupStatus != PopupStatus.Dismiss) {
                    view.dismiss()
                }
            }

            23 -> {
                // The nullable cast lets id 23 accept a null target; besides 28 it is the only
                // branch that does. With no subscribers registered, the error is dropped without
                // any notice.
                val error: CommonError? = target as PAIError?
                for (subscriber in SubscriberRegistry.subscribers) {
                    // A null error makes the template print "null" as the message.
                    val message = "创建任务失败: ${error?.msg}"
                    // Every registered subscriber must be a VideoResultActivity, or this cast
                    // throws.
                    val activity = subscriber as VideoResultActivity
                    // The message is posted to each activity's UI thread.
                    activity.runOnUiThread(
                        androidx.media3.common.util.FailureMessageRunnable(10, activity, "", message)
                    )
                }
            }

            // FailureMessageRunnable with code 10 shows only the message, so the empty third
            // argument is not read.
            24 -> { // 检查Fragment是否有效
                val request = target as PermissionRequest
                val fragment = request.fragment
                // The fragment is removed only while it is still attached and its activity is
                // valid. The flag is set before the removal.
                if (fragment.isAdded() && !fragment.isRemoving()
                    && !PermissionUtils.isActivityInvalid(request.getActivity())
                ) {
                    request.fragmentRemoved = true
                    val supportFragment: Fragment = fragment as PermissionFragmentSupport
                    // fragmentManager is null once the fragment is detached; then nothing is
                    // removed, yet the flag above stays true.
                    val fragmentManager = supportFragment.fragmentManager
                    if (fragmentManager != null) {
                        // commitAllowingStateLoss does not throw when the activity has already
                        // saved its state.
                        fragmentManager.beginTransaction().remove(supportFragment).commitAllowingStateLoss()
                    }
                }
            }

            // Each run adds one to the counter; nothing here bounds or resets it.
            26 -> {
                (target as RequestCounter).statClass++
            }

            27 -> {
                val view = target as InputConfirmPopupView
                // 输入框已测量出宽度时，设置默认与获取焦点两种状态的背景
                if (view.et_input.measuredWidth > 0) {
                    // Both bitmaps take the input's measured width, grey for the normal look and
                    // BACKGROUND_DARK for the focused one.
                    val background = com.lxj.xpopup.util.XPopupUtils.createBitmapDrawable(
                        view.context,
                        view.et_input.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    val focusBackground = com.lxj.xpopup.util.XPopupUtils.createBitmapDrawable(
                        view.context,
                        view.et_input.measuredWidth,
                        ThemeColors.BACKGROUND_DARK
                    )

                    val selector = StateListDrawable()
                    // A StateListDrawable uses the first state set that matches. The empty set
                    // matches every state, so it must stay last or the focused background would
                    // never show.
                    selector.addState(intArrayOf(android.R.attr.state_focused), focusBackground)
                    selector.addState(IntArray(0), background)
                    // This replaces any earlier background; running id 27 again builds new bitmaps
                    // each time.
                    view.et_input.setBackgroundDrawable(selector)
                }
            }

            // A null target does nothing.
            28 -> {
                (target as Runnable?)?.run()
            }

            else -> (target as () -> Unit).invoke()
        }
    }
}
