/*
 * Receives the ad SDK's native express callbacks and forwards each one into a shared
 * NativeExpressAdHolder as a SparseArray of keyed values. Load and render-success results go to
 * the holder's adCallback, and a load also stores a new NativeExpressAdItem on the holder.
 * Failures from loading and from rendering both go through NativeExpressAdHolder.failAd. Exposure,
 * click, leave-application and close events go to the stored item's own eventCallback, so they
 * reach anyone only after onADLoaded has stored an item whose eventCallback has been set.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import app.support.util.SdkUtils;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.paiappdownloader.AdEventReporter;

import java.util.List;

public final class AdapterRegistry implements NativeExpressAD.NativeExpressADListener {

    /**
     * Holder shared with the caller; every callback reads its adItem or adCallback, and onADLoaded
     * replaces its adItem.
     */
    public final NativeExpressAdHolder statClass;

    public AdapterRegistry(NativeExpressAdHolder nativeExpressAdHolder) {
        this.statClass = nativeExpressAdHolder;
    }

    @Override
    public final void onADLoaded(List list) {
        SdkUtils.log("onADLoaded express list = " + list + " list.size = " + (list != null ? list.size() : 0));

        NativeExpressAdHolder holder = this.statClass;
        int eventType = 60000;
        // A null or empty list does nothing: no item is stored, and neither adCallback nor failAd
        // is called.
        if (list != null && list.size() > 0) {
            // The element is cast, so anything other than a NativeExpressADView at index 0 throws
            // ClassCastException.
            NativeExpressADView adView = (NativeExpressADView) list.get(0);

            // Only the first returned view is kept
            NativeExpressAdItem adItem = new NativeExpressAdItem();
            adItem.consumed = false;
            adItem.adView = adView;
            holder.adItem = adItem;

            SparseArray params = new SparseArray();
            params.put(-99999987, eventType);
            params.put(-99999985, null);
            // The new item is passed with the event type, so the receiver gets the stored view in
            // the same call that reports the load.
            params.put(50005, holder.adItem);
            holder.adCallback.apply(params);
        }
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        SdkUtils.log("onRenderSuccess nativeExpressADView = " + nativeExpressADView);
        NativeExpressAdHolder holder = this.statClass;
        int eventType = 60017;
        // Unlike onADLoaded, this path skips the callback when adCallback is null.
        if (holder.adCallback != null) {
            SparseArray params = new SparseArray();
            params.put(-99999987, eventType);
            params.put(-99999985, null);
            holder.adCallback.apply(params);
        }
    }

    @Override
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        SdkUtils.log("onRenderFail nativeExpressADView = " + nativeExpressADView);
        int renderFailCode = 80001;
        // A render failure becomes an AdError with code 80001, so it takes the same failAd path as
        // the SDK's own error in onNoAD.
        NativeExpressAdHolder.failAd(this.statClass, new AdError(renderFailCode, "render fail"));
    }

    @Override
    public final void onNoAD(AdError adError) {
        SdkUtils.log("onNoAD adError = " + adError);
        NativeExpressAdHolder.failAd(this.statClass, adError);
    }

    @Override
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        SdkUtils.log("onADExposure nativeExpressADView = " + nativeExpressADView);
        NativeExpressAdItem adItem = this.statClass.adItem;
        // Item-level events are dropped without notice if no ad has been loaded yet or the item
        // has no eventCallback. The same guard is repeated for clicks, leaving the application and
        // closing.
        if (adItem != null && adItem.eventCallback != null) {
            SparseArray params = new SparseArray();
            // Fills the event type and an empty payload into the parameter keys
            AdEventReporter.report(60009, params, -99999987, -99999985, Void.class);
            adItem.eventCallback.apply(params);
        }
    }

    @Override
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        SdkUtils.log("onADClicked nativeExpressADView = " + nativeExpressADView);
        NativeExpressAdItem adItem = this.statClass.adItem;
        if (adItem != null && adItem.eventCallback != null) {
            SparseArray params = new SparseArray();
            AdEventReporter.report(60004, params, -99999987, -99999985, Void.class);
            adItem.eventCallback.apply(params);
        }
    }

    @Override
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        SdkUtils.log("onADClosed onADLeftApplication = " + nativeExpressADView);
        NativeExpressAdItem adItem = this.statClass.adItem;
        if (adItem != null && adItem.eventCallback != null) {
            SparseArray params = new SparseArray();
            // Only the event type passed to the report differs between these four item-level
            // handlers.
            AdEventReporter.report(60012, params, -99999987, -99999985, Void.class);
            adItem.eventCallback.apply(params);
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        SdkUtils.log("onADClosed nativeExpressADView = " + nativeExpressADView);
        NativeExpressAdItem adItem = this.statClass.adItem;
        if (adItem != null && adItem.eventCallback != null) {
            SparseArray params = new SparseArray();
            AdEventReporter.report(60006, params, -99999987, -99999985, Void.class);
            adItem.eventCallback.apply(params);
        }
    }
}
