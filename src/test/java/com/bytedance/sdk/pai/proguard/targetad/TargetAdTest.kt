/*
 * Checks TargetAdHelper end to end in the test environment. After the SDK starts, init with a
 * privacy controller that overrides nothing must start TargetAdSdk. A query with a uid, a query
 * text and one slot accepting 640x360 ends in exactly one onError carrying CODE_INTERNAL and no
 * ad. The answers are checked right after query with no looper pumping, so the callback must run
 * before query returns.
 */
package com.bytedance.sdk.pai.proguard.targetad

import com.alralin.ad.TargetAdSdk
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.PaiTestSupport
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.model.ad.PAIAd
import com.bytedance.sdk.pai.model.ad.PAIAdRequest
import com.bytedance.sdk.pai.targetad.PAITargetAdPrivacyController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TargetAdTest {

    @Test
    fun aTargetAdQueryReachesTheAdSdkAndEndsWithoutAnAd() {
        PaiTestSupport.startSdk()
        // An empty object, so every privacy decision takes the interface's defaults.
        TargetAdHelper.init(object : PAITargetAdPrivacyController {})
        assertTrue(TargetAdSdk.started)
        val request = PAIAdRequest().apply {
            uid = "u1"
            query = "cats"
            adslot = PAIAdRequest.Adslot().apply {
                id = "slot"
                acceptedSize.add(PAIAdRequest.AcceptedSize().apply { width = 640; height = 360 })
            }
        }
        val answers = mutableListOf<Any>()
        TargetAdHelper.query(request, object : IPAIService.IPAICallback<PAIAd> {
            override fun onSuccess(data: PAIAd, others: PAIOthers?) { answers += data }
            override fun onError(error: PAIError) { answers += error.code }
        })
        // Exactly one answer: no onSuccess, and no second error.
        assertEquals(listOf<Any>(PAIError.CODE_INTERNAL), answers)
    }
}
