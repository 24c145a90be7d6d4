/*
 * Adds a show listener for a Material BottomSheetDialog. When the dialog appears, it finds the
 * design_bottom_sheet container and, if found, gives it a fixed background drawable resource.
 */
package oooO0OOOoo.ui

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View?>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(2131231907)
        }
    }
}
