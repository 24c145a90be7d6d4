/*
 * Reads one saved creation from the database by id inside a lifecycle coroutine. It then fills the
 * title, time and text views, and keeps the text in a field so the copy button can put it on the
 * clipboard.
 */
package com.evvidex.aiwdzs.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.evvidex.aiwdzs.databinding.ActivityWordDetailBinding
import kotlinx.coroutines.launch
import repository.CreationRepository
import ui.click
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One saved creation (extra creation_id), with its type, date and text to copy. */
class WordDetailActivity : BaseActivity<ActivityWordDetailBinding>() {
    /**
     * Set only after the load succeeds. Until then, or when getById returns null, copying puts an
     * empty string on the clipboard.
     */
    private var content = ""

    override fun initData() {
        val id = intent.getIntExtra("creation_id", 0)
        lifecycleScope.launch {
            val entry = CreationRepository().database().creationDao().getById(id) ?: return@launch
            content = entry.content
            binding.icHead.title.text = entry.type
            // Date reads entry.time as milliseconds since the epoch. The pattern gives a
            // minute-precision stamp in the device's default locale and time zone.
            binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(entry.time))
            binding.tvContent.text = entry.content
        }
    }

    override fun bindEvents() {
        binding.icHead.imgReturn.click { finish() }
        binding.tvCopy.click {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, content))
            showToast("复制成功")
        }
    }
}
