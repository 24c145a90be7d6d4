/*
 * Reports whether the provider's service is installed: true when the package manager resolves
 * provider.createIntent to some service, returned as a boxed Boolean.
 */
package app.identity

import android.content.Context
import DorveLix.DeviceIdProvider
import app.dispatch.AlipayOrderParams

/** Tells whether the provider's id service is installed on the device. */
class ProviderHolder(private val provider: DeviceIdProvider) : AlipayOrderParams() {
    override fun check(context: Context): Any =
        context.packageManager.resolveService(provider.createIntent(context), 0) != null
}
