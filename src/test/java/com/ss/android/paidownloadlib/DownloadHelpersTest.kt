/*
 * Checks several download-library helpers in one Robolectric run. RuntimeHostProvider answers from
 * a logging fallback when no HostInfoApi is registered and delegates to a registered one
 * otherwise; DirUtils gives an existing private directory; and PermissionUtils routes a permission
 * request through TTDelegateActivity back to its listener. GlobalInfo.init must run first, because
 * the merged app info keeps the channel given there. The registries are global, so the order
 * matters here: the LogService is registered before the first provider and the HostInfoApi before
 * the second.
 */
package com.ss.android.paidownloadlib

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.bytedance.android.ad.sdk.api.host.HostInfoApi
import com.bytedance.android.ad.sdk.manager.AdSdkApiManager
import com.ss.android.paidownload.api.model.AppInfo
import com.ss.android.paidownload.api.service.LogService
import com.ss.android.paidownloadlib.activity.TTDelegateActivity
import com.ss.android.paidownloadlib.addownload.DownloadServiceManager
import com.ss.android.paidownloadlib.addownload.GlobalInfo
import com.ss.android.paidownloadlib.g.host.RuntimeHostProvider
import com.ss.android.paidownloadlib.utils.DirUtils
import com.ss.android.paidownloadlib.utils.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadHelpersTest {

    @Test
    fun hostInfoDirectoryLogsAndPermissionRequests() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The channel set here, local_test, replaces the host's own channel in the merged app info
        // checked below.
        GlobalInfo.init(app, AppInfo("1", "host", 1, "local_test"))
        val logs = mutableListOf<Pair<String?, Int>>()
        DownloadServiceManager.register(LogService::class.java, object : LogService {
            override fun log(msg: String?, level: Int) { logs += msg to level }
            override fun debug(tag: String, msg: String?) {}
            override fun warn(tag: String, msg: String?, error: Throwable?) {}
        })
        // With no HostInfoApi registered, the provider built with false answers false and writes
        // exactly one level-6 log line that names the call.
        assertFalse(RuntimeHostProvider(false).hasLogin())
        assertEquals(6, logs.single().second)
        assertTrue(logs.single().first!!.startsWith("sdk:AdHostUIProviderImpl.hasLogin:"))

        AdSdkApiManager.register(HostInfoApi::class.java, object : HostInfoApi {
            override fun getAppInfo() = AppInfo("9", "runtime", 7, "store")
            override fun hasLogin() = true
        })
        val host = RuntimeHostProvider(true)
        assertTrue(host.hasLogin())
        val info = host.getAppInfo()
        // The id, name and version code come from the registered host (9, runtime, 7), but the
        // channel comes from GlobalInfo, so store becomes local_test.
        assertEquals(listOf("9", "runtime", 7, "local_test"), listOf(info.getAppId(), info.getAppName(), info.getVersionCode(), info.getChannel()))

        // The path must exist as a directory after the call, not merely be returned.
        assertTrue(File(DirUtils.getBusinessPrivatePath()!!).isDirectory)

        var answer = ""
        PermissionUtils.requestPermissions(arrayOf(Manifest.permission.CAMERA), object : PermissionUtils.PermissionListener {
            override fun onGranted() { answer = "granted" }
            override fun onDenied(permission: String?) { answer = "denied $permission" }
        })
        // requestPermissions starts TTDelegateActivity from the application, and building the
        // activity from that intent makes it issue the real permission request.
        val delegate = Robolectric.buildActivity(TTDelegateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(delegate).lastRequestedPermission
        // A denial fed back through onRequestPermissionsResult must reach onDenied together with
        // the permission name.
        delegate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("denied ${Manifest.permission.CAMERA}", answer)
    }
}
