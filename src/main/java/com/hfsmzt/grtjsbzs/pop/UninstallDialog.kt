package com.hfsmzt.grtjsbzs.pop

import android.app.Activity
import android.app.Dialog

/**
 * The dialog shown to a user who came to uninstall: [ui.dialog.UninstallDialogClickListener]
 * handles its buttons on [activity].
 */
class UninstallDialog(val activity: Activity) : Dialog(activity)
