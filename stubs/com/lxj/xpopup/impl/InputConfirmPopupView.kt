// Stand-in for XPopup's input confirm popup (com.lxj.xpopup, served only by JitPack): the input
// field.
package com.lxj.xpopup.impl

import android.content.Context
import android.widget.EditText
import com.lxj.xpopup.core.CenterPopupView

open class InputConfirmPopupView(context: Context) : CenterPopupView(context) {
    @JvmField
    val et_input: EditText = EditText(context)
}
