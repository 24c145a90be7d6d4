// Stand-in for GroMore's adapter load record (closed ad SDK): the class that last started an ad
// load on a thread of the adapter.
package app.ads.listener;

import android.content.Context;

public final class AdLoadRecorder {
    public static volatile String lastLoader;

    private AdLoadRecorder() {
    }

    public static void record(Context context, String loaderName) {
        lastLoader = loaderName;
    }
}
