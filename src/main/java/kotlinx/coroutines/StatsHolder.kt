/*
 * Looks up the ConnectivityManager system service and returns its active network info, which is
 * null when no network is active. The cast throws if the service is absent.
 */
package kotlinx.coroutines

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/** R8 outlined helper of the first build: the active network of the device. */
object StatsHolder {
    @JvmStatic
    fun getActiveNetworkInfo(context: Context): NetworkInfo? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
}
