package BribeDex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.m.b0.d;
import com.alipay.sdk.m.b0.e;
import com.baidu.oauth.sdkbqt.auth.i;
import com.dream.common.databinding.ActivityWebBinding;
import com.dream.common.ui.activity.WebActivity;
import com.tencent.connect.auth.a_2;
import com.tencent.open.TDialog;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.Reference;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import biz.BizContext;
import browser.WebBrowserActivity;
import callbacks.CallbackRegistry;
import app.common.SdkGlobals;
import app.diagnostics.DeviceInfo;
import diagnostics.ErrorStats;
import common.MiscUtils;
import error.AuthError;
import h5.H5UrlHandler;
import helpers.DiagnosticHelper;
import localpay.LocalWebPayManager;
import localpay.LocalWebPayManagerHolder;
import logging.FileLogger;
import media.ImageLoader;
import oauthresult.AuthResult;
import openutils.OpenUtil;
import openutils.UrlConfig;
import app.crash.preload.CrashPreloadTask;
import app.task3.CancellableTask;
import app.task2.SdkTaskRunnable;
import app.task.ActionRunnable;
import logging.AdLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which logic runs depends only on mode; any mode with no branch in a given callback, and any
 * value outside 0 to 6, falls back to the default WebViewClient behaviour.
 */
public final class MultiModeWebViewClient extends WebViewClient {
    /**
     * Typed only as KeyEvent.Callback so one field can hold every kind of host; each branch
     * downcasts it without checking, so a host whose runtime type does not fit the mode throws
     * ClassCastException.
     */
    public final KeyEvent.Callback host;
    /**
     * Set once by the constructors and read at the top of every callback to pick the branch.
     */
    public int mode;

    /**
     * Fixes mode 4, whose branches treat host as a TDialog.
     */
    public MultiModeWebViewClient(TDialog dialog) {
        this(dialog, 4);
    }

    /**
     * Fixes mode 3, whose branches cast host to a_2.
     */
    public MultiModeWebViewClient(a_2 authDialog) {
        this(authDialog, 3);
    }

    /**
     * The caller must pair mode with a host of the type that mode's branches cast to, for example
     * a WebBrowserActivity for mode 6.
     */
    public MultiModeWebViewClient(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.host = callback;
    }

    /**
     * Only mode 6 customizes this request-based overload; it logs the URL, sends tel: links to the
     * dialer and returns true, and for every other URL loads it into the same WebView and returns
     * false.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String requestUrl;
        Uri url;
        if (this.mode != 6) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        // A null request, a null Uri or a null string all collapse to the placeholder text, so the
        // startsWith check below never sees null.
        if (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null || (requestUrl = url.toString()) == null) {
            requestUrl = "未知URL";
        }
        AdLogger.log(this, "WebView请求地址(shouldOverrideUrlLoading)：".concat(requestUrl));
        // The case-sensitive match means only a lowercase "tel:" prefix goes to the dialer;
        // "TEL:123" is loaded like any other URL.
        if (!StringsKt.startsWith(requestUrl, "tel:", false)) {
            if (webView != null) {
                webView.loadUrl(requestUrl);
                return false;
            }
            return false;
        }
        // Returning true stops WebView from trying to load the tel: URL itself.
        WebBrowserActivity.openDialer((WebBrowserActivity) this.host, requestUrl);
        return true;
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        if (this.mode != 6) {
            super.onLoadResource(webView, url);
        } else {
            super.onLoadResource(webView, url);
        }
    }

    /**
     * Completes the page lifecycle for each mode: records the finish time and shows a refresh
     * button (0), hides a view and cancels the load timeout posted by onPageStarted (1, 3),
     * injects a scroll listener (2), or reveals the content view (4).
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        switch (this.mode) {
            case 0: {
                e payView = (e) this.host;
                // The object read from the host's field serves as the lock, so onPageStarted,
                // onReceivedError, onReceivedSslError and the mode-0 URL routing all serialize on
                // the same monitor.
                d h5Page = (d) payView.O0o00ŬO0o00̹Ŭ;
                synchronized (h5Page) {
                    // The value is elapsedRealtime, a pipe and the formatted URL, e.g.
                    // "123456|<url>"; the "h5ldd" key pairs with the "h5ld" record written in
                    // onPageStarted, so the two timestamps bracket the load.
                    SdkGlobals.recordInfo(h5Page.O0OooūO0Oooېū, "biz", "h5ldd", SystemClock.elapsedRealtime() + "|" + H5UrlHandler.formatUrl(url));
                    h5Page.O0OooūO0Oooېū();
                    payView.getRefreshButton().setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                super.onPageFinished(webView, url);
                i authSession = (i) this.host;
                // The view is hidden only when the network is up and the view is not already
                // INVISIBLE (4); an offline load leaves it untouched.
                if (OpenUtil.isNetworkAvailable(authSession.getContext()) && authSession.O0O0oŦO0O0oࢼŦ != null && authSession.O0O0oŦO0O0oࢼŦ.getVisibility() != 4) {
                    authSession.O0O0oŦO0O0oࢼŦ.setVisibility(View.INVISIBLE);
                }
                if (authSession.O000oŠO000o͗Š != null) {
                    // Passes document.title inside a JSON message through prompt(), which a
                    // WebChromeClient can intercept; this runs only when that host field is
                    // non-null.
                    authSession.loadUrl("javascript:prompt(JSON.stringify({action:{name:'action_set_title',params:[document.title, 'prompt_on_cancel', 'prompt_on_cancel']}}));");
                }
                // Cancels the timeout runnable that onPageStarted posted with postDelayed; without
                // this it would still fire after a successful load.
                authSession.O0oOOŲO0oOOࢲŲ.removeCallbacks(authSession.O0oOoųO0oOoৈų);
                return;
            }
            // The script sets a window flag so repeated onPageFinished calls on one document add
            // only one listener, throttles checks with requestAnimationFrame, and calls
            // Android.onBottomReached once per arrival within 10 px of the bottom, re-arming after
            // the user scrolls away; e.g. scrollTop 990 + clientHeight 800 >= scrollHeight 1800 -
            // 10 fires. It runs on the binding's WebView, not on the webView argument.
            case 2:
                ((ActivityWebBinding) ((WebActivity) this.host).getBinding()).webView.evaluateJavascript("(function() {\n    if (window.__androidScrollInjected__) return;\n    window.__androidScrollInjected__ = true;\n    var isBottomReached = false;\n    var ticking = false;\n    function checkBottom() {\n        var docEl = document.documentElement || {};\n        var body = document.body || {};\n        var scrollTop = window.pageYOffset || docEl.scrollTop || body.scrollTop || 0;\n        var scrollHeight = Math.max(docEl.scrollHeight || 0, body.scrollHeight || 0);\n        var clientHeight = docEl.clientHeight || window.innerHeight || 0;\n        if (scrollTop + clientHeight >= scrollHeight - 10) {\n            if (!isBottomReached) {\n                isBottomReached = true;\n                if (window.Android && Android.onBottomReached) Android.onBottomReached();\n            }\n        } else {\n            isBottomReached = false;\n        }\n        ticking = false;\n    }\n    window.addEventListener('scroll', function() {\n        if (!ticking) {\n            ticking = true;\n            window.requestAnimationFrame(checkBottom);\n        }\n    }, {passive:true});\n})();", null);
                return;
            case 3: {
                super.onPageFinished(webView, url);
                FileLogger.logVerbose("openSDK_LOG.AuthDialog", "-->onPageFinished, url: " + url);
                a_2 authDialog = (a_2) this.host;
                // Hides the view that onPageStarted made visible and shows the content view now
                // that the page is ready.
                authDialog.O0OooūO0Oooېū.setVisibility(View.GONE);
                View contentView = authDialog.O0oO0űO0oO0ƙű;
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(url)) {
                    // Entries in the map are keyed by the URL that onPageStarted saw, so this
                    // cancels exactly the timeout scheduled for the finished URL; remove also
                    // drops the entry so the map does not grow.
                    authDialog.O0O0oŦO0O0oࢼŦ.removeCallbacks((Runnable) authDialog.Oo00oƀOo00oરƀ.remove(url));
                }
                return;
            }
            case 4: {
                super.onPageFinished(webView, url);
                // On success mode 4 only reveals the content view; failures are handled in
                // onReceivedError by dismissing the dialog.
                View contentView = ((TDialog) this.host).O0OooūO0Oooېū;
                if (contentView != null) {
                    contentView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5: {
                super.onPageFinished(webView, url);
                com.tencent.open.d pkDialog = (com.tencent.open.d) this.host;
                // this mode always fails with a NullPointerException
                throw null;
            }
            default:
                super.onPageFinished(webView, url);
                return;
        }
    }

    /**
     * Starts per-mode bookkeeping: a load-start record (0), an offline check and a reposted
     * timeout (1), a per-URL two-minute timeout and start timestamp (3), or plain logging (4, 5,
     * 6).
     */
    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 0: {
                d h5Page = (d) ((e) this.host).O0o00ŬO0o00̹Ŭ;
                synchronized (h5Page) {
                    SdkGlobals.recordInfo(h5Page.O0OooūO0Oooېū, "biz", "h5ld", SystemClock.elapsedRealtime() + "|" + H5UrlHandler.formatUrl(url));
                    // Skips the call for empty URLs and for .apk downloads.
                    if (!TextUtils.isEmpty(url) && !url.endsWith(".apk")) {
                        h5Page.O0OooūO0Oooېū();
                    }
                }
                super.onPageFinished(webView, url);
                return;
            }
            case 1: {
                super.onPageStarted(webView, url, bitmap);
                i authSession = (i) this.host;
                // With no network, any load other than a javascript: URL posts the session's
                // runnable with argument 2; javascript: URLs are exempt.
                if (!OpenUtil.isNetworkAvailable(authSession.getContext()) && !url.startsWith("javascript:")) {
                    authSession.post(new com.baidu.oauth.sdkbqt.auth.O0o0ou16fO0o0ou37bu16f_2(authSession, 2));
                }
                // The same runnable instance is reused for every load: its URL field is
                // overwritten and it is posted again with the session's delay, and removeCallbacks
                // in onPageFinished drops every pending posting of this instance at once.
                com.baidu.oauth.sdkbqt.auth.O0Ooou16bO0Ooou6d0u16b_2 timeoutTask = authSession.O0oOoųO0oOoৈų;
                timeoutTask.O000oŠO000o͗Š = url;
                authSession.O0oOOŲO0oOOࢲŲ.postDelayed(timeoutTask, authSession.O0oO0űO0oO0ƙű);
                return;
            }
            case 3: {
                FileLogger.logVerbose("openSDK_LOG.AuthDialog", "-->onPageStarted, url: " + url);
                super.onPageStarted(webView, url, bitmap);
                a_2 authDialog = (a_2) this.host;
                authDialog.O0OooūO0Oooېū.setVisibility(View.VISIBLE);
                // The start time that onReceivedError uses to decide between retrying and falling
                // back.
                authDialog.OOo0ŻOOo0૭Ż = SystemClock.elapsedRealtime();
                // Cancels the timeout of the previously tracked URL before tracking the new one,
                // so only the latest load can time out.
                if (!TextUtils.isEmpty(authDialog.O0oooŷO0oooـŷ)) {
                    authDialog.O0O0oŦO0O0oࢼŦ.removeCallbacks((Runnable) authDialog.Oo00oƀOo00oરƀ.remove(authDialog.O0oooŷO0oooـŷ));
                }
                authDialog.O0oooŷO0oooـŷ = url;
                // The 120000 ms (two minute) timeout is stored under its URL so onPageFinished or
                // the next onPageStarted can find and cancel it.
                ActionRunnable timeoutAction = new ActionRunnable(24, authDialog, url);
                authDialog.Oo00oƀOo00oરƀ.put(url, timeoutAction);
                authDialog.O0O0oŦO0O0oࢼŦ.postDelayed(timeoutAction, 120000);
                return;
            }
            case 4:
                FileLogger.logVerbose("openSDK_LOG.TDialog", "Webview loading URL: " + url);
                super.onPageStarted(webView, url, bitmap);
                return;
            case 5:
                FileLogger.logVerbose("openSDK_LOG.PKDialog", "Webview loading URL: " + url);
                super.onPageStarted(webView, url, bitmap);
                return;
            // Mode 6 only logs, substituting the placeholder text for a null URL.
            case 6: {
                super.onPageStarted(webView, url, bitmap);
                String shownUrl = url == null ? "未知URL" : url;
                AdLogger.log(this, "WebView开始加载地址(onPageStarted)：".concat(shownUrl));
                return;
            }
            default:
                super.onPageStarted(webView, url, bitmap);
                return;
        }
    }

    /**
     * This overload reports main-frame load failures; each mode records the error, tells its
     * listener, retries, or closes its dialog.
     */
    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (this.mode) {
            case 0: {
                e payView = (e) this.host;
                d h5Page = (d) payView.O0o00ŬO0o00̹Ŭ;
                synchronized (h5Page) {
                    // The error flag is set under the same lock that the other mode-0 callbacks
                    // use.
                    h5Page.O0o00ŬO0o00̹Ŭ = true;
                    // The detail is "onReceivedError:" + code + "|" + URL, e.g.
                    // "onReceivedError:-2|<url>" for code -2.
                    SdkGlobals.recordError(h5Page.O0OooūO0Oooېū, "net", "webError", "onReceivedError:" + errorCode + "|" + failingUrl);
                    payView.getRefreshButton().setVisibility(View.VISIBLE);
                }
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
            }
            case 1: {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                i authSession = (i) this.host;
                // Loading stops before the runnable with argument 1 is posted; SSL errors in mode
                // 1 post the same argument, so both failures share one handling path.
                authSession.stopLoading();
                authSession.post(new com.baidu.oauth.sdkbqt.auth.O0o0ou16fO0o0ou37bu16f_2(authSession, 1));
                return;
            }
            case 3: {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                FileLogger.logInfo("openSDK_LOG.AuthDialog", "-->onReceivedError, errorCode: " + errorCode + " | description: " + description);
                a_2 authDialog = (a_2) this.host;
                // Three outcomes: with no network, error 9001 is reported and the dialog closes;
                // an error on the fallback jump page itself reports the original code and closes,
                // so the fallback cannot loop; otherwise the load is retried or the fallback is
                // taken.
                if (!OpenUtil.isNetworkAvailable(authDialog.O0oOOŲO0oOOࢲŲ)) {
                    authDialog.O000oŠO000o͗Š.oOooOęoOooOၑę(new AuthError(9001, 3, "当前网络不可用，请稍后重试！", failingUrl));
                    authDialog.dismiss();
                    return;
                } else if (authDialog.O0oooŷO0oooـŷ.startsWith("https://imgcache.qq.com/ptlogin/static/qzsjump.html?")) {
                    authDialog.O000oŠO000o͗Š.oOooOęoOooOၑę(new AuthError(errorCode, 3, description, failingUrl));
                    authDialog.dismiss();
                    return;
                } else {
                    // elapsed counts from the start time set in onPageStarted. An error on the
                    // first try within the host's time limit bumps the counter and schedules a
                    // retry 500 ms later; once a retry has been used, or the limit has passed, the
                    // dialog's WebView loads the jump page. E.g. retries 0 and an early error give
                    // a retry; the next error takes the fallback.
                    long elapsed = SystemClock.elapsedRealtime() - authDialog.OOo0ŻOOo0૭Ż;
                    int retries = authDialog.O0ooŵO0ooॷŵ;
                    if (retries >= 1 || elapsed >= authDialog.OOoOŽOOoOࣗŽ) {
                        WebView dialogWebView = authDialog.O0oO0űO0oO0ƙű;
                        if (dialogWebView != null) {
                            String originalUrl = authDialog.oOOooşoOOooವş;
                            StringBuilder jumpUrlBuilder = new StringBuilder("https://imgcache.qq.com/ptlogin/static/qzsjump.html?");
                            // Keeps everything after the first '?'; with no '?', indexOf gives -1,
                            // the +1 makes it 0, and the whole URL is appended.
                            jumpUrlBuilder.append(originalUrl.substring(originalUrl.indexOf("?") + 1));
                            String jumpUrl = jumpUrlBuilder.toString();
                            FileLogger.logInfo("openSDK_LOG.AuthDialog", "-->generateDownloadUrl, url: https://imgcache.qq.com/ptlogin/static/qzsjump.html?");
                            dialogWebView.loadUrl(jumpUrl);
                            return;
                        }
                        return;
                    } else {
                        authDialog.O0ooŵO0ooॷŵ = retries + 1;
                        authDialog.O0O0oŦO0O0oࢼŦ.postDelayed(new CancellableTask(this, 10), 500);
                        return;
                    }
                }
            }
            case 4: {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                TDialog dialog = (TDialog) this.host;
                // The error goes to the listener before the dialog is dismissed; the toast
                // (duration 0, i.e. LENGTH_SHORT) appears only while the referenced context has
                // not been cleared.
                dialog.O0OOoŨO0OOoચŨ.oOooOęoOooOၑę(new AuthError(errorCode, 3, description, failingUrl));
                Reference contextRef = dialog.O00ooťO00ooӂť;
                if (contextRef != null && contextRef.get() != null) {
                    Toast.makeText((Context) dialog.O00ooťO00ooӂť.get(), "网络连接异常或系统错误", 0).show();
                }
                dialog.dismiss();
                return;
            }
            case 5: {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                com.tencent.open.d pkDialog = (com.tencent.open.d) this.host;
                // this mode always fails with a NullPointerException
                throw null;
            }
            default:
                super.onReceivedError(webView, errorCode, description, failingUrl);
                return;
        }
    }

    /**
     * Mode 0 records the error and hands the handler to a runnable on the activity's UI thread;
     * mode 1 lets super run, which cancels the load, then stops and posts the same runnable as for
     * load errors; mode 3 logs and cancels.
     */
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 0: {
                d h5Page = (d) ((e) this.host).O0o00ŬO0o00̹Ŭ;
                synchronized (h5Page) {
                    Activity activity = h5Page.oOOooşoOOooವş;
                    if (activity != null) {
                        // The detail is "2-" followed by SslError.toString().
                        SdkGlobals.recordError(h5Page.O0OooūO0Oooېū, "net", "SSLError", "2-" + sslError);
                        activity.runOnUiThread(new SdkTaskRunnable(h5Page, activity, sslErrorHandler, 2));
                        return;
                    }
                    return;
                }
            }
            case 1: {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                i authSession = (i) this.host;
                authSession.stopLoading();
                authSession.post(new com.baidu.oauth.sdkbqt.auth.O0o0ou16fO0o0ou37bu16f_2(authSession, 1));
                return;
            }
            case 3:
                // Reading getPrimaryError throws on a null sslError; the catch then logs the
                // message without the error code.
                try {
                    FileLogger.logErrorMessage("openSDK_LOG.AuthDialog", "-->onReceivedSslError " + sslError.getPrimaryError() + "请求不合法，请检查手机安全设置，如系统时间、代理等");
                } catch (Throwable th) {
                    FileLogger.logErrorMessage("openSDK_LOG.AuthDialog", "-->onReceivedSslError 请求不合法，请检查手机安全设置，如系统时间、代理等");
                }
                sslErrorHandler.cancel();
                return;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    /**
     * Only mode 0 intercepts, and only while the local manager is enabled. The URL without its
     * query is looked up in fileMap, the mapped name is joined to localDir, and an existing file
     * is streamed back with a MIME type from its extension, UTF-8 and an
     * "Access-Control-Allow-Origin: *" header. E.g. a URL ending "index.html?x=1" is looked up
     * without "?x=1"; a mapped "a.js" becomes localDir + "/a.js" served as JavaScript.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        WebResourceResponse response;
        switch (this.mode) {
            case 0:
                LocalWebPayManager payManager = LocalWebPayManagerHolder.INSTANCE;
                if (payManager.isEnabled()) {
                    String localPath = "";
                    if (payManager.isEnabled()) {
                        int queryStart;
                        String pageUrl;
                        // Character 63 is '?'; an empty URL or one with no '?' is used as the
                        // lookup key unchanged.
                        if (!TextUtils.isEmpty(url) && (queryStart = url.indexOf(63)) != -1) {
                            pageUrl = url.substring(0, queryStart);
                        } else {
                            pageUrl = url;
                        }
                        if (!TextUtils.isEmpty((String) payManager.fileMap.get(pageUrl))) {
                            StringBuilder pathBuilder = new StringBuilder();
                            pathBuilder.append(payManager.localDir);
                            pathBuilder.append("/");
                            pathBuilder.append((String) payManager.fileMap.get(pageUrl));
                            localPath = pathBuilder.toString();
                        } else {
                            com.bumptech.glide.GlideHelpers.formatTestLog("LocalWebPayManager", "getLocalFilePath get null, url：" + url);
                        }
                    }
                    com.bumptech.glide.GlideHelpers.formatTestLog("LocalWebPayManager", "getLocalFilePath result:" + localPath);
                    response = null;
                    if (!TextUtils.isEmpty(localPath)) {
                        File localFile = new File(localPath);
                        if (localFile.exists()) {
                            try {
                                FileInputStream stream = new FileInputStream(localFile);
                                // The extension is the text after the last '.'; an unrecognised
                                // extension gives a null MIME type.
                                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(localPath.substring(localPath.lastIndexOf(".") + 1));
                                HashMap headers = new HashMap();
                                headers.put("Access-Control-Allow-Origin", "*");
                                // Any exception while opening the file is logged and leaves
                                // response null.
                                response = new WebResourceResponse(mimeType, "UTF-8", stream);
                                response.setResponseHeaders(headers);
                            } catch (Throwable th) {
                                com.bumptech.glide.GlideHelpers.logStackTrace(th);
                            }
                        }
                    }

                    if (response != null) {
                        com.bumptech.glide.GlideHelpers.formatTestLog("mspl", "shouldInterceptRequest return not null, url=" + url);
                    }

                    // A null response lets WebView fetch the URL from the network as usual.
                    return response;
                } else {
                    return null;
                }
            default:
                return super.shouldInterceptRequest(webView, url);
        }
    }

    /**
     * This String overload routes URLs for modes 0, 1, 3, 4 and 6; true means the client handled
     * the URL and WebView must not load it.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0: {
                final d callback = (d) ((e) host).O0o00ŬO0o00̹Ŭ;
                synchronized (callback) {
                    if (!TextUtils.isEmpty(url)) {
                        Activity activity = callback.oOOooşoOOooವş;
                        // With no activity the URL is consumed rather than loaded.
                        if (activity == null) {
                            return true;
                        }
                        // The URL handler gets the first chance to consume the URL before the
                        // scheme checks below.
                        if (H5UrlHandler.interceptUrl(activity, url, callback.O0OooūO0Oooېū)) {
                            return true;
                        }
                        // The payload after the 17-character bridge prefix (scheme plus "://") is
                        // passed on, e.g. a prefix followed by "abc" hands over "abc".
                        if (url.startsWith("alipayjsbridge://")) {
                            callback.O00ooťO00ooӂť(url.substring(17));
                            return true;
                        }
                        if (TextUtils.equals(url, "sdklite://h5quit")) {
                            callback.oOOooşoOOooವş(false);
                            return true;
                        }
                        // Web URLs are passed to the field's method instead of loading in this
                        // WebView; any other scheme is tried as an ACTION_VIEW intent.
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            callback.O0oO0űO0oO0ƙű.oOoooĚoOoooюĚ(url);
                            return true;
                        }
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(android.net.Uri.parse(url));
                            activity.startActivity(intent);
                            return true;
                        } catch (Throwable th) {
                            BizContext bizContext = callback.O0OooūO0Oooېū;
                            if (bizContext != null) {
                                String simpleName = th.getClass().getSimpleName();
                                ErrorStats errorStats = bizContext.errorStats;
                                errorStats.record("biz", simpleName, ErrorStats.describe(th));
                            }
                            return true;
                        }
                    }
                }
                // Only an empty URL reaches this line in mode 0.
                return super.shouldOverrideUrlLoading(view, url);
            }
            case 1: {
                ImageLoader.debug("i", "override the loading url that is " + url);
                // Only URLs containing the configured marker are handled; anything else loads
                // normally.
                if (TextUtils.isEmpty(url) || !url.contains(com.baidu.oauth.sdkbqt.auth.oOoOu15eoOoOue53u15e_2.oOooOęoOooOၑę().oOoOŞoOoO๓Ş)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                // Takes the text after '#' (the whole URL when there is none, since -1 + 1 is 0),
                // then the part after '?', then splits on '&' and '='. E.g.
                // "...#x?code=abc&state=s1" gives {code=abc, state=s1}; pieces without exactly one
                // '=' such as "flag" or "a=b=c" are dropped.
                String tmpUrl = url.substring(url.indexOf("#") + 1, url.length());
                HashMap params = new HashMap();
                if (!TextUtils.isEmpty(tmpUrl)) {
                    if (tmpUrl.contains("?")) {
                        try {
                            tmpUrl = tmpUrl.substring(tmpUrl.indexOf("?") + 1, tmpUrl.length());
                        } catch (Exception ex) {
                            ImageLoader.logException(ex);
                        }
                    }
                    for (String tmp : tmpUrl.split("&")) {
                        String[] items = tmp.split("=");
                        if (items.length == 2) {
                            params.put(items[0], items[1]);
                        }
                    }
                }
                AuthResult xloginListener = new AuthResult();
                // An "error" key makes this a failure with code -204 and the description;
                // otherwise code 0 goes out with a JSON of code, state and showLogin "1"/"0".
                // JSONObject.put with a null value leaves a missing code or state out of the JSON.
                if (params.containsKey("error")) {
                    xloginListener.errorCode = -204;
                    xloginListener.errorMsg = (String) params.get("error_description");
                    ((i) host).O0ooŵO0ooॷŵ.onFailure(xloginListener);
                } else {
                    JSONObject j1 = new JSONObject();
                    try {
                        j1.put("code", params.get("code"));
                        j1.put("state", params.get("state"));
                        j1.put("showLogin", ((i) host).O0OooūO0Oooېū ? "1" : "0");
                        xloginListener.json = j1;
                        xloginListener.errorCode = 0;
                        ((i) host).O0ooŵO0ooॷŵ.onSuccess(xloginListener);
                    } catch (JSONException ex) {
                        ImageLoader.logException(ex);
                        // -201 marks a failure to build the JSON.
                        xloginListener.errorCode = -201;
                        ((i) host).O0ooŵO0ooॷŵ.onFailure(xloginListener);
                    }
                }
                ((i) host).O0OooūO0Oooېū();
                // The host method runs after both outcomes, and the redirect is always consumed.
                return true;
            }
            // Mode 2 and any value outside 0 to 6 use the default routing.
            case 2:
            default:
                return super.shouldOverrideUrlLoading(view, url);
            case 3: {
                FileLogger.logVerbose("openSDK_LOG.AuthDialog", "-->Redirect URL: " + url);
                // Opens the stored URL in an external browser with a random token registered under
                // a serial number, so a later callback can be matched to this dialog.
                if (url.startsWith("auth://browser")) {
                    final JSONObject hashMapObject = OpenUtil.parseUrlToJson(url);
                    a_2 authDialog = (a_2) host;
                    // The registry is created on first use and kept in a static field.
                    if (CallbackRegistry.instance == null) {
                        CallbackRegistry newRegistry = new CallbackRegistry();
                        newRegistry.callbacks = new HashMap<>();
                        CallbackRegistry.instance = newRegistry;
                    }
                    CallbackRegistry registry = CallbackRegistry.instance;
                    SecureRandom random = new SecureRandom();
                    StringBuffer tokenBuffer = new StringBuffer();
                    char[] alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
                    int alphabetSize = alphabet.length;
                    // nextDouble lies in [0,1), so the value is in [3,23) and the ceiling gives 3
                    // to 23 characters drawn from the 62-character alphabet; e.g. 0.5 gives
                    // ceil(13.0) = 13.
                    int tokenLength = (int) Math.ceil(random.nextDouble() * 20.0D + 3.0D);

                    for (int index = 0; index < tokenLength; ++index) {
                        tokenBuffer.append(alphabet[random.nextInt(alphabetSize)]);
                    }

                    String tokenKey = tokenBuffer.toString();
                    // The task bundles the dialog, one of its fields and the token and is stored
                    // under the incremented serial's decimal string, which is also sent as the
                    // "serial" parameter.
                    CrashPreloadTask tokenTask = new CrashPreloadTask(18, 0);
                    tokenTask.tertiary = authDialog.O00ooťO00ooӂť;
                    tokenTask.primary = authDialog;
                    tokenTask.secondary = tokenKey;
                    int serial = CallbackRegistry.serial + 1;
                    CallbackRegistry.serial = serial;

                    try {
                        registry.callbacks.put("" + serial, tokenTask);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }

                    String serialText = DiagnosticHelper.concat("", serial);
                    String browserUrl = authDialog.oOOooşoOOooವş;
                    // Requires the stored URL to contain '?'; with none, substring(0, -1) throws
                    // StringIndexOutOfBoundsException.
                    int queryStart = browserUrl.indexOf("?");
                    browserUrl = browserUrl.substring(0, queryStart);
                    // The original parameters plus token_key, serial and browser=1 are re-encoded,
                    // and the result replaces the stored URL so the fallbacks below build on it.
                    Bundle urlParams = OpenUtil.parseUrl(authDialog.oOOooşoOOooವş);
                    urlParams.putString("token_key", tokenKey);
                    urlParams.putString("serial", serialText);
                    urlParams.putString("browser", "1");
                    browserUrl = browserUrl + "?";
                    browserUrl = browserUrl + MiscUtils.encodeUrl(urlParams);
                    authDialog.oOOooşoOOooವş = browserUrl;
                    authDialog.O0oo0ŴO0oo0ဉŴ = OpenUtil.openBrowser(authDialog.O0oOOŲO0oOOࢲŲ, browserUrl);
                    if (authDialog.O0oo0ŴO0oo0ဉŴ) {
                        return true;
                    } else {
                        // When no browser opened, the redirect JSON picks the fallback in priority
                        // order: a fail_cb JavaScript callback, then fall_to_wv=1 to reload in the
                        // WebView with browser_error=1, then a redir URL; the URL is consumed in
                        // every case.
                        if (hashMapObject.optString("fail_cb", null) != null) {
                            String failCallback = hashMapObject.optString("fail_cb");
                            if (authDialog.O0oO0űO0oO0ƙű != null) {
                                StringBuilder scriptBuilder = new StringBuilder("javascript:");
                                scriptBuilder.append(failCallback);
                                scriptBuilder.append("();");
                                scriptBuilder.append("void(");
                                // The trailing void(...) makes the javascript: URL evaluate to
                                // undefined so the page is not replaced, and the timestamp makes
                                // each script string distinct.
                                scriptBuilder.append(System.currentTimeMillis());
                                scriptBuilder.append(");");
                                String script = scriptBuilder.toString();
                                authDialog.O0oO0űO0oO0ƙű.loadUrl(script);
                            }
                        } else if (hashMapObject.optInt("fall_to_wv") == 1) {
                            String fallbackUrl = authDialog.oOOooşoOOooವş;
                            // After the rewrite above the stored URL always has '?', so this joins
                            // with '&', e.g. "...&browser=1&browser_error=1".
                            if (authDialog.oOOooşoOOooವş.indexOf("?") > -1) {
                                fallbackUrl = fallbackUrl + "&";
                            } else {
                                fallbackUrl = fallbackUrl + "?";
                            }

                            fallbackUrl = fallbackUrl + "browser_error=1";
                            authDialog.oOOooşoOOooವş = fallbackUrl;
                            if (authDialog.O0oO0űO0oO0ƙű != null) {
                                authDialog.O0oO0űO0oO0ƙű.loadUrl(fallbackUrl);
                            }
                        } else {
                            String redirectUrl = hashMapObject.optString("redir", null);
                            if (redirectUrl != null && authDialog.O0oO0űO0oO0ƙű != null) {
                                authDialog.O0oO0űO0oO0ƙű.loadUrl(redirectUrl);
                            }
                        }

                        return true;
                    }
                } else {
                    if (url.startsWith("auth://tauth.qq.com/")) {
                        final a_2 authDialog = (a_2) host;
                        // The result URL's parameters go to the listener as JSON before the dialog
                        // closes.
                        authDialog.O000oŠO000o͗Š.oOoooĚoOoooюĚ(OpenUtil.parseUrlToJson(url));
                        authDialog.dismiss();
                        return true;
                    } else if (url.startsWith("auth://cancel")) {
                        final a_2 authDialog = (a_2) host;
                        authDialog.O000oŠO000o͗Š.onCancel();
                        authDialog.dismiss();
                        return true;
                    } else if (url.startsWith("auth://close")) {
                        ((a_2) host).dismiss();
                        return true;
                    } else if (!url.startsWith("download://") && !url.endsWith(".apk")) {
                        if (url.startsWith("auth://progress")) {
                            try {
                                List<String> pathSegments = android.net.Uri.parse(url).getPathSegments();
                                if (!pathSegments.isEmpty()) {
                                    int index = Integer.valueOf((String) pathSegments.get(0)).intValue();
                                    if (index == 0) {
                                        ((a_2) host).O0OooūO0Oooېū.setVisibility(View.GONE);
                                        if (((a_2) host).O0oO0űO0oO0ƙű != null) {
                                            ((a_2) host).O0oO0űO0oO0ƙű.setVisibility(View.VISIBLE);
                                        }
                                    } else if (index == 1) {
                                        ((a_2) host).O0OooūO0Oooېū.setVisibility(View.VISIBLE);
                                    }
                                }
                                return true;
                            } catch (Exception ex) {
                                // a malformed progress value is ignored
                                return true;
                            }
                        } else if (url.startsWith("auth://onLoginSubmit")) {
                            try {
                                List<String> pathSegments = android.net.Uri.parse(url).getPathSegments();
                                if (!pathSegments.isEmpty()) {
                                    ((a_2) host).OOOoźOOOoօź = (String) pathSegments.get(0);
                                }
                                return true;
                            } catch (Exception ex) {
                                // a malformed login value is ignored
                                return true;
                            }
                        } else {
                            // Delegates to the field's handler; false lets WebView load the URL.
                            if (((a_2) host).O0oOoųO0oOoৈų.oOoOŞoOoO๓Ş(((a_2) host).O0oO0űO0oO0ƙű, url)) {
                                return true;
                            } else {
                                FileLogger.logInfo("openSDK_LOG.AuthDialog", "-->Redirect URL: return false");
                                return false;
                            }
                        }
                    } else {
                        try {
                            android.net.Uri data;
                            if (url.startsWith("download://")) {
                                data = android.net.Uri.parse(android.net.Uri.decode(url.substring(11)));
                            } else {
                                data = android.net.Uri.parse(android.net.Uri.decode(url));
                            }
                            Intent intent = new Intent("android.intent.action.VIEW", data);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ((a_2) host).O0oOOŲO0oOOࢲŲ.startActivity(intent);
                            return true;
                        } catch (Exception ex) {
                            FileLogger.logError("openSDK_LOG.AuthDialog", "-->start download activity exception, e: ", ex);
                            return true;
                        }
                    }
                }
            }
            case 4: {
                FileLogger.logVerbose("openSDK_LOG.TDialog", "Redirect URL: " + url);
                UrlConfig urlConfig = UrlConfig.getInstance();
                // The success prefix is resolved through UrlConfig with the context held by the
                // reference.
                if (url.startsWith(urlConfig.resolveUrl((Context) ((TDialog) host).O00ooťO00ooӂť.get(), "auth://tauth.qq.com/"))) {
                    ((TDialog) host).O0OOoŨO0OOoચŨ.oOoooĚoOoooюĚ(OpenUtil.parseUrlToJson(url));
                    // Dismisses only while showing, so a dialog that is already closed is left
                    // alone.
                    if (((TDialog) host).isShowing()) {
                        ((TDialog) host).dismiss();
                    }
                    return true;
                } else if (url.startsWith("auth://cancel")) {
                    ((TDialog) host).O0OOoŨO0OOoચŨ.onCancel();
                    if (((TDialog) host).isShowing()) {
                        ((TDialog) host).dismiss();
                    }
                    return true;
                } else if (url.startsWith("auth://close")) {
                    if (((TDialog) host).isShowing()) {
                        ((TDialog) host).dismiss();
                    }
                    return true;
                } else if (!url.startsWith("download://") && !url.endsWith(".apk")) {
                    // Progress URLs are consumed without effect; other URLs load normally.
                    if (!url.startsWith("auth://progress")) return false;
                    return true;
                } else {
                    try {
                        android.net.Uri data;
                        if (url.startsWith("download://")) {
                            data = android.net.Uri.parse(android.net.Uri.decode(url.substring(11)));
                        } else {
                            data = android.net.Uri.parse(android.net.Uri.decode(url));
                        }
                        Intent intent = new Intent("android.intent.action.VIEW", data);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The viewer starts only while the referenced context is still available;
                        // failures are printed, and the URL is consumed either way.
                        if (((TDialog) host).O00ooťO00ooӂť != null && ((TDialog) host).O00ooťO00ooӂť.get() != null) {
                            ((Context) ((TDialog) host).O00ooťO00ooӂť.get()).startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
            }
            case 5: {
                FileLogger.logVerbose("openSDK_LOG.PKDialog", "Redirect URL: " + url);
                UrlConfig.getInstance();
                com.tencent.open.d pkDialog = (com.tencent.open.d) host;
                // this mode always fails with a NullPointerException
                throw null;
            }
            // Mirrors the request-based overload for WebViews that call this String version: log,
            // send tel: to the dialer, otherwise reload in place and return false.
            case 6: {
                String tmp = url == null ? "未知URL" : url;
                AdLogger.log(this, "WebView请求地址(低版本兼容)：".concat(tmp));
                if (!StringsKt.startsWith(tmp, "tel:", false)) {
                    if (view != null) {
                        view.loadUrl(tmp);
                        return false;
                    }
                    return false;
                }
                WebBrowserActivity.openDialer((WebBrowserActivity) host, tmp);
                return true;
            }
        }
    }
}
