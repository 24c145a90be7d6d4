package app.dispatch

import android.animation.ValueAnimator
import android.animation.AnimatorSet
import android.content.Context
import android.content.SharedPreferences
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import cleanup.CleanableReference
import cleanup.ReferenceCleaner
import com.alipay.sdk.m.b0.d
import com.ralnevan.insight.CrashType
import com.ralnevan.insight.Npth
import com.ralnevan.insight.upload.O0ooou177O0ooou640u177_2
import com.ralnevan.insight.nativecrash.NativeImpl
import com.baidu.oauth.sdkbqt.view.a_2
import com.bumptech.glide.OwnedRequest
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.evvidex.aiwdzs.activity.VipShowActivity
import com.evvidex.aiwdzs.databinding.ActivityVipShowBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import common.BiddingAdWrapper
import common.PopupHolder
import core.ConnectionState
import core.ExtendedOaidInfo
import crash.ExceptionHandlerChecker
import crashdata.CrashData
import crashdata.CrashPaths
import crashlog.CrashLog
import env.AppEnv
import fileutil.FileHelper
import fileutil.PathBuilder
import ksadapter.KsBannerAdLoader
import ksadapter.KsDrawAdLoader
import ksadapter.KsFeedAdLoader
import ksadapter.KsFullVideoLoader
import ksadapter.KsInterstitialLoader
import ksadapter.KsNativeAdLoader
import ksadapter.KsRewardVideoLoader
import ksadapter.KsSplashAdLoader
import utils.SystemUtil
import monitor.CrashMonitor
import app.crash.report.CrashReportHelper
import monitor.MonitorTicker
import oaidcache.OaidRecord
import oaid.CrashAssembler
import org.json.JSONObject
import renneLix.AnimationEndListener
import renneLix.TouchBaseImageView
import logging.CatchLogger
import runtime.DirUtils
import runtime.LoginCallback
import runtime.MessageEntry
import runtime.MessageQueueHandler
import runtime.ThreadHandlers
import crashdata.CrashDataSink
import web.WebRetryAction
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.UUID

/**
 * 通用异步任务分发器
 *
 * 单一 Runnable 通过 [taskId] 区分多种任务类型，
 * 按 [taskId] 将公共字段 [target] 强转为对应对象后执行。
 *
 * @property target 任务附带的对象，按 taskId 强转使用
 * @property taskId 任务类型编号，0..N
 */
class DispatchRunnable : Runnable {

    /**
     * Selects the branch that run() takes. Among 0 to 28, only 3 has no branch of its own, so 3
     * and any value outside that range reach the else branch, which treats target as a View.
     */
    @JvmField
    val taskId: Int

    /**
     * Each branch casts target to a different type, so pairing a taskId with an object of another
     * type throws ClassCastException once run() reaches that branch.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, taskId: Int) {
        this.taskId = taskId
        this.target = target
    }

    /**
     * Wrapping another DispatchRunnable fixes taskId to 1. run() then calls the wrapped runnable's
     * run() inside a try that prints any Exception and swallows it.
     */
    constructor(other: DispatchRunnable) {
        taskId = 1
        target = other
    }

    /**
     * Each branch casts target again instead of keeping one typed local. So in most branches a
     * null target fails at the first cast, while the else branch checks for null.
     */
    override fun run() {
        when (taskId) {
            // Hides the error view before reload() is called on the owner's field, so the error
            // state is not left showing while the page loads again.
            22 -> {
                ((target as WebRetryAction).errorView as View).visibility =
                    View.INVISIBLE
                ((target as WebRetryAction).owner as a_2).`O00ooťO00ooӂť`.reload()
            }

            // queue.remove() blocks until a reference is enqueued, so this branch holds its thread
            // for good. It ends only by returning from the InterruptedException handler.
            24 -> {
                val cleaner = target as ReferenceCleaner
                // 持续从引用队列取出并清理，被中断时恢复中断标记后结束
                while (true) {
                    try {
                        while (true) {
                            // References are cleaned one at a time, in the order the queue hands
                            // them out.
                            cleaner.clean(cleaner.queue.remove() as CleanableReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            23 -> {
                // Gives the request back to its owner through take(), with the request itself as
                // the argument.
                val request = target as OwnedRequest
                request.owner.take(request)
            }

            // Nothing else is done here, so any ordering around destroy() is left to
            // KsBannerAdLoader.
            17 -> (target as KsBannerAdLoader).destroy()

            // Renders only when an ad has loaded and the context reference still yields a Context.
            // Otherwise nothing is reported. The size reported is adView's current size: an adView
            // of 1080x1920 gives notifyRenderSuccess(1080, 1920).
            14 -> {
                val loader = target as KsDrawAdLoader
                if (loader.drawAd != null) {
                    val context = loader.contextRef.get() as Context?
                    if (context != null) {
                        (target as KsDrawAdLoader).drawView =
                            (target as KsDrawAdLoader).drawAd.getDrawView(context)
                        (target as KsDrawAdLoader).notifyRenderSuccess(
                            (target as KsDrawAdLoader).adView.width,
                            (target as KsDrawAdLoader).adView.height
                        )
                    }
                }
            }

            // Deletes six identifier files named key plus ".dat" under each path in the helper's
            // list. Path "/data/x" with key "udid" gives "/data/x/udid.dat". Null or empty paths
            // are skipped. A failure on one file is printed and the loop goes on to the next key.
            // An exception outside the inner try ends the whole branch silently.
            0 -> try {
                var i = 0
                // The list size is read again on every pass, and element i is cast to String? for
                // each key.
                while (i < ((target as CrashReportHelper).target as ArrayList<*>).size) {
                    for (key in arrayOf(
                        "openudid",
                        "clientudid",
                        "serial_number",
                        "sim_serial_number",
                        "udid",
                        "device_id"
                    )) {
                        try {
                            val path = ((target as CrashReportHelper).target as ArrayList<*>)[i] as String?
                            if (!TextUtils.isEmpty(path)) {
                                // Builds "<path>/<key>.dat". File.separator keeps the separator
                                // right for the platform.
                                val filePath = PathBuilder.builderOf(path)
                                    .append(File.separator).append(key).append(".dat").toString()
                                val file = File(filePath)
                                if (file.exists()) {
                                    file.delete()
                                }
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                    i++
                }
            } catch (ignore: Exception) {
            }

            // Logs first, then clears the interaction listener before dropping the reference, so
            // the ad object holds no listener once statClass is null.
            18 -> {
                MediationApiLog.i(
                    "TMe",
                    "ks_KsFullVideoLoader onDestroy"
                )
                if ((target as KsFullVideoLoader).statClass != null) {
                    (target as KsFullVideoLoader).statClass!!
                        .setFullScreenVideoAdInteractionListener(
                            null
                        )
                    (target as KsFullVideoLoader).statClass = null
                }
            }

            // Cleanup is left entirely to KsFeedAdLoader.destroy().
            19 -> (target as KsFeedAdLoader).destroy()

            // Clears the listener before nulling statClass. Once statClass is null, running again
            // does nothing.
            20 -> if ((target as KsInterstitialLoader).statClass != null) {
                (target as KsInterstitialLoader).statClass!!
                    .setAdInteractionListener(null)
                (target as KsInterstitialLoader).statClass = null
            }

            // Same order as task 20: unhook the listener, then drop the reference, so a second run
            // skips the whole block.
            21 -> if ((target as KsRewardVideoLoader).statClass != null) {
                (target as KsRewardVideoLoader).statClass!!
                    .setRewardAdInteractionListener(null)
                (target as KsRewardVideoLoader).statClass = null
            }

            // Does nothing while uploads are stopped. The static queue is flushed only once
            // LoginCallback.initialized is set. The branch then does its own work and posts a
            // runnable of the same object on its handler after 30000 ms (30 s).
            10 -> if (!Npth.isStopUpload()) {
                if (!com.ralnevan.insight.upload.O0oOOu172O0oOOu8b2u172_2.`O000oŠO000o͗Š`.isEmpty()) {
                    if (LoginCallback.initialized) {
                        com.ralnevan.insight.upload.O0oOOu172O0oOOu8b2u172_2.`O000oŠO000o͗Š`()
                    }
                }
                (target as com.ralnevan.insight.upload.O0oOOu172O0oOOu8b2u172_2).`oOOooşoOOooವş`()
                (target as com.ralnevan.insight.upload.O0oOOu172O0oOOu8b2u172_2).`oOooOęoOooOၑę`.postDelayed(
                    (target as com.ralnevan.insight.upload.O0oOOu172O0oOOu8b2u172_2).`oOoOŞoOoO๓Ş`, 30000
                )
            }

            // Calls finish() on the object held in that field of the target.
            4 -> (target as d).`oOOooşoOOooವş`.finish()
            // Heartbeat tick. It does nothing while task.flag is set, and each tick schedules the
            // next one 500 ms later.
            7 -> {
                val task = target as MonitorTicker
                if (!task.flag) {
                    val owner = task.owner
                    // The empty synchronized block only waits until no other thread holds
                    // owner.lockObject, so refreshTask does not start while that lock is held.
                    synchronized(owner.lockObject) {}
                    owner.refreshTask.run()

                    MonitorTicker.lastTickTime = SystemClock.uptimeMillis()
                    val handler: MessageQueueHandler
                    val ticker: MonitorTicker
                    // Both sides pick the same handler and ticker, so AppEnv.isEnabled() does not
                    // change what is scheduled.
                    if (AppEnv.isEnabled()) {
                        handler = ThreadHandlers.handler()
                        ticker = target as MonitorTicker
                    } else {
                        handler = ThreadHandlers.handler()
                        ticker = target as MonitorTicker
                    }
                    // Posts tickRunnable after 500 ms. Ticks keep coming only while each run gets
                    // past the flag check.
                    handler.postDelayed(ticker.tickRunnable, 500)
                    val curTime = MonitorTicker.lastTickTime
                    // 距上次写入满 30 秒时记录当前时间
                    if (curTime - CrashLog.lastAliveTime >= 30000) {
                        // The time is saved before the write, so a failed write is still held back
                        // for 30 s. With lastAliveTime at 10000, a tick at 39999 skips the write
                        // and a tick at 40000 writes. lastTickTime comes from uptimeMillis, but
                        // the file stores wall-clock time.
                        CrashLog.lastAliveTime = curTime
                        try {
                            FileHelper.writeFile(
                                CrashLog.aliveFile(),
                                System.currentTimeMillis().toString(),
                                false
                            )
                        } catch (ignore: IOException) {
                        }
                    }
                }
            }

            // Auto-scrolls the horizontal list by scrollStep pixels per tick. When the end is
            // reached it jumps back to the first item.
            25 -> {
                val layoutManager =
                    ((target as VipShowActivity).binding as ActivityVipShowBinding).rvHInfo.layoutManager as LinearLayoutManager
                val adapter = ((target as VipShowActivity).binding as ActivityVipShowBinding).rvHInfo.adapter
                if (adapter != null) {
                    layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // With 10 items, lastVisibleItem 9 meets 9 >= 9, so the list jumps back to
                    // position 0. Any smaller value scrolls on by scrollStep.
                    if (lastVisibleItem >= adapter.itemCount - 1) {
                        ((target as VipShowActivity).binding as ActivityVipShowBinding).rvHInfo.scrollToPosition(0)
                    } else {
                        ((target as VipShowActivity).binding as ActivityVipShowBinding).rvHInfo
                            .smoothScrollBy((target as VipShowActivity).scrollStep, 0)
                    }
                }
                (target as VipShowActivity).handler.postDelayed(
                    this,
                    100
                )
            }

            // Reports a bidding win, passing the wrapper's CPM converted with toInt().
            26 -> {
                val wrapper = target as BiddingAdWrapper
                wrapper.ad.sendWinNotification(wrapper.getCpm().toInt())
            }

            // Each run builds a fresh AnimatorSet and clears the view's change listener, then
            // drives a single 0 to 1 animation over 200 ms.
            27 -> {
                (target as TouchBaseImageView).onChangeListener = null
                (target as TouchBaseImageView).animatorSet = AnimatorSet()
                (target as TouchBaseImageView).animatorSet
                    .addListener(
                        AnimationEndListener(
                            0,
                            this
                        )
                    )
                // Animates from 0.0 to 1.0. Both the end listener and the update listener get this
                // runnable, so they can reach the same TouchBaseImageView through target.
                val ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f)
                ofFloat.addUpdateListener(
                    com.airbnb.lottie.FadeInUpdateListener(
                        this,
                        2
                    )
                )
                (target as TouchBaseImageView).animatorSet
                    .playTogether(ofFloat)
                (target as TouchBaseImageView).animatorSet.setInterpolator((((target as TouchBaseImageView))).interpolator)
                (target as TouchBaseImageView).animatorSet.setDuration(200)
                (target as TouchBaseImageView).animatorSet.start()
            }

            // Used by the copy constructor. Exceptions from the wrapped runnable are printed and
            // not rethrown.
            1 -> try {
                (target as Runnable).run()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Sets the static flag before the native call, so it is already true while that call
            // runs.
            12 -> {
                LoginCallback.configMethod = true
                NativeImpl.`Oo0OoƃOo0Oo෦ƃ`()
            }

            13 -> {
                // 将暂存的消息依次转交给真实 Handler
                while (!(target as MessageQueueHandler).pending.isEmpty()) {
                    // Each message is placed at the front of the queue. If pending holds A then B,
                    // B ends up ahead of A on the handler.
                    if (((target as MessageQueueHandler)).handler != null) {
                        try {
                            ((target as MessageQueueHandler)).handler.sendMessageAtFrontOfQueue(
                                ((target as MessageQueueHandler)).pending.poll() as Message
                            )
                        } catch (ignore: Throwable) {
                        }
                    }
                }
                // Delayed entries keep their absolute time through sendMessageAtTime. Each entry
                // is polled before the handler check, so with a null handler, entries are thrown
                // away.
                while (!(target as MessageQueueHandler).delayed.isEmpty()) {
                    val entry = (target as MessageQueueHandler).delayed.poll() as MessageEntry
                    if (((target as MessageQueueHandler)).handler != null) {
                        try {
                            ((target as MessageQueueHandler)).handler.sendMessageAtTime(
                                entry.message,
                                entry.time
                            )
                        } catch (ignore: Throwable) {
                        }
                    }
                }
            }

            // Logs on every run and installs the handler again only while count is below 3. Counts
            // 0, 1 and 2 each install and schedule one more check 30000 ms later. At 3 the chain
            // stops, so there are at most three reinstalls about 90 s apart.
            8 -> {
                CrashLog.log("Recheck uncaught exception handler.")
                if ((target as ExceptionHandlerChecker).count < 3) {
                    (target as ExceptionHandlerChecker).count++
                    (target as ExceptionHandlerChecker).installHandler()
                    ThreadHandlers.handler()
                        .postDelayed((target as ExceptionHandlerChecker).recheckTask, 30000)
                }
            }

            // Stamps the current time and makes sure the directory for target exists. It posts the
            // runnable only when that file was last modified more than one hour (3,600,000 ms)
            // before the stamp. Any Throwable is swallowed.
            11 -> {
                O0ooou177O0ooou640u177_2.`oOOooşoOOooವş` = System.currentTimeMillis()
                try {
                    val lastModified: Long = O0ooou177O0ooou640u177_2.`oOoOŞoOoO๓Ş`().lastModified()
                    val id = CrashPaths.pathOf(target)
                    if (!DirUtils.exists(id)) {
                        DirUtils.create(id)
                    }
                    if (lastModified + 60 * 60 * 1000L < O0ooou177O0ooou640u177_2.`oOOooşoOOooವş`) {
                        com.ralnevan.insight.n.oOooOu119oOooOu1051u119.`oOoooĚoOoooюĚ` = 40
                        ThreadHandlers.handler()
                            .post(com.ralnevan.insight.n.oOooOu119oOooOu1051u119.`oOooOęoOooOၑę`)
                    }
                } catch (ignore: Throwable) {
                }
            }

            15 -> (target as KsNativeAdLoader).release()
            16 -> (target as KsSplashAdLoader).release()
            2 -> {
                // 获取 OAID 并写入 SharedPreferences 缓存
                val connectionState = target as ConnectionState
                val statClass = connectionState.statClass
                val lock = connectionState.lock
                try {
                    // The lock is held for the whole read, fetch and write sequence. The finally
                    // block releases it even when the provider throws.
                    lock.lock()
                    // Any cached record is applied first, so configMethod has a value even if
                    // getOaid later returns nothing.
                    val result: OaidRecord? = statClass.readOaidCache()
                    Objects.toString(result)
                    if (result != null) {
                        connectionState.configMethod = result.snapshot()
                    }
                    // Times the provider call with elapsedRealtime, which is monotonic. Readings
                    // of 5000 and 5120 store an elapsed time of 120 ms.
                    val currentTimeMillis = SystemClock.elapsedRealtime()
                    val context: Context? = connectionState.target
                    val provider = connectionState.provider
                    val info = provider?.getOaid(context)
                    val id: String?
                    val limited: Boolean?
                    if (info != null) {
                        id = info.id
                        limited = info.limited
                        if (info is ExtendedOaidInfo) {
                            connectionState.extraInfo = info.extra
                        }
                    } else {
                        id = null
                        limited = null
                    }
                    val pair = Pair<String?, Boolean?>(id, limited)
                    val elapsed = SystemClock.elapsedRealtime() - currentTimeMillis
                    val intent: OaidRecord?
                    if (pair.first != null) {
                        val lastUuid: String?
                        val count: Int
                        // queryTimes counts lookups. A cached value of 4 stores 5. With no cache,
                        // count is -1, and the line below turns it into 1.
                        if (result != null) {
                            lastUuid = result.requestId as String?
                            count = (result.queryTimes as Int) + 1
                        } else {
                            count = -1
                            lastUuid = null
                        }
                        // Reuses the cached requestId, so the ID stays the same across lookups. A
                        // new random UUID is used only when the cached one is null or empty.
                        val uuid = if (TextUtils.isEmpty(lastUuid)) UUID.randomUUID().toString() else lastUuid
                        val times = if (count > 0) count else 1
                        intent = OaidRecord(
                            pair.first as String, uuid, pair.second as Boolean?,
                            elapsed, System.currentTimeMillis(), times, connectionState.extraInfo
                        )
                        (statClass.target as SharedPreferences).edit()
                            .putString("oaid", intent.toJson().toString()).apply()
                    } else {
                        // With no provider or a null id, nothing is written, and configMethod
                        // keeps the cached snapshot set above.
                        intent = null
                    }
                    if (intent != null) {
                        connectionState.configMethod = intent.snapshot()
                    }
                    Objects.toString(intent)
                } finally {
                    lock.unlock()
                    val clickTimes = ConnectionState.statClass()
                    if (clickTimes != null && clickTimes.size > 0) {
                        com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.`Oo0OOƂOo0OOஐƂ`(clickTimes[0])
                        throw NullPointerException()
                    }
                }
            }

            // Errors from process() are logged through SystemUtil and not rethrown.
            5 -> try {
                CrashDataSink.process((target as CrashDataSink))
            } catch (exception2: Exception) {
                SystemUtil.logStackTrace(exception2)
            }

            // Any Throwable from update() is logged under "NPTH_CATCH", so a failing update does
            // not end the thread.
            6 -> try {
                (target as CrashMonitor).update()
            } catch (t: Throwable) {
                CatchLogger.log("NPTH_CATCH", t)
            }

            // Slides the popup content back to translationY 0 with a 100 ms linear animation.
            // Position, attach and bubble attach popups are left alone. A full-screen popup is
            // skipped while its content has transient state.
            28 -> {
                val basePopupView = (target as PopupHolder).popupView as BasePopupView
                if (basePopupView !is PositionPopupView
                    && basePopupView !is AttachPopupView
                    && basePopupView !is BubbleAttachPopupView
                ) {
                    if (basePopupView is FullScreenPopupView) {
                        if (basePopupView.popupContentView.hasTransientState()) {
                            return
                        }
                    }
                    basePopupView.popupContentView.animate().translationY(0f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(100).start()
                }
            }

            // Builds a custom Java crash record from the throwable in target and marks it with
            // "userdefine" = 1. An upload task is posted only when the record's JSON is non-null
            // and non-empty. Any Throwable is dropped silently.
            9 -> try {
                val shared = CrashData.create(
                    System.currentTimeMillis(),
                    com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę`,
                    target as Throwable
                )
                shared.put(
                    "userdefine",
                    1
                )
                val crashRecord = CrashAssembler.getInstance()
                    .assemble(CrashType.CUSTOM_JAVA, shared)
                if (crashRecord != null) {
                    com.ralnevan.insight.upload.O0Ooou16bO0Ooou6d0u16b_2.`oOooOęoOooOၑę`()
                    val json: JSONObject? = crashRecord.data
                    if (json != null && json.length() != 0) {
                        ThreadHandlers.handler()
                            .post(com.ralnevan.insight.upload.O0Oo0u169O0Oo0uc92u169_2(json, 0))
                    }
                }
            } catch (t: Throwable) {
            }

            else -> {
                // Task 3 and any value not listed above land here. A null target does nothing;
                // otherwise the soft keyboard is shown for that view.
                val view = target as View?
                if (view != null) {
                    com.lxj.xpopup.util.KeyboardUtils.showSoftInput(view)
                }
            }
        }
    }
}
