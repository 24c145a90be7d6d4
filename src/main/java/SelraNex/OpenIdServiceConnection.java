/*
 * Routes service bind callbacks by type: 0 treats owner as an OpenIdClient, and any other value
 * treats it as a CountdownServiceHandle. For type 0, connect stores an OpenID binder wrapper in
 * the client's crashDir and notifies waiters on the client's remote lock, and disconnect clears
 * crashDir. Other types store the bound CountdownService or null, set the connected flag and pass
 * the service to statClass; disconnect reverses each of these.
 */
package SelraNex;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.evvidex.aiwdzs.service.CountdownBinder;
import com.evvidex.aiwdzs.service.CountdownService;
import com.evvidex.aiwdzs.service.CountdownServiceHandle;

import app.openid.aidl.AdapterRegistry;
import app.openid.aidl.AlipayOrderParams;
import app.openid.aidl.OpenIdStub;

public final class OpenIdServiceConnection implements ServiceConnection {

    // region Fields

    public final int type;
    /**
     * The owner is cast according to type, so the object given must match the type passed with it.
     */
    public final Object owner;

    // endregion

    // region Constructor

    public OpenIdServiceConnection(final Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    // endregion

    // region ServiceConnection Implements

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        final Object o;
        switch (this.type) {
            case 0:
                final OpenIdClient client = (OpenIdClient)owner;
                final int transactionType = OpenIdStub.transactionType;

                if (service == null) {
                    o = null;
                } else {
                    // A same-process binder gives its own IOpenID implementation; any other binder
                    // is wrapped in an AlipayOrderParams whose remote is used for transact.
                    final IInterface iInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (iInterface != null && iInterface instanceof AdapterRegistry) {
                        o = iInterface;
                    } else {
                        final AlipayOrderParams alipayOrderParams = new AlipayOrderParams();
                        alipayOrderParams.remote = service;
                        o = alipayOrderParams;
                    }
                }

                // A null binder stores null here, yet waiters are still notified.
                client.crashDir = o;
                final OpenIdClient lockHolder = (OpenIdClient)owner;
                // notify must run while holding the same lock object; a thread waiting on remote
                // wakes only after crashDir has been set.
                synchronized (lockHolder.remote) {
                    final OpenIdClient notifier = (OpenIdClient)owner;
                    notifier.remote.notify();
                    return;
                }
            default:
                // A binder of any other class gives a null service, which is still stored and
                // forwarded to statClass.
                final CountdownBinder countdownBinder = (service instanceof CountdownBinder) ? (CountdownBinder)service : null;
                final CountdownServiceHandle handle = (CountdownServiceHandle)this.owner;

                final CountdownService service2 = countdownBinder == null ? null : countdownBinder.service;
                handle.cachedHashBytes = service2;

                // The connected flag is set to true even when the resolved service is null.
                handle.cachedKeyBytes = true;
                handle.statClass.setService(handle.cachedHashBytes);
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (type) {
            case 0:
                ((OpenIdClient)owner).crashDir = null;
                return;
            default:
                final CountdownServiceHandle service = (CountdownServiceHandle)owner;
                service.cachedHashBytes = null;
                service.cachedKeyBytes = false;
                service.statClass.setService(service.cachedHashBytes);
                break;
        }
    }

    // endregion

}
