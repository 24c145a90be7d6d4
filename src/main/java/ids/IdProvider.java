/*
 * A vendor OAID reader with two entry points: readOaid works on a bound service object and may
 * throw RemoteException, and getOaid starts from a Context.
 */
package ids;

import android.content.Context;
import android.os.RemoteException;

/** Reads an OAID from a vendor service or provider. */
public interface IdProvider {
    Object readOaid(Object service) throws RemoteException;

    String getOaid(Context context);
}
