/*
 * One method that maps a raw IBinder to a typed service interface, returned as Object.
 */
package manager;

import android.os.IBinder;

/** Turns a vendor id service's binder into its interface. */
public interface LoaderHook {
    Object asDeviceIdInterface(IBinder binder);
}
