/*
 * Checks RpcRetryHandler's retry rules and the BootSettings config fetch. run builds a handler
 * whose request function answers from a list of codes, indexed by a counter of attempts, and
 * returns the final code, the attempt count and the elapsed uptime. FeatureConfig.update installs
 * a retry_cfg that marks code 5 and sub ret "busy" as retryable, with a 300 ms interval for busy
 * and a default of one retry under the voice key. It is reset to an empty object at the end, since
 * FeatureConfig is shared across tests.
 */
package com.bytedance.sdk.pai

import android.os.SystemClock
import android.util.Pair
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.pai.idl.net.RpcRetryHandler
import com.bytedance.sdk.pai.model.RetryConfig
import com.bytedance.sdk.pai.proguard.config.FeatureConfig
import com.bytedance.sdk.pai.proguard.manifest.BootSettings
import com.bytedance.sdk.pai.proguard.manifest.ConfigListener
import com.bytedance.sdk.pai.utils.SPUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class PaiRpcTest {

    /** Runs a call whose server answers the codes in turn; returns (answer code, attempts, ms). */
    private fun run(codes: List<Long>, subRet: String, retry: RetryConfig?): Triple<Long, Int, Long> {
        // The attempt count is also the index into codes, so the list must hold at least as many
        // entries as there are attempts, or the request throws IndexOutOfBounds.
        val attempts = AtomicInteger()
        val start = SystemClock.uptimeMillis()
        val code = PaiTestSupport.await<Long> { done ->
            RpcRetryHandler.Build<String, Long> { _, cb: RpcCallback<Long> -> cb.onSuccess(codes[attempts.getAndIncrement()]) }
                .request("req").url("https://rpc.example/voice").retryConfig(retry)
                .codeCallback { Pair(it, subRet) }
                .rpcCallback(object : RpcCallback<Long> {
                    override fun onSuccess(data: Long) = done(data)
                    // A failure reports its RpcException code as a Long, so both paths give one
                    // comparable number.
                    override fun onFailure(error: RpcException) = done(error.code.toLong())
                }).build().go()
        }
        return Triple(code, attempts.get(), SystemClock.uptimeMillis() - start)
    }

    @Test
    fun retriesByCodeWithConfiguredDelay_untilLimit() {
        FeatureConfig.update(JSONObject("""{"retry_cfg":{"retry_interval_map":{"busy":300},
            "retry_error_code_list":["5"],"retry_sub_ret_list":["busy"],
            "default_cfg_map":{"voice":{"max_retry_count":1,"timeout":5000}}}}"""))
        val twice = RetryConfig.Builder().maxRetryCount(2).timeout(5000L).build()

        // Trace: 5 with busy is retried after 300 ms, 5 again is retried after 300 ms, and 0
        // succeeds. That gives three attempts and at least 600 ms of uptime.
        val (code, attempts, ms) = run(listOf(5L, 5L, 0L), "busy", twice)
        assertEquals(0L, code)
        assertEquals(3, attempts)
        assertTrue("waited twice by the sub ret interval: $ms", ms >= 600)

        // Code -1 is retried even though it is not in the error list and the sub ret is empty.
        // After two retries (three attempts) the limit ends the call with -1, and the fourth entry
        // is never read.
        assertEquals(-1L to 3, run(listOf(-1L, -1L, -1L, 0L), "", twice).let { it.first to it.second })
        // Code 5 alone does not cause a retry when the sub ret is "other", so the call ends after
        // one attempt with 5.
        assertEquals(5L to 1, run(listOf(5L, 0L), "other", twice).let { it.first to it.second })
        // Without a config, the default of the first key in the url applies (one retry).
        assertEquals(-2L to 2, run(listOf(-2L, -2L, 0L), "", null).let { it.first to it.second })
        // Clears the retry config so later tests see no retry rules.
        FeatureConfig.update(JSONObject())
    }

    @Test
    fun bootSettingsFetchConfigAndKeepIt() {
        // BootSettings needs an initialised SDK, whose app id is expected to come back as
        // producer_id.
        val app = PaiTestSupport.startSdk()
        val result = PaiTestSupport.await<String> { done ->
            BootSettings.fetchConfig(object : ConfigListener {
                override fun onSuccess() = done("ok")
                // Failures are folded into "code message", so a failed fetch shows its reason in
                // the assertion.
                override fun onFailure(code: Int, message: String) = done("$code $message")
            })
        }
        assertEquals("ok", result)
        assertEquals(PaiTestSupport.appId(app), BootSettings.config!!.appConfig!!["producer_id"])
        // The fetched config is also persisted as JSON under pma_boot_settings_data in the default
        // SPUtils store, with the package name as its propagate_id.
        val stored = JSONObject(SPUtils.getInstance("").getString("pma_boot_settings_data", "")!!)
        assertEquals(app.packageName, stored.getJSONObject("appConfig").getString("propagate_id"))
    }
}
