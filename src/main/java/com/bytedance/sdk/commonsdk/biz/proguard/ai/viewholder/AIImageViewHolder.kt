/*
 * Shows an image chat item: bind looks up the image view and has Picasso load the item's iconUrl
 * into it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder

import android.view.View
import android.widget.ImageView
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.ImageMessage
import com.squareup.picasso.Picasso as PicassoAi

/**
 * AI图片消息ViewHolder
 */
class AIImageViewHolder(itemView: View) : BaseAIViewHolder(itemView) {
    
    private var imageView: ImageView? = null
    
    override fun bind(item: AIMessage, botId: String) {
        val view = itemView.findViewById<ImageView>(R.id.item_sug_iv)
        imageView = view
        // Items that are not images, or a layout without this view, skip loading and leave
        // whatever the view already shows.
        if (item is ImageMessage && view != null) {
            PicassoAi
                .with(itemView.context)
                .load(item.iconUrl)
                .into(view)
        }
    }
    
    override fun clear() {
    }
}
