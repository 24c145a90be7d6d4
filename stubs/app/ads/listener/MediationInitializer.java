// Stand-in for GroMore's GDT adapter initializer (closed ad SDK, not rebuilt): it keeps the init
// settings; no ad network starts, so ads never fill.
package app.ads.listener;

import android.content.Context;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

import java.util.function.Function;

public class MediationInitializer {
    /** The settings of the last init and the callback that hears the GDT dialog buttons. */
    public static class InitState {
        public final MediationInitConfig config;
        public Function<SparseArray<Object>, Object> initCallback;

        public InitState(MediationInitConfig config) {
            this.config = config;
        }

        public Function<SparseArray<Object>, Object> getInitCallback() {
            return initCallback;
        }
    }

    public InitState cachedHashBytes;

    public void initialize(Context context, GdtAdapterConfiguration configuration, MediationInitConfig config) {
        cachedHashBytes = new InitState(config);
    }

    /** The same start with the settings alone. */
    public void initSdk(MediationInitConfig config) {
        cachedHashBytes = new InitState(config);
    }
}
