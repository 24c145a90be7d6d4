/*
 * Shows PaintingEntry rows. The status value decides whether a cell shows the loading overlay, a
 * placeholder, or the decoded painting. paintUrl is first treated as a file path and, when no such
 * file exists, as Base64 image data. The collect icon is a registered child-click view and is made
 * visible on every bind.
 */
package com.evvidex.aiwdzs.adapter

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvidex.aiwdzs.R
import app.database.PaintingEntry
import ext.gone
import ext.visible
import java.io.File

class PaintingShowAdapter : BaseQuickAdapter<PaintingEntry, BaseViewHolder>(R.layout.item_painting_view) {

    init {
        addChildClickViewIds(R.id.iv_collect)
    }

    /**
     * Status 2 shows the loading overlay over a placeholder. Status 3 shows the placeholder alone.
     * Any other status decodes paintUrl.
     */
    override fun convert(holder: BaseViewHolder, item: PaintingEntry) {
        val ivShow = holder.getView<ImageView>(R.id.painting_show)
        val collect = holder.getView<ImageView>(R.id.iv_collect)
        val loadingLayout=holder.getView<View>(R.id.loading_layout)
        // Visibility is set on every bind, so a recycled holder that had the icon hidden shows it
        // again.
        collect.visible()
        val status=item.status
        val imageUrl=item.paintUrl
        when(status){
            2->{
                loadingLayout.visible()
                ivShow.setImageResource(R.mipmap.preview_default)
            }
            3->{
                loadingLayout.gone()
                ivShow.setImageResource(R.mipmap.preview_default)
            }
            else->{
                loadingLayout.gone()
                // A null paintUrl shows the placeholder without trying either decode.
                if (imageUrl!=null) {
                    // A Base64 decode of a string that is neither an existing path nor valid
                    // Base64 throws IllegalArgumentException, and the catch below shows the
                    // placeholder instead.
                    try {
                        // 判断是文件路径还是 Base64
                        if (File(imageUrl).exists()) {
                            // 是图片路径
                            val bitmap = BitmapFactory.decodeFile(imageUrl)
                            // decodeFile loads the whole file at full resolution, with no sampling
                            // options.
                            ivShow.setImageBitmap(bitmap)
                        } else {
                            // 无法找到图片路径 转换base64
                            val imageBytes = Base64.decode(imageUrl, Base64.DEFAULT)
                            // The whole decoded byte array, from offset 0 to its size, is passed
                            // as one encoded image.
                            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                            ivShow.setImageBitmap(bitmap)
                        }
                    } catch (e: Exception) {
                        // Any exception from either decode path leaves the placeholder in place.
                        ivShow.setImageResource(R.mipmap.preview_default)
                    }
                }else{
                    ivShow.setImageResource(R.mipmap.preview_default)
                }
            }
        }
    }
}
