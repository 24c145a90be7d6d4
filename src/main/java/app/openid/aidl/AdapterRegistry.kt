package app.openid.aidl

import android.os.IInterface

/** The OPPO/HeyTap IOpenID service interface. */
interface AdapterRegistry : IInterface
