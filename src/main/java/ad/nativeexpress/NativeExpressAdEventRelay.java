/*
 * Relays the ad SDK's express-ad listener events to the owning adapter and to per-view items.
 * onADLoaded wraps each loaded view in a new item, stores it in the owner's adItems map keyed by
 * that view, and passes the item list to the owner's callback. Later per-view events look the view
 * up in that map. When they find an item with a callback, they fill a fresh SparseArray through
 * AdEventReporter.report and pass it to that callback. onADClosed also drops the map entry and
 * destroys the view, while views missing from the map are ignored.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.bytedance.msdk.core.util.UiUtils;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.ss.android.socialbase.paiappdownloader.AdEventReporter;

import app.support.util.SdkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广点通信息流 NativeExpressAD 事件中继
 */
public final class NativeExpressAdEventRelay implements NativeExpressAD.NativeExpressADListener {

    /** 所属适配器，用于获取 callback 和 adItems */
    public final GdtNativeExpressAdapter owner;

    /**
     * Only the owner reference is kept; each event reads the owner's adItems and callback anew, so
     * values set on the owner after construction are seen.
     */
    public NativeExpressAdEventRelay(GdtNativeExpressAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onADClicked(NativeExpressADView adView) {
        SdkUtils.log("onADClicked nativeExpressADView = " + adView);
        if (this.owner.adItems != null) {
            NativeExpressAdItem2 adItem = (NativeExpressAdItem2) this.owner.adItems.get(adView);
            if (adItem != null && adItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventReporter.report(60004, sparseArray, -99999987, -99999985, Void.class);
                adItem.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView adView) {
        SdkUtils.log("onADClosed nativeExpressADView = " + adView);
        if (this.owner.adItems != null) {
            NativeExpressAdItem2 adItem = (NativeExpressAdItem2) this.owner.adItems.get(adView);
            if (adItem != null && adItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventReporter.report(60006, sparseArray, -99999987, -99999985, Void.class);
                adItem.callback.apply(sparseArray);
            }
            // Removal runs even when no item or callback was found, so any later event for a
            // closed view falls through the lookup and does nothing.
            this.owner.adItems.remove(adView);
        }
        // Destroy sits outside the adItems check, so the view is released even if no load ever
        // created the map.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onADExposure(NativeExpressADView adView) {
        SdkUtils.log("onADExposure nativeExpressADView = " + adView);
        if (this.owner.adItems != null) {
            NativeExpressAdItem2 adItem = (NativeExpressAdItem2) this.owner.adItems.get(adView);
            if (adItem != null && adItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventReporter.report(60009, sparseArray, -99999987, -99999985, Void.class);
                adItem.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onADLeftApplication(NativeExpressADView adView) {
        // 空实现，不处理该事件
    }

    @Override
    public final void onADLoaded(List list) {
        StringBuilder sb = new StringBuilder("onADLoaded express list = ");
        sb.append(list);
        sb.append(" list.size = ");
        // Keeps the log line from throwing on a null list; the append above prints "null" in that
        // case.
        sb.append(list != null ? list.size() : 0);
        SdkUtils.log(sb.toString());
        // A null owner callback or null list skips all work, so no items are stored and later
        // events for these views find nothing; an empty list still reaches the callback with an
        // empty item list.
        if (this.owner.callback != null && list != null) {
            SparseArray sparseArray = new SparseArray();
            ArrayList arrayList = new ArrayList(list.size());
            if (this.owner.adItems == null) {
                // Created lazily on the first delivered load and reused afterwards; as a
                // ConcurrentHashMap it throws NullPointerException if a null view is put.
                this.owner.adItems = new ConcurrentHashMap();
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NativeExpressADView adView = (NativeExpressADView) it.next();
                NativeExpressAdItem2 adItem = new NativeExpressAdItem2();
                // Each item starts unrendered and links back to its owner and view; a view
                // delivered twice replaces its earlier map entry while the list keeps both items.
                adItem.rendered = false;
                adItem.owner = this.owner;
                adItem.view = adView;
                arrayList.add(adItem);
                this.owner.adItems.put(adView, adItem);
            }
            // The list goes under 50015, and 60000 and null fill the same two keys that the other
            // handlers pass to report.
            sparseArray.put(50015, arrayList);
            sparseArray.put(-99999987, 60000);
            sparseArray.put(-99999985, null);
            this.owner.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        SdkUtils.log("onNoAD adError = " + adError);
        // No-ad handling is left to the adapter's static helper, and adItems is left unchanged.
        GdtNativeExpressAdapter.handleNoAd(this.owner, adError);
    }

    @Override
    public final void onRenderFail(NativeExpressADView adView) {
        SdkUtils.log("onRenderFail nativeExpressADView = " + adView);
        if (this.owner.adItems != null) {
            NativeExpressAdItem2 adItem = (NativeExpressAdItem2) this.owner.adItems.get(adView);
            if (adItem != null && adItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventReporter.report(60016, sparseArray, -99999987, -99999985, Void.class);
                adItem.callback.apply(sparseArray);
            }
        }
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView adView) {
        SdkUtils.log("onRenderSuccess nativeExpressADView = " + adView);
        if (this.owner.adItems != null) {
            NativeExpressAdItem2 adItem = (NativeExpressAdItem2) this.owner.adItems.get(adView);
            if (adItem != null && adItem.callback != null) {
                SparseArray sparseArray = new SparseArray();
                AdEventReporter.report(60017, sparseArray, -99999987, -99999985, Void.class);
                // The extra pairs are added after report has filled the array, so the item
                // callback receives both sets of entries.
                UiUtils.putSparseArrayPair(-1, sparseArray, 50014, -2, 50016);
                adItem.callback.apply(sparseArray);
            }
        }
    }
}
