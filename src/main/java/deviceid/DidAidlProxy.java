/*
 * Wraps a remote id service binder; asBinder returns it, or null if it is unset.
 */
package deviceid;

import android.os.IBinder;

/** Proxy of a remote ASUS id service. */
public final class DidAidlProxy implements AppContext {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
