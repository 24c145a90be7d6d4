package com.evvidex.aiwdzs.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The chat screen's answers to the reply buttons: copy the reply, show when it was made. */
class AdapterCallback(val fragment: HomeFragment) : ChatFragment {

    override fun updateMsgFavor(content: String, type: Int) {
        val context = fragment.requireContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("AI", content))
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
    }

    override fun completionTime(position: Int) {
        val message = fragment.messageList.getOrNull(position) ?: return
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(message.timestamp))
        Toast.makeText(fragment.requireContext(), time, Toast.LENGTH_SHORT).show()
    }
}
