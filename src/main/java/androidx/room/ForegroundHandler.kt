/*
 * Reopens the splash in its Foreground mode when the app returns, but only after the privacy
 * agreement is stored.
 */
package androidx.room

import android.app.Application
import android.content.Intent
import com.dream.baselib.utils.AppKeyValueStore
import com.evvidex.aiwdzs.splash.SplashActivity

/**
 * Run when the app returns to the foreground: once the privacy terms are agreed, the splash
 * opens again in its "Foreground" mode, which only closes itself when its time is up.
 */
class ForegroundHandler(private val app: Application, private val kind: Int) : Runnable {
    override fun run() {
        // The stored flag defaults to false, so nothing opens until agreement is saved.
        if (!AppKeyValueStore.getBoolean("privacy_agreed", false)) return
        val intent = Intent(app, SplashActivity::class.java)
            .putExtra("type", "Foreground")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }
}
