/*
 * Handles clicks on the uninstall dialog's buttons, picking the action from the type fixed at
 * construction: TYPE_NEGATIVE dismisses the dialog, TYPE_POSITIVE unregisters the dialog's
 * activity from NetworkManager and finishes it, and any other value opens this app's system
 * details page.
 */
package ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dream.common.manager.NetworkManager
import com.hfsmzt.grtjsbzs.pop.UninstallDialog

/**
 * 卸载弹窗事件监听
 */
class UninstallDialogClickListener(
    val dialog: UninstallDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            TYPE_NEGATIVE -> {
                dialog.dismiss()
            }
            TYPE_POSITIVE -> {
                NetworkManager.unregister(dialog.activity)
                dialog.activity.finish()
            }
            else -> {
                toSetting(dialog.activity)
            }
        }
    }

    /**
     * 应用设置
     */
    private fun toSetting(context: Context) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + context.packageName)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the given context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {

        /**
         * 取消
         */
        const val TYPE_NEGATIVE = 0

        /**
         * 确定
         */
        const val TYPE_POSITIVE = 1
    }
}
