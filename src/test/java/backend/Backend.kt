package backend

import com.dream.baselib.utils.AppConfigUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Test helper: the backend stand-in in one call, and a device session on it. */
object Backend {
    /** Starts the stand-in server (once per test JVM) and points NetworkConfig.baseUrl at it. */
    fun start(): BackendServer = BackendServer.start()

    /** Starts the server and runs the start path's config fetch (device login, user info, config) to its end. */
    fun deviceSession(): BackendServer {
        val server = start()
        val done = CountDownLatch(1)
        AppConfigUtils.fetchConfig(true, { done.countDown() }, 3)
        check(done.await(20, TimeUnit.SECONDS)) { "config fetch did not end" }
        return server
    }
}
