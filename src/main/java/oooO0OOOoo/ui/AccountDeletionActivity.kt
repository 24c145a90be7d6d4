/*
 * Deletes the account when the button is tapped, but a tap without the agreement box ticked only
 * shows a toast. Otherwise a coroutine on the activity's lifecycle calls the server. On success it
 * clears local tokens, posts a logout event app-wide and closes the screen. On failure it shows a
 * retry toast and the screen stays open.
 */
package oooO0OOOoo.ui

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.diagnostics.DiagnosticUtils
import app.garlenor.databinding.ActivityAccountDeletionBinding
import auth.manager.LogoutEvent
import auth.manager.TokenManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AppConfigUtils
import ext.setOnClick
import kotlinx.coroutines.launch

/** Deletes the account at the server once the user has ticked the agreement; the app is then logged out. */
class AccountDeletionActivity : BaseActivity<ActivityAccountDeletionBinding>() {
    override val rootLayout: ViewGroup
        get() = binding.main

    override fun initListener() {
        binding.btnApplyDeletion.setOnClick {
            if (!binding.cbAgree.isChecked) {
                DiagnosticUtils.showToast("请先阅读并同意注销须知")
                return@setOnClick
            }
            // lifecycleScope cancels the request if the activity is destroyed first, so the later
            // steps never run on a finished screen.
            lifecycleScope.launch {
                if (ApiService.deleteAccount()) {
                    // Tokens are cleared before the event is posted, so anything reacting to
                    // LogoutEvent already finds the session gone.
                    TokenManager.clearTokens()
                    // The reason string tells listeners this logout came from deletion, not an
                    // ordinary sign-out.
                    AppConfigUtils.post(LogoutEvent("account_deleted"))
                    DiagnosticUtils.showToast("账号已注销")
                    finish()
                } else {
                    DiagnosticUtils.showToast("注销失败,请重试")
                }
            }
        }
    }
}
