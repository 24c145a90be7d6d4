/*
 * Runs one of many unrelated small jobs on whichever thread executes it, choosing the job by the
 * integer action given at construction. The target field holds the object the job acts on and
 * payload holds its argument. Each case casts both to the types it expects, so a mismatched pair
 * fails with ClassCastException when run() is called, not when the object is built. Jobs include
 * flushing buffered account user data, reporting security data, loading or showing ads, wrapping
 * other runnables with thread setup or completion signals, building QQ login dialogs and
 * refreshing remote config. Any action outside 0 to 27 resumes a coroutine continuation.
 */
package app.task;

import startup.RunningChecker;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.tencent.connect.auth.a_2;
import com.tencent.open.TDialog;
import com.tencent.open.web.security.JniInterface;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

import error.AuthError;

import ksadapter.KsFullVideoLoader;
import ksadapter.KsInterstitialLoader;
import ksadapter.KsRewardVideoLoader;
import ks.KsSplashInteractionListener;
import ksadapter.KsSplashAdLoader;

import app.ads.listener.GdtInterstitialAdapter;
import app.ads.listener.GdtRewardVideoAdapter;
import app.ads.listener.GdtLiteAdAdapter;
import app.ads.listener.AdLoadRecorder;
import app.ads.listener.GdtSplashAdapter;
import app.ads.listener.MediationInitializer;

import app.player.EventRecorder;

import report.StaticDataUploader;
import pay.PayActivityHolder;
import app.login.util.LoginHelper;
import pay.PayResultCallback;
import biz.BizContext;
import app.common.SdkGlobals;
import common.MiscUtils;
import config.DynamicConfig;
import crash.UploadStrategy;
import watch.ObserverHolder;
import observer.PathFileObserver;
import executor.WorkerThreadFactory;
import trace.TraceHelper;
import draw.DrawCallback;
import app.task2.SdkTaskRunnable;
import com.tencent.tauth.IUiListener;
import app.securelib.SecureLibLoader;
import com.tencent.connect.auth.QQToken;
import auth.AuthDialogListener;
import handler.DialogHandler;
import web.JsBridge;
import logging.FileLogger;
import atta.AttaEventReporter;
import atta.AttaEvent;
import openutils.OpenUtil;
import app.util.OpenConfig;
import open.TaskTracker;
import app.http.HttpManager;
import app.http.HttpClient;

import org.json.JSONObject;

/**
 * 将多种任务整合到一个类下，按 action 分派执行
 */
public final class ActionRunnable implements Runnable{

   /**
    * Selects the case in run(); values 0 to 27 have their own branches and every other value,
    * including negatives, falls to the default continuation resume.
    */
   public final int action;




   /**
    * The object each job acts on; its type depends on action, and the default branch needs a
    * CancellableContinuation here.
    */
   public final Object target;

   /**
    * The job's argument, such as an Account, View, Activity, Runnable or request object; for the
    * default branch it must be a CoroutineDispatcher.
    */
   public final Object payload;




    /**
     * Argument order is action, target, payload; the second constructor takes the same three
     * values in reverse order.
     */
    public ActionRunnable(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Each case reads target and payload afresh and casts them; no case writes to this
        // object's fields, which are all final.
        switch (action) {


            case 0: {
                try {
                    // Copies every buffered key/value pair to the Account in payload as user data,
                    // then empties the buffer so a second run writes nothing; any exception,
                    // including a ClassCastException from a wrong target, is printed and
                    // swallowed.
                    AccountDataHelper asyncHandler = (AccountDataHelper) target;
                    if (asyncHandler.pendingUserData != null &&
                            asyncHandler.pendingUserData.size() > 0 && asyncHandler.accountManager != null) {
                        for (Map.Entry<String, String> entry : asyncHandler.pendingUserData.entrySet()) {
                            if (entry == null) continue;
                            asyncHandler.accountManager.setUserData((Account) payload, entry.getKey(), entry.getValue());
                        }
                        // The buffer is cleared only after the whole loop; an exception partway
                        // through skips the clear, so every pair, written or not, stays buffered.
                        asyncHandler.pendingUserData.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Re-enables the View in payload; target is unused. Android requires view changes on
            // the thread that created the view, so this action should run there.
            case 1: {
                ((View) payload).setEnabled(true);
                break;
            }
            case 2: {

                try {
                    StaticDataUploader dataReportRequester = (StaticDataUploader) target;
                    // The RPC result goes into the static uploadResult, so it is shared by all
                    // uploaders and the latest run overwrites it.
                    StaticDataUploader.uploadResult = dataReportRequester.rpcService
                            .reportData((DataReportRequest) payload);
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable e) {
                    // On any Throwable a failure result is built by hand, with success false and
                    // resultCode holding a fixed prefix plus the full stack trace, so uploadResult
                    // is replaced even when the call throws.
                    StaticDataUploader.uploadResult = new DataReportResult();
                    StaticDataUploader.uploadResult.success = false;

                    StringWriter sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));

                    StaticDataUploader.uploadResult.resultCode =
                            "static data rpc upload error, " + sw.toString();

                    // A fresh StringWriter is used because the first one already holds the trace;
                    // printing into it again would log the trace twice.
                    sw = new StringWriter();
                    e.printStackTrace(new PrintWriter(sw));
                    Log.d("APSecuritySdk", "rpc failed:" + sw.toString());
                }

                break;
            }
            case 3: {
                PayActivityHolder insightHolder = (PayActivityHolder) target;
                BizContext callBackInfo = insightHolder.bizContext;
                // Acts only when a business context exists and its activity was never created: it
                // records an error event and, if the dynamic quitOnNotCreated flag is set, marks
                // the result as sent and hands the cancel result to the callback in payload.
                if (callBackInfo != null && !callBackInfo.activityCreated) {
                    SdkGlobals.recordInfo(callBackInfo, "biz", "ErrActNotCreated", "");
                    if (DynamicConfig.getInstance().quitOnNotCreated) {
                        insightHolder.bizContext.resultSent = true;
                        String msg = LoginHelper.INSTANCE.getCancelResult();
                        ((PayResultCallback) payload).onResult(msg);
                    }
                }
                break;
            }
            case 4: {
                //条件监听，防止阻塞
                ConditionVariable conditionVariable = (ConditionVariable) target;
                // The condition variable is opened in finally, so a thread blocked on it is
                // released even if the runnable throws; the exception still propagates out of
                // run().
                Runnable r = (Runnable) payload;
                try {
                    r.run();
                } finally {
                    conditionVariable.open();
                }
                break;
            }

            case 5: {
                // Only target is cast; payload is forwarded to the static upload routine as a
                // plain Object, before the strategy.
                UploadStrategy strategy =
                        (UploadStrategy) target;
                com.ralnevan.insight.upload.O0oOOu172O0oOOu8b2u172_2.oOoooĚoOoooюĚ(payload, strategy);
                break;
            }

            case 6: {
                // Only when the readiness check passes, it replaces the shared static file
                // observer: the old one is stopped before the new one starts, and the new one
                // watches the path in payload and reports to the registry in target.
                if (MiscUtils.isReady(com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2.oOooOęoOooOၑę)) {
                    String path = (String) payload;
                    com.ralnevan.insight.oOOoou15foOOooucb5u15f_2 registry = (com.ralnevan.insight.oOOoou15foOOooucb5u15f_2) target;
                    if (ObserverHolder.fileObserver != null) {
                        ObserverHolder.fileObserver.stopWatching();
                    }
                    ObserverHolder.fileObserver = new PathFileObserver(path, registry, path);
                    ObserverHolder.fileObserver.startWatching();
                }
                break;
            }

            // Shows the loaded full-screen video in the Activity passed as payload.
            case 7: {
                ((KsFullVideoLoader) target).showAd((Activity) payload);
                break;
            }

            case 8: {
                KsInterstitialLoader adLoadHolder = (KsInterstitialLoader) target;
                Activity activity = (Activity) payload;
                // Does nothing when no interstitial is held; otherwise sound is enabled exactly
                // when the loader is not muted, e.g. isMuted() true gives videoSoundEnable(false).
                if (adLoadHolder.statClass != null) {
                    boolean isMute = adLoadHolder.isMuted();
                    KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(!isMute)
                            .build();
                    adLoadHolder.statClass.showInterstitialAd(activity, playConfig);
                }
                break;
            }

            case 9: {
                KsRewardVideoLoader videoPlayer = (KsRewardVideoLoader) target;
                videoPlayer.showAd((Activity) payload);
                break;
            }

            case 10: {
                KsSplashAdLoader splashAdLoader = (KsSplashAdLoader) target;
                ViewGroup container = (ViewGroup) payload;
                KsSplashScreenAd ksSplashScreenAd = splashAdLoader.splashScreenAd;
                // Returns early, with the same effect as break, when there is no splash ad or
                // container; it does the same below if the ad yields no view.
                if (ksSplashScreenAd == null || container == null) {
                    return;
                }
                View splashView = ksSplashScreenAd.getView(container.getContext(),
                        new KsSplashInteractionListener(splashAdLoader));
                if (splashView == null) {
                    return;
                }
                // A view can have only one parent, so the splash view is detached from any earlier
                // parent first; addView would otherwise throw IllegalStateException.
                ViewParent parent = splashView.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(splashView);
                }

                // The view fills the container in both dimensions, and removeAllViews leaves it as
                // the container's only child.
                splashView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                container.removeAllViews();
                container.addView(splashView);
                break;
            }
            case 11: {
                // Lowers the calling thread to background priority before running payload; the
                // priority is not restored, so it stays for whatever that thread runs next.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                Runnable r = (Runnable) payload;
                r.run();
                break;
            }
            case 12: {
                //按需开启网络检测的严格模式，异常交给错误处理
                WorkerThreadFactory holder = (WorkerThreadFactory) target;
                Runnable r = (Runnable) payload;
                // When detectNetwork is set, any network access on this thread kills the process
                // through penaltyDeath; the policy stays on the thread after this run.
                if (holder.detectNetwork) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build();
                    StrictMode.setThreadPolicy(policy);
                }
                try {
                    r.run();
                } catch (Throwable e) {
                    holder.errorHandler.handle(e);
                }
                break;
            }

            case 13: {
                ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) payload;
                // After the main-thread check, marks the checker as running, marks the draw state
                // finished, unregisters the draw listener from payload and drops the queued
                // pending actions, so that listener gets no further draw callbacks.
                RunningChecker runningChecker = RunningChecker.getInstance();
                TraceHelper.checkMainThread();
                runningChecker.running.set(true);
                ((DrawCallback) target).state.finished = true;
                ((DrawCallback) target).view.getViewTreeObserver()
                        .removeOnDrawListener(listener);
                ((DrawCallback) target).state.pendingActions.clear();
                break;
            }
            case 14:{
                GdtInterstitialAdapter interstitialAd= (GdtInterstitialAdapter) target;
                // Loads with the payload context, then records the load under
                // getClass().getName(), which is always "app.task.ActionRunnable" here, not the
                // adapter's class name.
                interstitialAd.loadAd((Context) payload);
                AdLoadRecorder.record((Context) payload,
                        getClass().getName());
                break;
            }
            case 15:{
                GdtInterstitialAdapter fullScreeVideo= (GdtInterstitialAdapter) target;
                Activity activity = (Activity) payload;
                // Does nothing when no interstitial ad object is held.
                UnifiedInterstitialAD gdtAdLoader = fullScreeVideo.interstitialAd;
                if (gdtAdLoader != null) {
                    gdtAdLoader.showFullScreenAD(activity);
                }
                break;
            }
            case 16: {
                MediationInitializer initializer = (MediationInitializer) target;
                // Passes the init config from payload to the initializer in target.
                initializer.initSdk((MediationInitConfig) payload);
                break;
            }

            case 17:{
                GdtRewardVideoAdapter rewardVideo= (GdtRewardVideoAdapter) target;
                // Same pattern as action 14: load, then record under this class's name.
                rewardVideo.loadAd((Context) payload);
                AdLoadRecorder.record((Context) payload,
                        getClass().getName());
                break;
            }
            case 18:{
                GdtRewardVideoAdapter rewardVideo= (GdtRewardVideoAdapter) target;
                Activity activity = (Activity) payload;
                // Shows only when an ad exists and the activity is non-null and not finishing, so
                // no ad UI is attached to a window that is closing.
                if (rewardVideo.rewardVideoAd != null && activity != null && !activity.isFinishing()) {
                    rewardVideo.rewardVideoAd.show(activity);
                }
                break;
            }
            case 19:{
                GdtLiteAdAdapter splashAd= (GdtLiteAdAdapter) target;
                // The adapter receives the application context rather than the payload object,
                // while the recorder still gets the payload context.
                splashAd.loadAd(((Context) payload).getApplicationContext());
                AdLoadRecorder.record((Context) payload,
                        getClass().getName());
                break;
            }
            case 20:{
                GdtLiteAdAdapter splashAd= (GdtLiteAdAdapter) target;
                Activity activity = (Activity) payload;
                if (splashAd.liteAd != null) {
                    // For server-bidding slots the ad's own eCPM is set back as its bid before
                    // showing, e.g. a reported eCPM of 500 is bid as 500.
                    if (splashAd.adSlot.isServerBidding()) {
                        splashAd.liteAd.setBidECPM(splashAd.liteAd.getECPM());
                    }
                    splashAd.liteAd.showAD(activity);
                }
                break;
            }
            case 21:{
                GdtSplashAdapter splashAd= (GdtSplashAdapter) target;
                ViewGroup viewGroup = (ViewGroup) payload;
                // Needs both an ad and a container; the container is emptied first. If its context
                // is an Activity and it has no parent, it is attached invisibly (alpha 0) to the
                // content view for the show call, then detached and made opaque again.
                if (splashAd.gdtSplashAd != null && viewGroup != null) {
                    viewGroup.removeAllViews();
                    Context context = viewGroup.getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        ViewGroup contentViewGroup = activity.findViewById(android.R.id.content);
                        // showInContainer runs in all three branches; the temporary attach happens
                        // only for a parentless container in an Activity with a content view.
                        if (viewGroup.getParent() == null) {
                            if (contentViewGroup != null) {
                                //添加隐藏
                                viewGroup.setAlpha(0);
                                contentViewGroup.addView(viewGroup);
                            }

                            splashAd.showInContainer(viewGroup);

                            if (contentViewGroup != null) {
                                contentViewGroup.removeView(viewGroup);
                                viewGroup.setAlpha(1.0f);
                            }
                        } else {
                            splashAd.showInContainer(viewGroup);
                        }
                    } else {
                        splashAd.showInContainer(viewGroup);
                    }

                }
                break;
            }
            case 22:{
                // Records the JSON payload as a videoplayer_sample event; target is unused.
                EventRecorder.instance.addEventV2(true, (JSONObject) payload, "videoplayer_sample");
                break;
            }
            case 23: {
                // When the static JniInterface flag is false, it opens a web dialog on the jump
                // page with the login params URL-encoded into its query; otherwise it builds the
                // native auth dialog. Both branches show only if the activity is not finishing and
                // leave run() by return.
                if (!JniInterface.oOooOęoOooOၑę) {
                    FileLogger.logWarn("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.");

                    Object dialogTag = TDialog.O0oO0űO0oO0ƙű;
                    Activity activity = (Activity) payload;
                    SdkTaskRunnable sdkTaskRunnable = (SdkTaskRunnable) target;
                    SecureLibLoader loginTask = (SecureLibLoader) sdkTaskRunnable.thirdArg;
                    String qAction = SecureLibLoader.loginAction;
                    Bundle params = loginTask.buildParams();
                    String baseUrl = "https://openmobile.qq.com/oauth2.0/m_jump_by_version?";

                    String lowestVersionForQQLogin = "";
                    if (!TextUtils.isEmpty(lowestVersionForQQLogin)) {
                        params.putString("need_version", lowestVersionForQQLogin);
                    }


                    // The encoded parameters are appended directly after the trailing question
                    // mark of the base URL.
                    baseUrl += MiscUtils.encodeUrl(params);

                    IUiListener listener =(IUiListener) sdkTaskRunnable.firstArg;

                    QQToken task = loginTask.token;
                    TDialog dlg = new TDialog(activity);
                    // The dialog keeps the activity only through a WeakReference.
                    dlg.O00ooťO00ooӂť = new WeakReference<>(activity);
                    dlg.O0O0oŦO0O0oࢼŦ = baseUrl;
                    String appid = task.appId;
                    AuthDialogListener dialogListener = new AuthDialogListener(activity, baseUrl, listener);
                    Looper looper = activity.getMainLooper();
                    dlg.O0OOoŨO0OOoચŨ = dialogListener;
                    // The handler uses the activity's main looper, so its messages run on the UI
                    // thread; its last argument is 5 here and 3 in the other branch.
                    dlg.O0o00ŬO0o00̹Ŭ = new DialogHandler(dlg, dialogListener, looper, 5);

                    if (!activity.isFinishing()) {
                        dlg.show();
                    }
                    return;
                } else {
                    Activity activity = (Activity) payload;
                    SdkTaskRunnable sdkTaskRunnable = (SdkTaskRunnable) target;
                    // The caller's IUiListener comes from firstArg, the token from secondArg and
                    // the login loader from thirdArg of the SdkTaskRunnable.
                    String token = (String) sdkTaskRunnable.secondArg;
                    IUiListener listener = (IUiListener) sdkTaskRunnable.firstArg;

                    SecureLibLoader loginTask = (SecureLibLoader) sdkTaskRunnable.thirdArg;
                    String qAction = SecureLibLoader.loginAction;
                    QQToken task = loginTask.token;
                    a_2 dialog = new a_2(activity, android.R.style.Theme_Translucent_NoTitleBar);

                    dialog.O0oo0ŴO0oo0ဉŴ = false;
                    dialog.OOo0ŻOOo0૭Ż = 0;
                    dialog.OOoOŽOOoOࣗŽ = 30000;
                    dialog.O0oOOŲO0oOOࢲŲ = activity;
                    dialog.oOOooşoOOooವş = token;

                    String appid = task.appId;
                    // The listener links this dialog, the token and the caller's IUiListener; the
                    // same IUiListener is also stored on the dialog itself.
                    AuthDialogListener dialogListener = new AuthDialogListener(dialog, token, listener);
                    Looper looper = activity.getMainLooper();
                    dialog.O000oŠO000o͗Š = dialogListener;
                    dialog.O0O0oŦO0O0oࢼŦ = new DialogHandler(dialog, dialogListener, looper, 3);
                    dialog.O00ooťO00ooӂť = listener;
                    dialog.O0o0oůO0o0oͻů = "action_login";
                    dialog.O0oOoųO0oOoৈų = new JsBridge();
                    //如果软件盘可见，则软件盘不会挡住输入框
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    if (!activity.isFinishing()) dialog.show();
                    return;
                }
            }

            case 24: {
                String msg = (String) payload;
                a_2 dialog = (a_2) target;
                // Acts only when the timed-out URL in payload equals the dialog's retry URL: it
                // reports AuthError 9002 with subtype 3 to the dialog's listener and dismisses it;
                // any other URL is only logged. A null payload makes equals throw
                // NullPointerException.
                FileLogger.logVerbose("openSDK_LOG.AuthDialog", "-->timeoutUrl: " + msg + " | mRetryUrl: " + dialog.O0oooŷO0oooـŷ);
                if (msg.equals(dialog.O0oooŷO0oooـŷ)) {
                    AuthDialogListener listener = dialog.O000oŠO000o͗Š;
                    listener.onError(new AuthError(9002, 3, "请求页面超时，请稍后重试！", dialog.O0oooŷO0oooـŷ));
                    dialog.dismiss();
                }
                break;
            }

            case 25:{
                AttaEventReporter reporter = (AttaEventReporter) target;
                // The event is queued before the network check, so an offline run keeps it queued
                // instead of dropping it.
                reporter.pendingEvents.add((AttaEvent) payload);

                Context context = SdkGlobals.appContext;
                boolean isConn = OpenUtil.isNetworkAvailable(context);
                if (!isConn) {
                    FileLogger.logVerbose("AttaReporter", "attaReport net disconnect, " + payload);
                } else {
                    try {
                        // Errors from the flush are logged and swallowed, so they never leave
                        // run().
                        AttaEventReporter.flush(reporter);
                    } catch (Exception e) {
                        FileLogger.logError("AttaReporter", "Exception", e);
                    }
                }
                break;
            }
            case 26: {
                OpenConfig configManager = (OpenConfig) target;
                final String CONFIG_URL = "https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf";
                try {
                    Map requestParams = (Map) payload;
                    // Fetches the policy config with payload as request parameters, parses the
                    // body as JSON and saves it into the config held in target.
                    HttpClient.Response response = HttpManager.getInstance().request(CONFIG_URL, requestParams);
                    String content = response.getContent();
                    FileLogger.logInfo("openSDK_LOG.OpenConfig", "update: get config statusCode " + response.getStatusCode());
                    JSONObject json = OpenUtil
                            .parseJson(content);
                    OpenConfig.saveConfig(configManager, json);
                } catch (Exception e) {
                    FileLogger.logError(
                            "openSDK_LOG.OpenConfig", "get config error ", e);
                }
                // updateState is reset to 0 after both success and failure because it sits outside
                // the try.
                configManager.updateState = 0;
                break;
            }
            case 27: {
                Runnable r = (Runnable) payload;
                TaskTracker holder = (TaskTracker) target;
                try{
                    r.run();
                }finally {
                    // onTaskDone runs in finally, so the tracker is told even if the runnable
                    // throws; the exception then propagates.
                    holder.onTaskDone();
                }
                break;
            }

            // Resumes the continuation with Unit in the calling thread when its dispatcher is the
            // one in payload, instead of dispatching the resume again.
            default: {
                ((CancellableContinuation) target).resumeUndispatched((CoroutineDispatcher) payload, Unit.INSTANCE);

            }

        }




    }

    /**
     * Same three fields with the parameters reversed, e.g. new ActionRunnable(view, null, 1)
     * equals new ActionRunnable(1, null, view).
     */
    public ActionRunnable(Object payload, Object target, int action) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }
}
