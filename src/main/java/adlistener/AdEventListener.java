/*
 * Adapts events from the ad SDK and several other sources to their owners, with the owner held in
 * target and the integer adType choosing which branch of each shared callback runs. Each branch
 * casts target to the type it expects, so a listener must only receive the callbacks its adType
 * routes to a matching target class; a mismatch throws ClassCastException. Ad events become a
 * fresh SparseArray holding a status number under key -99999987, a second entry under -99999985
 * and an optional payload (50005 info, 50006 wrapped error, 50015 item list, 50010 reward map),
 * which is passed to the owner's callback through apply. The remaining methods post DRM token and
 * sub-info results as Handler messages, dispatch jsbridge URLs to a HashMap of JsObject entries,
 * start an image download and create tasks.
 */
package adlistener;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.util.Pair;
import android.util.SparseArray;
import android.webkit.WebView;

import com.bytedance.sdk.pangrowth.video.proguard.j.d;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.open.c.b;

import app.ads.listener.MediationInitializer;
import app.support.util.SdkUtils;
import callbacks.ActionCallback;
import app.dns.DnsConfig;
import jsbridge.JsCallback;
import jsbridge.JsObject;
import listeners.CallbackListener;
import nativeexpress.AdCallbackHolder;
import nativeexpress.AdErrorWrapper;
import nativeexpress.InterstitialAdHolder;
import nativeexpress.InterstitialAdItem;
import nativeexpress.NativeAdBanner;
import nativeexpress.NativeAdCallbackInfo;
import nativeexpress.NativeAdItem;
import nativeexpress.NativeAdItemListener;
import nativeexpress.NativeAdTypeHolder;
import nativeexpress.NativeExpressVideoAdItem;
import nativeexpress.NativeListAdHolder;
import nativeexpress.NativeUnifiedAdItem;
import nativeexpress.NativeUnifiedAdListener;
import nativeexpress.RewardAdItem;
import logging.FileLogger;
import app.player.ResponseCallback;
import app.task2.SdkTaskRunnable;
import subinfo.SubInfoFetcher;
import task.Task;
import task.TaskFactory;
import task.TaskRequest;
import taskimpl.TaskImpl;
import tasksource.TaskSource;
import transfertypes.TransferRequest;
import videolog.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Each instance serves one owner, and adType decides the routing. The same interface method can
 * route a given adType differently: for example, 10 is the interstitial case in onNoAD, while
 * onADClicked reaches the interstitial path only through its default branch.
 */
public class AdEventListener implements NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, ActionCallback, NativeExpressMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener, RewardVideoADListener, ResponseCallback, CallbackListener, TaskFactory {

    /**
     * Values tested in the switches are 0, 1, 7, 8, 9, 10 and 19, and the no-arg constructor uses
     * 17. Any other value takes each method's default branch, so adding a type means checking
     * every switch.
     */
    public final int adType;
    /**
     * Owner shared by every callback. Its runtime class must match the cast made by each branch
     * that this instance's adType can reach.
     */
    public final Object target;

    /**
     * Both fields are final, so the owner and routing chosen here hold for the listener's whole
     * life.
     */
    public AdEventListener(Object target, int adType) {
        this.adType = adType;
        this.target = target;
    }

    /**
     * A non-null dnsConfig means the token request failed. A null dnsConfig means success, and
     * token is then forwarded by reflection to the object held in cachedHashBytes.
     */
    public final void onTokenComplete(DnsConfig dnsConfig, String token) {
        if (dnsConfig != null) {
            String description = dnsConfig.description;
            Logger.logError("IntertrustDrmHelper", "get token return error code: " + dnsConfig.code + ", internal:" + dnsConfig.cachedHashBytes + ", description:" + dnsConfig.description);
            // A failure whose description contains "Canceled" is only logged, so the handler never
            // sees it. The description must be non-null here because contains is called on it.
            if (!description.contains("Canceled")) {
                TransferRequest transferRequest = (TransferRequest) target;
                // Message what 1 carries the DnsConfig itself as obj, which is the same shape
                // onResult uses for sub-info failures.
                transferRequest.handler.sendMessage(transferRequest.handler.obtainMessage(1, dnsConfig));
            }
            return;
        }
        // With no receiver object the successful token has nowhere to go and is dropped without a
        // message.
        if (((TransferRequest) target).cachedHashBytes == null) {
            return;
        }
        try {
            // The DRM proxy is only reachable by reflection
            if (((TransferRequest) target).paramMap == null) {
                ((TransferRequest) target).paramMap = Class.forName("com.ss.ttm.drm.intertrust.IntertrustDrmProxy");
            }
            // paramMap keeps the Class found on the first success, so later tokens skip
            // Class.forName. getDeclaredMethod only finds a processTokenComplete(String) declared
            // on that class itself, not an inherited one.
            Method method = ((TransferRequest) target).paramMap.getDeclaredMethod("processTokenComplete", String.class);
            // cachedHashBytes is the receiver, so it must be an instance of the proxy class.
            method.invoke(((TransferRequest) target).cachedHashBytes, token);
        } catch (ClassNotFoundException e) {
            Logger.logError("IntertrustDrmHelper", "class not found:" + e.getLocalizedMessage());
        } catch (NoSuchMethodException e) {
            Logger.logError("IntertrustDrmHelper", "method not found:" + e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            Logger.logError("IntertrustDrmHelper", "method invoke failied:" + e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            Logger.logError("IntertrustDrmHelper", "method invoke failied:" + e.getLocalizedMessage());
        }
    }

    /**
     * Takes the entry of the popup's urls list at getRealPosition() and hands it, with the popup's
     * context, to an SdkTaskRunnable tagged 15 that runs off the calling thread.
     */
    public final void downloadCurrentImage() {
        Context context = ((ImageViewerPopupView) target).getContext();
        ((ImageViewerPopupView) target).getClass();
        // getRealPosition() must be a valid index into urls, or get throws
        // IndexOutOfBoundsException.
        Object obj = ((ImageViewerPopupView) target).urls.get(((ImageViewerPopupView) target).getRealPosition());
        // Each call builds its own single-thread executor, so two downloads started back to back
        // are not ordered against each other.
        Executors.newSingleThreadExecutor().execute(new SdkTaskRunnable(15, null, context, obj));
    }

    /**
     * taskRequest must actually be a TaskSource, otherwise the cast throws ClassCastException.
     */
    @Override
    public final Task create(TaskRequest taskRequest) {
        return new TaskImpl((TaskSource) taskRequest);
    }

    /**
     * Sets the static flag to true and then drains the queued pairs, passing each pair's first and
     * second strings to the static two-argument method. The flag is already set before the first
     * pair is handled.
     */
    public final void flushPendingTasks() {
        d.a("TTDownloader", "downloaderDidLoadAllTask");
        com.alralin.video.vod.downloader.oOooou11aoOooou44eu11a.oOOooşoOOooವş.set(true);
        // The loop runs until the queue reports empty. Every element must be a Pair whose first
        // and second are Strings.
        while (!((com.alralin.video.vod.downloader.oOooou11aoOooou44eu11a) target).oOoooĚoOoooюĚ.isEmpty()) {
            Pair pair = (Pair) ((com.alralin.video.vod.downloader.oOooou11aoOooou44eu11a) target).oOoooĚoOoooюĚ.poll();
            com.alralin.video.vod.downloader.oOooou11aoOooou44eu11a.oOooOęoOooOၑę((String) pair.first, (String) pair.second);
        }
    }

    public boolean canHandleUrl(WebView webView, String url) {
        FileLogger.logVerbose("openSDK_LOG.JsBridge", "-->canHandleUrl---url = " + url);
        if (url == null) {
            return false;
        }
        if (!Uri.parse(url).getScheme().equals("jsbridge")) {
            return false;
        }
        // Segments: scheme, empty, object name, method name, arguments..., trailing "#"
        ArrayList arrayList = new ArrayList(Arrays.asList((url + "/#").split("/")));
        int size = arrayList.size();
        if (size < 6) {
            return false;
        }
        // subList(4, size - 1) leaves out the "#" sentinel. The sublist is a view over arrayList,
        // which is what lets invokeJsMethod replace entries in place. webView must be an instance
        // of b for the cast.
        invokeJsMethod((String) arrayList.get(2), (String) arrayList.get(3), arrayList.subList(4, size - 1), new JsCallback((b) webView, 4L));
        return true;
    }

    /**
     * list must support set, because each argument is URL-decoded in place before the call.
     * Objects are looked up by name in the HashMap held in target, which only the no-arg
     * constructor creates. An unknown name calls jsCallback.logDebug() instead of any method.
     */
    public void invokeJsMethod(String objName, String methodName, List<String> list, JsCallback jsCallback) {
        FileLogger.logVerbose("openSDK_LOG.JsBridge", "getResult---objName = " + objName + " methodName = " + methodName);
        for (int i = 0; i < list.size(); i++) {
            try {
                // URLDecoder turns "%xx" sequences into UTF-8 characters and '+' into a space, so
                // "a%20b+c" becomes "a b c". If decoding throws the encoding exception, that
                // argument stays encoded and the loop continues.
                list.set(i, URLDecoder.decode(list.get(i), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // get returns null for an unregistered name, which selects the else branch. A name that
        // maps to a non-JsObject value throws ClassCastException.
        JsObject jsObject = (JsObject) ((HashMap) target).get(objName);
        if (jsObject != null) {
            FileLogger.logDebug("openSDK_LOG.JsBridge", "call----");
            jsObject.call(methodName, list, jsCallback);
        } else {
            FileLogger.logDebug("openSDK_LOG.JsBridge", "not call----objName NOT FIND");
            jsCallback.logDebug();
        }
    }

    /**
     * Posts exactly one message to the SubInfoFetcher's handler in paramMap: what 1 with a
     * DnsConfig on any failure, or what 2 with the data object serialized to a String on success.
     * If json and dnsConfig are both null, nothing is sent.
     */
    @Override
    public final void onResult(JSONObject json, DnsConfig dnsConfig) {
        // The transport error is forwarded only when there is no JSON. If both are present, the
        // JSON path runs and dnsConfig is ignored.
        if (json == null && dnsConfig != null) {
            SubInfoFetcher subInfoFetcher = (SubInfoFetcher) target;
            subInfoFetcher.paramMap.sendMessage(subInfoFetcher.paramMap.obtainMessage(1, dnsConfig));
        } else {
            SubInfoFetcher subInfoFetcher2 = (SubInfoFetcher) target;
            // Locks the fetcher instance, so building and posting the result is serialized with
            // any other code synchronized on the same fetcher.
            synchronized (subInfoFetcher2) {
                if (json != null) {
                    Logger.logDebug("SubInfoFetcher", "sub jsonObject:" + json.toString());
                    // optInt gives 0 when "code" is absent or not numeric, so such a response
                    // counts as a failure with code 0.
                    int code = json.optInt("code");
                    String message = json.optString("message");
                    String traceId = json.optString("trace_id");
                    if (code != 200) {
                        // Example: {"code":404,"message":"gone","trace_id":"t1"} gives
                        // DnsConfig(domain, -9932, 404, "gone") with log_id "t1". optString turns
                        // an absent trace_id into "".
                        DnsConfig dnsConfig2 = new DnsConfig("kTTVideoErrorDomainSubFetchingInfo", -9932, code, message);
                        dnsConfig2.extraInfo.put("log_id", traceId);
                        subInfoFetcher2.paramMap.sendMessage(subInfoFetcher2.paramMap.obtainMessage(1, dnsConfig2));
                    } else {
                        JSONObject data = json.optJSONObject("data");
                        // A 200 response whose "data" is absent or not a JSON object is reported
                        // as -9931 with internal code 0.
                        if (data == null) {
                            DnsConfig dnsConfig3 = new DnsConfig("kTTVideoErrorDomainSubFetchingInfo", -9931, 0, "sub fetched info Result is empty");
                            subInfoFetcher2.paramMap.sendMessage(subInfoFetcher2.paramMap.obtainMessage(1, dnsConfig3));
                        } else {
                            String string = data.toString();
                            // The handler receives the text form of data, not the JSONObject, so
                            // the receiver has to parse it again.
                            Message resultMessage = subInfoFetcher2.paramMap.obtainMessage(2);
                            resultMessage.obj = string;
                            subInfoFetcher2.paramMap.sendMessage(resultMessage);
                        }
                    }
                }
            }
        }
    }

    /**
     * Banner click for a NativeAdBanner target, used whatever adType is. Nothing is sent unless
     * both info and info.callback exist. The empty SparseArray, the number 60004, the two keys and
     * Void.class go to OOo0ŻOOo0૭Ż before apply.
     */
    @Override
    public final void onADClick() {
        SdkUtils.log("adn onADClick");
        if (((NativeAdBanner) target).info == null) return;
        NativeAdCallbackInfo nativeAdCallbackInfo2 = ((NativeAdBanner) target).info;
        if (nativeAdCallbackInfo2.callback != null) {
            SparseArray sparseArray = new SparseArray();
            com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60004, sparseArray, -99999987, -99999985, Void.class);
            nativeAdCallbackInfo2.callback.apply(sparseArray);
        }
    }

    /**
     * Routes by adType. 0 notifies the TransferChunk target; 1 sends 1009 to mGMAd through
     * OOo0ŻOOo0૭Ż; 9 goes to the RewardAdItem holder; every other value goes to the
     * InterstitialAdItem holder. The last two both put 60004 under -99999987 and Void.class under
     * -99999985.
     */
    @Override
    public final void onADClicked() {
        Integer num = 60004;
        switch (this.adType) {
            case 0:
                ((TransferChunk) target).notifyOnClickAd();
                return;
            case 1:
                // With no mGMAd the click is dropped. Nothing is buffered for a later mGMAd.
                if (((ByteArrayMediaDataSource) target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(1009, sparseArray, -99999987, -99999985, Void.class);
                    ((ByteArrayMediaDataSource) target).mGMAd.apply(sparseArray);
                    return;
                }
                return;
            case 9:
                SdkUtils.log("onADClicked");
                AdCallbackHolder adCallbackHolder = ((RewardAdItem) target).info;
                // Both the holder and its callback must exist. The holder is filled in by
                // onADReceive or prepare, so clicks that arrive before that are lost.
                if (adCallbackHolder == null || adCallbackHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray2 = new SparseArray();
                sparseArray2.put(-99999987, num);
                sparseArray2.put(-99999985, Void.class);
                adCallbackHolder.callback.apply(sparseArray2);
                return;
            default:
                SdkUtils.log("onADClicked");
                InterstitialAdHolder interstitialAdHolder = ((InterstitialAdItem) target).info;
                if (interstitialAdHolder == null || interstitialAdHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray3 = new SparseArray();
                sparseArray3.put(-99999987, num);
                sparseArray3.put(-99999985, Void.class);
                interstitialAdHolder.callback.apply(sparseArray3);
                return;
        }
    }

    /**
     * Banner close: the same flow as onADClick, with 60006 passed to OOo0ŻOOo0૭Ż.
     */
    @Override
    public final void onADClose() {
        SdkUtils.log("adn onADClose");
        if (((NativeAdBanner) target).info == null) return;
        NativeAdCallbackInfo nativeAdCallbackInfo2 = ((NativeAdBanner) target).info;
        if (nativeAdCallbackInfo2.callback != null) {
            SparseArray sparseArray = new SparseArray();
            com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60006, sparseArray, -99999987, -99999985, Void.class);
            nativeAdCallbackInfo2.callback.apply(sparseArray);
        }
    }

    /**
     * There is no case 0, so adType 0 takes the default branch and needs an InterstitialAdItem
     * target here. Type 1 sends 1014, and types 9 and the default send 60006.
     */
    @Override
    public final void onADClosed() {
        Integer num = 60006;
        switch (this.adType) {
            case 1:
                if (((ByteArrayMediaDataSource) target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(1014, sparseArray, -99999987, -99999985, Void.class);
                    ((ByteArrayMediaDataSource) target).mGMAd.apply(sparseArray);
                    return;
                }
                return;
            case 9:
                SdkUtils.log("onADClose");
                AdCallbackHolder adCallbackHolder = ((RewardAdItem) target).info;
                if (adCallbackHolder == null || adCallbackHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray2 = new SparseArray();
                sparseArray2.put(-99999987, num);
                sparseArray2.put(-99999985, Void.class);
                adCallbackHolder.callback.apply(sparseArray2);
                return;
            default:
                SdkUtils.log("onADClose");
                InterstitialAdHolder interstitialAdHolder = ((InterstitialAdItem) target).info;
                if (interstitialAdHolder == null || interstitialAdHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray3 = new SparseArray();
                sparseArray3.put(-99999987, num);
                sparseArray3.put(-99999985, Void.class);
                interstitialAdHolder.callback.apply(sparseArray3);
                return;
        }
    }

    /**
     * Does nothing; a banner's failures reach its owner only through onError.
     */
    @Override
    public final void onADError(AdError adError) {
    }

    @Override
    public final void onADExpose() {
    }

    /**
     * Always casts to TransferChunk, whatever adType is, so only a TransferChunk owner may receive
     * this callback.
     */
    @Override
    public final void onADExposed() {
        ((TransferChunk) target).notifyOnShowAd();
    }

    /**
     * Same routing as onADClosed: 1008 for type 1, 60009 for reward and interstitial owners, and
     * adType 0 also falls to the interstitial branch.
     */
    @Override
    public final void onADExposure() {
        Integer num = 60009;
        switch (this.adType) {
            case 1:
                if (((ByteArrayMediaDataSource) target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(1008, sparseArray, -99999987, -99999985, Void.class);
                    ((ByteArrayMediaDataSource) target).mGMAd.apply(sparseArray);
                    return;
                }
                return;
            case 9:
                SdkUtils.log("onADExposure");
                AdCallbackHolder adCallbackHolder = ((RewardAdItem) target).info;
                if (adCallbackHolder == null || adCallbackHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray2 = new SparseArray();
                sparseArray2.put(-99999987, num);
                sparseArray2.put(-99999985, Void.class);
                adCallbackHolder.callback.apply(sparseArray2);
                return;
            default:
                SdkUtils.log("onADExposure");
                InterstitialAdHolder interstitialAdHolder = ((InterstitialAdItem) target).info;
                if (interstitialAdHolder == null || interstitialAdHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray3 = new SparseArray();
                sparseArray3.put(-99999987, num);
                sparseArray3.put(-99999985, Void.class);
                interstitialAdHolder.callback.apply(sparseArray3);
                return;
        }
    }

    /**
     * Type 9 ignores this event. Type 1 sends 1016 to mGMAd, and every other value sends 60012 to
     * the interstitial holder through OOo0ŻOOo0૭Ż.
     */
    @Override
    public final void onADLeftApplication() {
        switch (this.adType) {
            case 1:
                if (((ByteArrayMediaDataSource) target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(1016, sparseArray, -99999987, -99999985, Void.class);
                    ((ByteArrayMediaDataSource) target).mGMAd.apply(sparseArray);
                    return;
                }
                return;
            case 9:
                return;
            default:
                SdkUtils.log("onADLeftApplication");
                InterstitialAdHolder interstitialAdHolder = ((InterstitialAdItem) target).info;
                if (interstitialAdHolder == null || interstitialAdHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray2 = new SparseArray();
                com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60012, sparseArray2, -99999987, -99999985, Void.class);
                interstitialAdHolder.callback.apply(sparseArray2);
                return;
        }
    }

    /**
     * prepare() runs before info is read, so key 50005 carries info as prepare leaves it. Load
     * results put null under -99999985, where the event callbacks put Void.class.
     */
    @Override
    public final void onADLoad() {
        SdkUtils.log("adn onADLoad");
        NativeAdBanner nativeAdBannerItem = (NativeAdBanner) target;
        if (nativeAdBannerItem.callback != null) {
            nativeAdBannerItem.prepare();
            SparseArray sparseArray = new SparseArray();
            Integer num = 60000;
            sparseArray.put(-99999987, num);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, nativeAdBannerItem.info);
            nativeAdBannerItem.callback.apply(sparseArray);
        }
    }

    /**
     * Wraps each loaded ad in its own item and delivers the list under 50015 with status 60000.
     * Type 8 builds NativeAdItem for a NativeListAdHolder's callback; every other type builds
     * NativeUnifiedAdItem for a NativeAdTypeHolder's listener. A null list sends nothing; an empty
     * list delivers an empty item list.
     */
    @Override
    public final void onADLoaded(List<NativeUnifiedADData> list) {
        Integer num = 60000;
        switch (this.adType) {
            case 8:
                SdkUtils.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeListAdHolder nativeListAdHolder = (NativeListAdHolder) target;
                if (nativeListAdHolder.callback == null || list == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, num);
                sparseArray.put(-99999985, null);
                // The list is sized from the input and filled in input order, so three loaded ads
                // give three items at the same positions.
                ArrayList arrayList = new ArrayList(list.size());
                for (NativeUnifiedADData nativeUnifiedADData : list) {
                    NativeAdItem nativeAdItem = new NativeAdItem();
                    // Each item starts not visible and gets a listener bound to that same item
                    // before the ad data is attached.
                    nativeAdItem.visible = false;
                    nativeAdItem.listener = new NativeAdItemListener(nativeAdItem);
                    nativeAdItem.nativeAd = nativeUnifiedADData;
                    arrayList.add(nativeAdItem);
                }
                sparseArray.put(50015, arrayList);
                nativeListAdHolder.callback.apply(sparseArray);
                return;
            default:
                SdkUtils.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeAdTypeHolder nativeAdTypeHolder = (NativeAdTypeHolder) target;
                if (nativeAdTypeHolder.listener == null || list == null) {
                    return;
                }
                SparseArray sparseArray2 = new SparseArray();
                ArrayList arrayList2 = new ArrayList(list.size());
                for (NativeUnifiedADData nativeUnifiedADData2 : list) {
                    NativeUnifiedAdItem nativeUnifiedAdItem = new NativeUnifiedAdItem();
                    nativeUnifiedAdItem.visible = false;
                    nativeUnifiedAdItem.listener = new NativeUnifiedAdListener(nativeUnifiedAdItem);
                    nativeUnifiedAdItem.nativeAd = nativeUnifiedADData2;
                    arrayList2.add(nativeUnifiedAdItem);
                }
                sparseArray2.put(50015, arrayList2);
                sparseArray2.put(-99999987, num);
                sparseArray2.put(-99999985, null);
                nativeAdTypeHolder.listener.apply(sparseArray2);
                return;
        }
    }

    /**
     * Type 9 ignores this event. Other types send 60011 through OOo0ŻOOo0૭Ż to the interstitial
     * holder, provided both holder and callback exist.
     */
    @Override
    public final void onADOpened() {
        switch (this.adType) {
            case 9:
                return;
            default:
                SdkUtils.log("onADOpened");
                InterstitialAdHolder interstitialAdHolder = ((InterstitialAdItem) target).info;
                if (interstitialAdHolder == null || interstitialAdHolder.callback == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60011, sparseArray, -99999987, -99999985, Void.class);
                interstitialAdHolder.callback.apply(sparseArray);
                return;
        }
    }

    /**
     * Status 60008 for reward and interstitial owners. Type 1 instead reports a bidding result to
     * its slot.
     */
    @Override
    public final void onADReceive() {
        Integer num = 60008;
        switch (this.adType) {
            case 1:
                ByteArrayMediaDataSource byteArrayMediaDataSource = (ByteArrayMediaDataSource) target;
                // notified makes the result one-shot. Whichever of onADReceive or onNoAD comes
                // first reports, and later calls for the same data source return here.
                if (byteArrayMediaDataSource.notified) {
                    return;
                }
                byteArrayMediaDataSource.notified = true;
                if (byteArrayMediaDataSource.adView != null) {
                    if (byteArrayMediaDataSource.slot.bidder.isClientBidding()) {
                        // Client bidding takes the view's eCPM, and a non-positive value becomes
                        // 0.0. Example: 150 gives setCpm(150.0), and -1 gives setCpm(0.0), because
                        // the int branch of the ternary is widened to double.
                        int ecpm = ((ByteArrayMediaDataSource) target).adView.getECPM();
                        ((ByteArrayMediaDataSource) target).setCpm(ecpm > 0 ? ecpm : 0.0);
                    } else if (((ByteArrayMediaDataSource) target).slot.bidder.isMultiBidding()) {
                        ByteArrayMediaDataSource byteArrayMediaDataSource2 = (ByteArrayMediaDataSource) target;
                        byteArrayMediaDataSource2.setCpmLevel(byteArrayMediaDataSource2.adView.getECPMLevel());
                    }
                }
                ByteArrayMediaDataSource byteArrayMediaDataSource3 = (ByteArrayMediaDataSource) target;
                // Success is reported even when adView is null; in that case no price or level is
                // set first.
                byteArrayMediaDataSource3.slot.bidder.notifyAdSuccess(byteArrayMediaDataSource3, byteArrayMediaDataSource3.mGMAd);
                return;
            case 9:
                SdkUtils.log("adn onADReceive");
                RewardAdItem rewardAdItem = (RewardAdItem) target;
                if (rewardAdItem.callback != null) {
                    // prepare() runs before info is placed under 50005, the same order as onADLoad
                    // and onVideoCached.
                    rewardAdItem.prepare();
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, num);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, rewardAdItem.info);
                    rewardAdItem.callback.apply(sparseArray);
                    return;
                }
                return;
            default:
                SdkUtils.log("adn onADReceive");
                InterstitialAdItem interstitialAdItem = (InterstitialAdItem) target;
                if (interstitialAdItem.callback != null) {
                    // The interstitial holder is created once, wrapping the item's interstitialAd,
                    // and reused on later receives. The click, close and exposure branches need
                    // this holder before they send anything.
                    if (interstitialAdItem.info == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAdItem.interstitialAd;
                        InterstitialAdHolder interstitialAdHolder = new InterstitialAdHolder();
                        interstitialAdHolder.interstitialAd = unifiedInterstitialAD;
                        interstitialAdItem.info = interstitialAdHolder;
                    }
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, num);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, interstitialAdItem.info);
                    interstitialAdItem.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onADShow() {
        SdkUtils.log("adn onADShow");
        if (((NativeAdBanner) target).info == null) return;
        NativeAdCallbackInfo nativeAdCallbackInfo2 = ((NativeAdBanner) target).info;
        if (nativeAdCallbackInfo2.callback != null) {
            SparseArray sparseArray = new SparseArray();
            com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60002, sparseArray, -99999987, -99999985, Void.class);
            nativeAdCallbackInfo2.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADStatusChanged() {
    }

    /**
     * Reports a dialog button press to the MediationInitializer's init callback. 8212 goes through
     * OOo0ŻOOo0૭Ż, and the button value i goes under 8095. If there is no cachedHashBytes or no
     * init callback, nothing is sent.
     */
    @Override
    public final void onButtonClick(int i) {
        if (((MediationInitializer) target).cachedHashBytes == null || ((MediationInitializer) target).cachedHashBytes.getInitCallback() == null) return;
        SparseArray<Object> sparseArray = new SparseArray<>();
        com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(8212, sparseArray, -99999987, -99999985, Void.class);
        sparseArray.put(8095, i);
        ((MediationInitializer) target).cachedHashBytes.getInitCallback().apply(sparseArray);
    }

    /**
     * Banner failure: status 60001, null under -99999985, and the AdError wrapped under 50006.
     * Sent only when the banner's callback is set.
     */
    @Override
    public final void onError(AdError adError) {
        SdkUtils.log("adnOnError adError = " + adError);
        NativeAdBanner nativeAdBannerItem = (NativeAdBanner) target;
        if (nativeAdBannerItem.callback != null) {
            SparseArray sparseArray = new SparseArray();
            Integer num = 60001;
            sparseArray.put(-99999987, num);
            sparseArray.put(-99999985, null);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            nativeAdBannerItem.callback.apply(sparseArray);
        }
    }

    /**
     * Failure routing: type 1 reports to the bidder at most once; types 8, 9 and 10 send 60001
     * with a wrapped error to their owner's callback; every other type delegates to
     * NativeAdTypeHolder.handleNoAd.
     */
    @Override
    public final void onNoAD(AdError adError) {
        Integer num = 60001;
        switch (this.adType) {
            case 1:
                ByteArrayMediaDataSource byteArrayMediaDataSource = (ByteArrayMediaDataSource) target;
                if (byteArrayMediaDataSource.notified) {
                    return;
                }
                byteArrayMediaDataSource.notified = true;
                // A null adError is reported as code -1 with a fixed fallback message. Otherwise
                // its own code and message are passed on.
                byteArrayMediaDataSource.slot.bidder.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                return;
            case 8:
                SdkUtils.log("onNoAD adError = " + adError);
                NativeListAdHolder nativeListAdHolder = (NativeListAdHolder) target;
                if (nativeListAdHolder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, num);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    nativeListAdHolder.callback.apply(sparseArray);
                    return;
                }
                return;
            case 9:
                SdkUtils.log("adnOnError adError = " + adError);
                RewardAdItem rewardAdItem = (RewardAdItem) target;
                if (rewardAdItem.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, num);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50006, new AdErrorWrapper(adError));
                    rewardAdItem.callback.apply(sparseArray2);
                    return;
                }
                return;
            case 10:
                SdkUtils.log("adnOnError adError = " + adError);
                InterstitialAdItem interstitialAdItem = (InterstitialAdItem) target;
                if (interstitialAdItem.callback != null) {
                    SparseArray sparseArray3 = new SparseArray();
                    sparseArray3.put(-99999987, num);
                    sparseArray3.put(-99999985, null);
                    sparseArray3.put(50006, new AdErrorWrapper(adError));
                    interstitialAdItem.callback.apply(sparseArray3);
                    return;
                }
                return;
            default:
                SdkUtils.log("onNoAD adError = " + adError);
                NativeAdTypeHolder.handleNoAd((NativeAdTypeHolder) target, adError);
                return;
        }
    }

    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onRenderSuccess() {
    }

    /**
     * Reward for a NativeAdBanner target: 60007 through OOo0ŻOOo0૭Ż, with the SDK's map passed
     * unchanged under 50010. Sent only when info and its callback exist.
     */
    @Override
    public final void onReward(Map<String, Object> map) {
        com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OoO0ƊOoO0јƊ("adn onReward map = " , map);
        if (((NativeAdBanner) target).info == null) return;
        NativeAdCallbackInfo nativeAdCallbackInfo2 = ((NativeAdBanner) target).info;
        if (nativeAdCallbackInfo2.callback != null) {
            SparseArray sparseArray = new SparseArray();
            com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60007, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(50010, map);
            nativeAdCallbackInfo2.callback.apply(sparseArray);
        }
    }

    /**
     * Status 60003. Type 9 repeats the prepare-then-deliver step for a RewardAdItem, so a reward
     * owner can get info under 50005 after both onADReceive (60008) and this call. Type 10 ignores
     * it, and every other type uses the NativeAdBanner path.
     */
    @Override
    public final void onVideoCached() {
        Integer num = 60003;
        switch (this.adType) {
            case 9:
                SdkUtils.log("adn onVideoCached");
                RewardAdItem rewardAdItem = (RewardAdItem) target;
                if (rewardAdItem.callback != null) {
                    rewardAdItem.prepare();
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, num);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, rewardAdItem.info);
                    rewardAdItem.callback.apply(sparseArray);
                    return;
                }
                return;
            case 10:
                return;
            default:
                SdkUtils.log("adn onVideoCached");
                NativeAdBanner nativeAdBannerItem = (NativeAdBanner) target;
                if (nativeAdBannerItem.callback != null) {
                    nativeAdBannerItem.prepare();
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, num);
                    sparseArray2.put(-99999985, null);
                    sparseArray2.put(50005, nativeAdBannerItem.info);
                    nativeAdBannerItem.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Banner video completion: 60005 through OOo0ŻOOo0૭Ż to info.callback, only when info and its
     * callback exist.
     */
    @Override
    public final void onVideoComplete() {
        SdkUtils.log("adn onVideoComplete");
        if (((NativeAdBanner) target).info == null) return;
        NativeAdCallbackInfo nativeAdCallbackInfo2 = ((NativeAdBanner) target).info;
        if (nativeAdCallbackInfo2.callback != null) {
            SparseArray sparseArray = new SparseArray();
            com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60005, sparseArray, -99999987, -99999985, Void.class);
            nativeAdCallbackInfo2.callback.apply(sparseArray);
        }
    }

    /**
     * Type 7 ignores video errors. Others need a NativeExpressVideoAdItem target and send 60010,
     * Void.class and the wrapped error under 50006.
     */
    @Override
    public final void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        switch (this.adType) {
            case 7:
                return;
            default:
                SdkUtils.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
                NativeExpressVideoAdItem nativeExpressVideoAdItem = (NativeExpressVideoAdItem) target;
                if (nativeExpressVideoAdItem.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    nativeExpressVideoAdItem.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public final void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
    }

    @Override
    public final void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * For adType 19, target must be a String; it is placed after "<" and given to appendClosed
     * with '>'. Every other type uses Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.adType) {
            case 19:
                StringBuilder sb = new StringBuilder();
                sb.append("<");
                return androidx.appcompat.widget.StringHelpers.appendClosed(sb, (String) target, '>');
            default:
                return super.toString();
        }
    }

    /**
     * Creates the jsbridge registry form: adType 17 with an empty HashMap as target, which is the
     * map that invokeJsMethod reads JsObject entries from.
     */
    public AdEventListener() {
        this.adType = 17;
        this.target = new HashMap();
    }

    /**
     * This is the overload that takes a view; it does nothing and is separate from the no-arg
     * onVideoCached above.
     */
    @Override
    public final void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Type 7 ignores this event. Others send 60005 through OOo0ŻOOo0૭Ż to a
     * NativeExpressVideoAdItem's callback, only when that callback is set.
     */
    @Override
    public final void onVideoComplete(NativeExpressADView nativeExpressADView) {
        switch (this.adType) {
            case 7:
                return;
            default:
                SdkUtils.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
                NativeExpressVideoAdItem nativeExpressVideoAdItem = (NativeExpressVideoAdItem) target;
                if (nativeExpressVideoAdItem.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    com.ss.android.socialbase.paiappdownloader.oOooOu119oOooOu1051u119.OOo0ŻOOo0૭Ż(60005, sparseArray, -99999987, -99999985, Void.class);
                    nativeExpressVideoAdItem.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }
}
