/*
 * Account settings screen with two rows. The logout row shows a LogoutPopup built on this activity
 * through XPopup, and what follows is up to that popup. The other row starts
 * AccountDeletionActivity.
 */
package oooO0OOOoo.ui

import android.content.Intent
import android.view.ViewGroup
import app.garlenor.databinding.ActivityVipManagerBinding
import com.dream.baselib.base.BaseActivity
import com.lxj.xpopup.XPopup
import ext.setOnClick

/** Account management: log out (after the popup asks), or open the account deletion screen. */
class VipManagerActivity : BaseActivity<ActivityVipManagerBinding>() {
    override val rootLayout: ViewGroup
        get() = binding.main

    override fun initListener() {
        binding.layoutLogout.setOnClick { XPopup.Builder(this).asCustom(LogoutPopup(this)).show() }
        binding.layoutRegisterAccount.setOnClick { startActivity(Intent(this, AccountDeletionActivity::class.java)) }
    }
}
