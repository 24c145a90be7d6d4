/*
 * A proxy whose asBinder hands back the remote binder it wraps.
 */
package deviceid;

import android.os.IBinder;

/** Proxy of a remote ZUI device id service. */
public final class DeviceIdProxy implements DeviceIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        // Returns null until remote is assigned.
        return remote;
    }
}
