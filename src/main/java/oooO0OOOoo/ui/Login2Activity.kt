/*
 * Login screen with a close control, two provider buttons and two agreement links, each routed to
 * LoginClickHandler with its own number. A provider button is hidden when its id from
 * AggregationLoginManager is empty. switchLoginType records the chosen type and, once the box is
 * ticked, starts that provider's login. The provider's result returns to LoginClickHandler under
 * number 0. The manager is released when the screen is destroyed.
 */
package oooO0OOOoo.ui

import app.AggregationLoginManager
import app.garlenor.databinding.ActivityLogin2Binding
import app.ui.ThirdPartyLogin
import com.dream.baselib.base.BaseActivity
import com.lxj.xpopup.impl.LoadingPopupView
import util.showToast

/** WeChat/QQ-only login, with the agreement links; [isBindFlow] binds the account to the logged-in user instead. */
class Login2Activity : BaseActivity<ActivityLogin2Binding>() {

    /**
     * Last type asked for; it stays set even when the agreement check stops the login.
     */
    var loginType = 1
    var isBindFlow = false
    /**
     * Lazy, so the popup is built only on first use, once the activity exists as its context.
     */
    val loadingPopup: Lazy<LoadingPopupView> = lazy { LoadingPopupView(this, 0) }

    override fun initView() {
        isBindFlow = intent.getBooleanExtra(LoginActivity.BIND_KEY, false)
        // Called before qqid and wxid are read below, so the visibility checks see the manager
        // after its set-up.
        AggregationLoginManager.init()
        if (AggregationLoginManager.qqid.isEmpty()) binding.btnQq.visibility = android.view.View.GONE
        if (AggregationLoginManager.wxid.isEmpty()) binding.btnWx.visibility = android.view.View.GONE
    }

    override fun initListener() {
        // Numbers 1 to 5 tell LoginClickHandler which control was tapped; a tap carries no result,
        // so the argument is null.
        binding.ivClose.setOnClickListener { LoginClickHandler(this, 1).invoke(null) }
        binding.btnQq.setOnClickListener { LoginClickHandler(this, 2).invoke(null) }
        binding.btnWx.setOnClickListener { LoginClickHandler(this, 3).invoke(null) }
        binding.tvUserAgreement.setOnClickListener { LoginClickHandler(this, 4).invoke(null) }
        binding.tvPrivacyPolicy.setOnClickListener { LoginClickHandler(this, 5).invoke(null) }
    }

    /** Starts the WeChat (1) or QQ (2) sign-in once the agreement is ticked; its result goes to LoginClickHandler. */
    fun switchLoginType(type: Int) {
        // Stored before the agreement check, so a refused tap still changes loginType.
        loginType = type
        if (!binding.cbAgreement.isChecked) {
            "请先阅读并同意《用户协议》和《隐私政策》".showToast()
            return
        }
        // Number 0 with a converted result marks a finished provider login, unlike the taps, which
        // pass null.
        val onResult: (LoginResult) -> Unit = { LoginClickHandler(this, 0).invoke(ThirdPartyLogin.from(it)) }
        // Any type other than 2, including 1 or 3, starts doWeChatLogin.
        if (type == 2) AggregationLoginManager.doQQLogin(this, onResult) else AggregationLoginManager.doWeChatLogin(this, onResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with init in initView, so the manager is released once per screen.
        AggregationLoginManager.release()
    }
}
