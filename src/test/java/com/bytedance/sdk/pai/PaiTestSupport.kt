/*
 * Shared setup for the PAI tests. It reads the app id from manifest meta-data, initialises and
 * starts the SDK in debug mode on the Robolectric application, writes small solid-colour PNGs into
 * the cache dir, and turns an asynchronous callback into a blocking call that keeps the Android
 * clock moving.
 */
package com.bytedance.sdk.pai

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Starts the PAI SDK as HomeActivity does, and small helpers of the PAI tests. */
object PaiTestSupport {
    /** The app id of the manifest, which HomeActivity hands to PAISdk.init. */
    fun appId(app: Application): String = app.packageManager
        .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.getString("PAI_APP_ID")!!

    /**
     * Tests call this more than once per test (directly and through helpers), so it must bear
     * repeated init and start calls.
     */
    fun startSdk(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        PAISdk.init(app, appId(app), PAISdkConfig.Builder().debug(true).build())
        PAISdk.start(null)
        return app
    }

    /**
     * An 8x6 bitmap filled with one colour. A file with the same name in the cache dir is
     * overwritten.
     */
    fun pngFile(app: Application, name: String, color: Int = Color.RED): File {
        val bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return File(app.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * Waits for a callback that another thread runs, moving the Android clock on meanwhile (delayed
     * messages of background handlers follow it); fails after ten seconds.
     */
    fun <T> await(block: ((T) -> Unit) -> Unit): T {
        // The latch's countDown and await order the write of value before the read, so the
        // callback may run on any thread.
        val latch = CountDownLatch(1)
        var value: T? = null
        block { value = it; latch.countDown() }
        val deadline = System.currentTimeMillis() + 10_000
        // Checks the latch every 20 ms and moves the main looper on by 50 ms between checks, for
        // ten seconds of wall time.
        while (!latch.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        // With no callback by the deadline it throws "no callback"; otherwise it returns whatever
        // the callback passed, null included.
        check(latch.count == 0L) { "no callback" }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
