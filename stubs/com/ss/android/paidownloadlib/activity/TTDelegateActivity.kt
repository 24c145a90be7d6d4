// Stand-in for the closed ad download SDK's delegate activity: it asks the system for the given
// permissions and hands the answer to PermissionUtils under the request key.
package com.ss.android.paidownloadlib.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.ss.android.paidownloadlib.addownload.GlobalInfo
import com.ss.android.paidownloadlib.utils.PermissionUtils

class TTDelegateActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: emptyArray(), 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val key = intent.getStringExtra(EXTRA_KEY)
        val denied = permissions.indices.firstOrNull { grantResults.getOrNull(it) != PackageManager.PERMISSION_GRANTED }
        if (denied == null) PermissionUtils.notifyGranted(key) else PermissionUtils.notifyDenied(key, permissions[denied])
        finish()
    }

    companion object {
        private const val EXTRA_KEY = "permission_id_key"
        private const val EXTRA_PERMISSIONS = "permission_content_key"

        @JvmStatic
        fun requestPermission(key: String, permissions: Array<String>) {
            val context = GlobalInfo.getContext()
            context.startActivity(
                Intent(context, TTDelegateActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_KEY, key)
                    .putExtra(EXTRA_PERMISSIONS, permissions)
            )
        }
    }
}
