package deviceid;

import android.os.IInterface;

/** The ASUS SupplementaryDID id service interface. */
public interface AppContext extends IInterface {
}
