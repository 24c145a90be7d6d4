/*
 * Shows a loading layout with a text message, and ignores show or dismiss calls when the dialog is
 * already in that state. message must be assigned before the first show, because onCreate reads
 * it.
 */
package com.dream.baselib.widget

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.dream.baselib.R

class LoadingDialog protected constructor(context: Context) : AppCompatDialog(context) {
    private var messageView: TextView? = null
    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException, so
     * onCreate fails if it is unset.
     */
    lateinit var message: String

    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        messageView = findViewById(R.id.loading_tv)
        updateMessage(message)
    }

    override fun show() {
        val showing = isShowing
        if (!showing) {
            super.show()
        }
    }

    private fun updateMessage(message: String) {
        this.message = message
        messageView?.text = message
    }
}
