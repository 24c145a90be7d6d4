/*
 * Gives tests one call that starts the test server with the app's settings and key-value store set
 * up, and a second call that builds on it to reach a finished device session with user info and
 * config.
 */
package backend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import auth.manager.TokenManager
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.AppConfigUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Test helper: the backend stand-in in one call, and a device session on it. */
object Backend {
    /**
     * Starts the stand-in server (once per test JVM) and points NetworkConfig.baseUrl at it. The
     * app's context holders are pointed at this test's application (App sets them up only once).
     */
    fun start(): BackendServer {
        // Each Robolectric test gets a new Application, so the config and key-value store are
        // initialised with it on every call instead of keeping the first test's context.
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppConfigUtils.initialize(app)
        AppKeyValueStore.init(app)
        return BackendServer.start()
    }

    /** Starts the server, drops any login and runs the start path's config fetch (device login, user info, config) to its end. */
    fun deviceSession(): BackendServer {
        val server = start()
        // Dropping stored tokens first makes the config fetch below go through a device login,
        // whatever an earlier test left behind.
        TokenManager.clearTokens()
        val done = CountDownLatch(1)
        // fetchConfig signals its end only through the callback, which opens the latch. If that
        // takes more than 20 s, check fails with a message instead of the test hanging.
        AppConfigUtils.fetchConfig(true, { done.countDown() }, 3)
        check(done.await(20, TimeUnit.SECONDS)) { "config fetch did not end" }
        return server
    }
}
