/*
 * Login screen offering WeChat, QQ, one-tap and SMS-code login. Every button goes through doLogin,
 * which first requires the agreement checkbox (showing AgreementPopup if it is unticked). It then
 * either hands off to AggregationLoginManager or, for code login, builds a LoginResult itself.
 * Results passed to loginCallback go to LoginResultHandler. The success methods report to
 * AggregationLoginManager, set RESULT_OK and finish, and onDestroy releases the manager and clears
 * its callback.
 */
package oooO0OOOoo.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Job
import app.AggregationLoginManager
import app.garlenor.databinding.ActivityLoginBinding
import ext.setOnSingleClick
import app.api.ApiService
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import oooO0OOOoo.data.TokenResponse
import oooO0OOOoo.data.UserInfo
import log.LogUtil
import oooO0OOOoo.ui.LoginResult
import util.launchTask
import util.showToast

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object { const val BIND_KEY = "BIND_KEY"; const val DEFAULT_FLAG = 0 }

    var bindFlag    = false
    var loginJob: Job? = null
    /**
     * Set by doLogin before the agreement check, so it holds the last tapped type even when the
     * popup stopped that login.
     */
    var loginType: Int = 1
    val loadingPopup by lazy { LoadingPopupView(this, 0) }
    val loginCallback: (LoginResult) -> Unit = { LoginResultHandler.handle(it) }

    val agreementText =
        "为了保证您的个人信息安全，使用登录功能需要先阅读并同意《用户协议》和《隐私政策》"

    override fun initData() {
        bindFlag = intent.getBooleanExtra(BIND_KEY, false)
        LogUtil.d(tag, "initData:  $bindFlag")
    }

    override fun initView() {
        AggregationLoginManager.init()
        lifecycleScope.launchTask(block = LoginCallback(this@LoginActivity, null))
        // 未配置第三方 ID 时隐藏对应按钮
        if (AggregationLoginManager.qqid.isEmpty()) binding.btnQq.visibility = View.GONE
        if (AggregationLoginManager.wxid.isEmpty()) binding.btnWx.visibility = View.GONE
    }

    override fun initListener() = bindClickListeners()

    override fun getContainerView(): ViewGroup = binding.container

    override fun initObserver() = Unit

    override fun loadData() = Unit

    override fun bindClickListeners() {
        binding.apply {
            btnQq.setOnSingleClick { doLogin(2) }
            btnWx.setOnSingleClick { doLogin(1) }
            tvUserAgreement.setOnSingleClick { }
            tvPrivacyPolicy.setOnSingleClick { }
            tvChange.setOnSingleClick { }
            tvResend.setOnSingleClick { sendCode() }
            btnFast.setOnSingleClick { doLogin(3) }
            btnCodeLogin.setOnSingleClick { doLogin(4) }
            cbAgreement.setOnCheckedChangeListener { _, _ -> }
        }
    }

    /**
     * Returns true at once when the box is ticked. Otherwise it shows AgreementPopup, which
     * neither back press nor outside touches can close, and returns false so the caller stops.
     */
    fun checkAgreement(): Boolean {
        if (binding.cbAgreement.isChecked) return true
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(AgreementPopup(this@LoginActivity))
            .show()
        return false
    }

    // 登录方式：1 微信，2 QQ，3 快捷登录，4 验证码登录
    fun doLogin(type: Int) {
        loginType = type
        // Types other than 1 to 4 fall through and do nothing. For type 4 with phone 13800000000
        // and code 1234, the result is LoginResult(4, "1234", "13800000000"), with no network call
        // made here.
        when (type) {
            1 -> if (checkAgreement()) AggregationLoginManager.doWeChatLogin(this, loginCallback)
            2 -> if (checkAgreement()) AggregationLoginManager.doQQLogin(this, loginCallback)
            3 -> if (checkAgreement()) lifecycleScope.launchTask(block = FastLoginTask(this@LoginActivity, null))
            4 -> {
                if (!checkAgreement()) return
                val phone  = binding.etPhone.text.toString().trim()
                val code   = binding.etVerifyCode.text.toString().trim()
                // Accepts exactly 11 digits starting with 1, such as 13800000000 or 12800000000. A
                // 10-digit number or one starting with 2 fails.
                val valid  = phone.isNotEmpty() && phone.matches("^[1]\\d{10}$".toRegex())
                if (!valid) { "请输入正确的手机号".showToast(); return }
                // The length check also rejects empty input, so "123" fails while "1234" or longer
                // passes; there is no upper limit.
                if (code.isEmpty() || code.length < 4) { "请输入正确的验证码".showToast(); return }
                loginCallback(LoginResult(4, code, phone))
            }
        }
    }

    /** Sends an SMS code to the phone number entered; a wrong number shows why instead. */
    private fun sendCode() {
        val phone = binding.etPhone.text.toString().trim()
        // Same phone rule as doLogin, but no agreement check is made before sending.
        if (!phone.matches("^[1]\\d{10}$".toRegex())) { "请输入正确的手机号".showToast(); return }
        // Runs in lifecycleScope, so the request is cancelled with the activity. The toast reports
        // whether ApiService.sendCode returned true.
        lifecycleScope.launch {
            (if (ApiService.sendCode(phone)) "验证码已发送" else "验证码发送失败，请重试").showToast()
        }
    }

    /** Tag of this screen's log lines. */
    val statClass: String get() = tag

    /** A login went through: the caller of the login hears of it and the screen closes. */
    fun navigateToPath(type: Int, token: String, response: TokenResponse) {
        // Only the token reaches the manager, under the key "token".
        AggregationLoginManager.notifyLoginSuccess(type, mapOf("token" to token))
        setResult(RESULT_OK)
        finish()
    }

    /** A WeChat/QQ account was bound to the logged-in user. */
    fun bindingSuccess(result: LoginResult.LoginSuccess, userInfo: UserInfo) {
        // Unlike navigateToPath, this reports the bound user's nickname under "nickName" and takes
        // the type from the result.
        AggregationLoginManager.notifyLoginSuccess(result.loginType, mapOf("nickName" to userInfo.nickName))
        setResult(RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the manager's QQ handler after super runs.
        AggregationLoginManager.handleQQActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        AggregationLoginManager.release()
        loadingPopup.dismiss()
        AggregationLoginManager.clearCallback()
    }
}
