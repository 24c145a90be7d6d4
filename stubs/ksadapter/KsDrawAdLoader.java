// Stand-in for the GroMore Kuaishou adapter's draw ad loader (closed ad SDK): no ad is ever
// loaded, so drawAd stays null until a caller sets one.
package ksadapter;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

public final class KsDrawAdLoader {
    public KsDrawAd drawAd;
    public final WeakReference<Context> contextRef;
    public final View adView;
    public View drawView;
    public boolean rendered;

    public KsDrawAdLoader(Context context, View adView) {
        this.contextRef = new WeakReference<>(context);
        this.adView = adView;
    }

    public void notifyRenderSuccess(int width, int height) {
        rendered = true;
    }
}
