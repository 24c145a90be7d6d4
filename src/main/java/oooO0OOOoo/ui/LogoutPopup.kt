package oooO0OOOoo.ui

import android.app.Activity
import android.widget.Button
import app.garlenor.R
import auth.manager.LogoutEvent
import auth.manager.TokenManager
import com.dream.baselib.utils.AppConfigUtils
import com.lxj.xpopup.core.BottomPopupView

class LogoutPopup(activity: VipManagerActivity) : BottomPopupView(activity) {

    companion object { const val DEFAULT_FLAG = 0 }

    val ownerActivity: Activity = activity

    public override fun getImplLayoutId(): Int = R.layout.popup_logout

    public override fun onCreate() {
        val btnCancel  = findViewById<Button>(R.id.btn_cancel)
        val btnConfirm = findViewById<Button>(R.id.btn_confirm)
        btnCancel .setOnClickListener { dismiss() }
        // Cancel only closes the popup; confirm logs out (drops the tokens and the saved user) and
        // finishes the owning activity.
        btnConfirm.setOnClickListener {
            TokenManager.clearTokens()
            AppConfigUtils.post(LogoutEvent("logout"))
            dismiss(); ownerActivity.finish()
        }
    }

}
