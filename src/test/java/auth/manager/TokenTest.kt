/*
 * Checks the login flow against the test server in three cases. A device session stores a token,
 * login type 0, this device's id, user info with no VIP expiry, and the fetched config. An expired
 * access token is refreshed and the request repeated. A refused refresh is handled by login type:
 * a device session logs in again straight away, while an account of type 4 is logged out and a
 * device session comes back only after the main looper has run.
 */
package auth.manager

import app.api.ApiService
import backend.Backend
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.ConnectionState
import com.dream.common.adn.AdController
import com.dream.common.adn.AdManager
import com.dream.common.privacy.PrivacyHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenTest {

    @After
    fun clearConfig() {
        // AdController.config outlives a single test, so clearing it after each one keeps a config
        // fetched in one test from being seen by the next.
        AdController.config = null
    }

    @Test
    fun startGetsDeviceTokenUserInfoAndConfig() {
        Backend.deviceSession()
        assertFalse(TokenManager.getInstance().token.isNullOrEmpty())
        // The device login records login type 0. Reading with a default of -1 means a missing
        // value fails the check instead of passing.
        assertEquals(0, AppKeyValueStore.getInt("LOGIN_TYPE", -1))
        assertTrue("the device login sends this device's id", AppKeyValueStore.getString("android_id").isNotEmpty())
        val user = AppKeyValueStore.getString("user_info")
        assertTrue(user, user.contains("\"id\""))
        assertFalse("no VIP before paying", user.contains("expireTime"))
        assertTrue(AdManager.queryExtInfo("service_url").startsWith("http://127.0.0.1:"))
        assertNotNull(PrivacyHelper.policyLinks?.privacyPolicy)
        assertFalse(AdManager.isReviewMode())
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        val server = Backend.deviceSession()
        val before = TokenManager.getInstance().token
        server.expireAccessTokens()
        // After the server expires access tokens, the call still returns user info and the stored
        // token has changed, so the client must have refreshed and then repeated the request.
        assertNotNull(ApiService.fetchUserInfo())
        assertNotEquals(before, TokenManager.getInstance().token)
    }

    @Test
    fun refusedRefreshLogsAnAccountOutButRenewsADeviceSession() = runBlocking {
        val server = Backend.deviceSession()
        // A refresh token the server does not know makes the refresh fail. With the device
        // session's login type 0, the client answers by logging in as a device again.
        ConnectionState.putString("refresh_token", "unknown")
        server.expireAccessTokens()
        assertNotNull("device login again", ApiService.fetchUserInfo())

        ConnectionState.putString("refresh_token", "unknown")
        // The same refused refresh, but with login type 4 instead of 0. Here the call returns
        // null, the token is cleared and the login type reads -1 against a default of 0.
        AppKeyValueStore.putInt(4, "LOGIN_TYPE")
        server.expireAccessTokens()
        assertNull(ApiService.fetchUserInfo())
        assertNull(TokenManager.getInstance().token)
        assertEquals(-1, AppKeyValueStore.getInt("LOGIN_TYPE", 0))
        // The logout it posted brings the device session back, as at start.
        val deadline = System.currentTimeMillis() + 15_000
        // The device session comes back through work posted to the main looper. The loop advances
        // Robolectric's looper in 100 ms steps and sleeps between steps so background threads can
        // move, for up to 15 seconds.
        while (TokenManager.getInstance().token == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertNotNull(TokenManager.getInstance().token)
        assertEquals(0, AppKeyValueStore.getInt("LOGIN_TYPE", -1))
    }
}
