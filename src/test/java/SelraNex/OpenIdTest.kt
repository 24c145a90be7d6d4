/*
 * These Robolectric tests cover three routes: a native crash upload, a countdown service binding
 * and a read from an OpenID-style binder. The crash test points uploads at a local CrashCollector
 * through the "insight.collector" system property, then checks the multipart parts that arrive and
 * the files written afterwards. The binding tests run without real services, through a Robolectric
 * bind mapping and a hand-written Binder.
 */
package SelraNex

import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.crash.UploadLog
import com.evvidex.aiwdzs.service.CountdownBinder
import com.evvidex.aiwdzs.service.CountdownService
import com.evvidex.aiwdzs.service.CountdownServiceHandle
import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2
import com.ralnevan.insight.collector.CrashCollector
import com.ralnevan.insight.upload.O000ou160O000ou357u160_2
import com.ralnevan.insight.upload.O00oou165O00oou4c2u165_2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OpenIdTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own collector.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val collector = CrashCollector(0)

    @After
    fun stop() {
        collector.stop()
        System.clearProperty("insight.collector")
    }

    /** A native crash's log and dump files reach the collector; the crash is then recorded and marked uploaded. */
    @Test
    fun nativeCrashUploadReachesCollector() {
        System.setProperty("insight.collector", collector.url())
        O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę` = context
        val crashDir = File(context.filesDir, "crash/native/c1").apply { mkdirs() }
        File(crashDir, "tombstone.txt").writeText("signal 11 (SIGSEGV)")
        // The id "c1" matches the crash folder name, the prefix of the uploaded file part and the
        // record file's name.
        val crash = O000ou160O000ou357u160_2("c1")
        val client = OpenIdClient()
        client.owner = O00oou165O00oou4c2u165_2(context)
        client.packageName = crash
        client.crashDir = crashDir
        client.signatureHash = UploadLog(crashDir)
        client.remote = JSONObject().put("crash_type", "native")
        client.uploadNativeCrash(JSONObject().put("signal", 11))
        // first() throws if no upload to /crash/native arrived.
        val upload = collector.uploads.first { it.path == "/crash/native" }
        assertEquals("{\"signal\":11}", upload.parts["json"])
        // A file part is keyed by crash id, a slash and the file name.
        assertEquals("signal 11 (SIGSEGV)", upload.parts["c1/tombstone.txt"])
        assertTrue(collector.uploads.any { it.path == "/crash/event" && it.parts["json"]!!.contains("NATIVE") })
        assertEquals("c1", File(context.filesDir, "crash/record/c1").readText())
        assertTrue(crash.`O0OOoŨO0OOoચŨ`)
    }

    /** Type 1 is the countdown service connection: binding publishes the service, unbinding clears it. */
    @Test
    fun countdownConnectionPublishesService() {
        val service = Robolectric.setupService(CountdownService::class.java)
        // The shadow hands this binder to bindService for the component, so the connection gets it
        // without a running bind.
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindService(
            ComponentName(context, CountdownService::class.java), CountdownBinder(service))
        val handle = CountdownServiceHandle(context)
        handle.bindService()
        // The connection callback is posted to the main looper and runs only when the looper is
        // idled.
        ShadowLooper.idleMainLooper()
        assertSame(service, handle.service)
        assertTrue(handle.cachedKeyBytes)
        handle.unbindService()
        assertNull(handle.service)
    }

    /** Type 0 hands the OPPO IOpenID binder to the shared client, which asks it for the OUID of this package. */
    @Test
    fun ouidFromConnectedOpenIdService() {
        // It checks the interface token, reads the package name, skips a second string and answers
        // only code 1 with "OUID" as the third string; anything else gets null.
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.heytap.openid.IOpenID")
                val pkg = data.readString()
                data.readString()
                reply!!.writeNoException()
                reply.writeString(if (code == 1 && data.readString() == "OUID") "ouid-of-$pkg" else null)
                return true
            }
        }
        val client = OpenIdClientHolder.instance
        (client.owner as OpenIdServiceConnection).onServiceConnected(null, service)
        // The expected value embeds this app's package name, which shows the client sent its own
        // package first.
        assertEquals("ouid-of-" + context.packageName, client.getOuid(context))
    }
}
