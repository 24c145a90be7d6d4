package deviceid;

import android.os.IInterface;

/** The ZUI device id service interface. */
public interface DeviceIdInterface extends IInterface {
}
