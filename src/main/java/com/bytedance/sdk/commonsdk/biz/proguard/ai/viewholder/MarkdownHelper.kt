/*
 * Each bind stores the message text in origin and then renders it with one Markwon instance built
 * per row. That instance swaps the standard open-bracket parsing for MaybeLinkProcessor, which
 * shares origin, and renders every MaybeNode with ContentNodeVisitor; NodeRenderer turns such a
 * node into linked text. The companion statics serve the row's listeners with image placeholder
 * and error boxes, copy, share, menu and tap handling. These handlers read the text back from the
 * TextView, so they get the rendered words without markdown syntax, not the source.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.alralin.sdk.ai_common.core.bot.recyclerview.b
import com.bytedance.sdk.commonsdk.biz.proguard.ai.listener.DispatchingClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.AIMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.model.TextMessage
import com.bytedance.sdk.commonsdk.biz.proguard.ai.unlock.AiUnlockListener
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CoreProps
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor
import io.noties.markwon.maybe.MaybeLinkProcessor
import io.noties.markwon.maybe.MaybeNode
import org.commonmark.node.Link
import java.util.concurrent.atomic.AtomicReference

/**
 * Text row of the bot chat that renders its message as markdown (Markwon): images through
 * MarkdownImageConfig, and a link whose destination is still streaming in through
 * MaybeLinkProcessor and ContentNodeVisitor.
 */
class MarkdownHelper(itemView: View, page: b? = null) : BaseAIViewHolder(itemView) {

    /**
     * This is nullable: without id_msg_tv, bind returns early, clear does nothing and the handlers
     * see an empty string.
     */
    private val textView: TextView? = itemView.findViewById(R.id.id_msg_tv)
    /**
     * The same object goes to ImagesPlugin.create and, in configureImages, is set as both
     * placeholder provider and error handler.
     */
    private val imageConfig = MarkdownImageConfig(this)
    /** The whole text being rendered; MaybeLinkProcessor compares the parser input with it. */
    private val origin = AtomicReference("")
    private var unlockListener: AiUnlockListener? = null

    /**
     * This is built once per row and reused by every bind, so the origin it shares must be updated
     * before each render.
     */
    private val markwon: Markwon = Markwon.builder(itemView.context)
        .usePlugin(ImagesPlugin.create(imageConfig))
        .usePlugin(MarkwonInlineParserPlugin.create())
        .usePlugin(object : AbstractMarkwonPlugin() {
            override fun configure(registry: MarkwonPlugin.Registry) {
                // With OpenBracketInlineProcessor excluded, '[' is left to MaybeLinkProcessor. It
                // holds the origin reference itself rather than a copy of the text, so it sees
                // whatever bind stored last.
                registry.require(MarkwonInlineParserPlugin::class.java) {
                    it.factoryBuilder()
                        .excludeInlineProcessor(OpenBracketInlineProcessor::class.java)
                        .addInlineProcessor(MaybeLinkProcessor(origin))
                }
            }

            override fun configureVisitor(builder: MarkwonVisitor.Builder) {
                // Every MaybeNode the parser produces is rendered by the visitor registered here.
                builder.on(MaybeNode::class.java, ContentNodeVisitor())
            }
        })
        .build()

    init {
        textView?.setOnLongClickListener(ViewLongClickListener(this, 0))
        // Rows built without a chat page get no tap listener, so taps on their text do nothing;
        // the long-press listener is set either way.
        page?.let { textView?.setOnClickListener(DispatchingClickListener(1, it, this)) }
    }

    fun setUnlockListener(listener: AiUnlockListener?) {
        unlockListener = listener
    }

    override fun bind(item: AIMessage, botId: String) {
        // Without a text view nothing is rendered, and origin keeps its previous text.
        val view = textView ?: return
        // Rows of other message types leave the text view as it was.
        if (item is TextMessage) {
            // A null content renders as an empty row, not the text "null".
            val content = item.botMsg.content.orEmpty()
            // This must come before setMarkdown, because MaybeLinkProcessor reads origin while
            // parsing this same text; set later, it would compare against the previous message.
            origin.set(content)
            markwon.setMarkdown(view, content)
        }
    }

    override fun clear() {
        // This empties the text view only; origin keeps the last message until the next bind.
        textView?.text = ""
    }

    /** Renders a MaybeNode as a link: its text with the span of a link to its destination. */
    object NodeRenderer {
        @JvmStatic
        fun render(visitor: MarkwonVisitor, node: MaybeNode) {
            // The start is taken before the children render, so the span covers exactly their
            // text. For example, with 10 characters already written, children adding "docs" give a
            // span from 10 to 14.
            val start = visitor.length()
            visitor.visitChildren(node)
            // The destination must be in the render props before setSpansForNodeOptional, since
            // the Link span factory reads it there; if no factory is registered for Link, no span
            // is set.
            CoreProps.LINK_DESTINATION.set(visitor.renderProps(), node.link.destination)
            visitor.setSpansForNodeOptional(Link::class.java, start)
        }
    }

    companion object {
        @JvmStatic
        fun configureImages(helper: MarkdownHelper, plugin: ImagesPlugin) {
            plugin.placeholderProvider(helper.imageConfig)
            plugin.errorHandler(helper.imageConfig)
        }

        /** A grey box while an image loads. */
        @JvmStatic
        fun providePlaceholder(helper: MarkdownHelper, drawable: AsyncDrawable): Drawable =
            box(helper.itemView.context, Color.LTGRAY)

        /** A red box where an image failed to load. */
        @JvmStatic
        fun handleImageError(helper: MarkdownHelper, url: String, error: Throwable?): Drawable =
            box(helper.itemView.context, Color.rgb(0xE5, 0x73, 0x73))

        private fun box(context: Context, color: Int): Drawable {
            // This is a 48dp square. Density 3.0 gives 144 pixels, and density 1.33 gives 63.84,
            // which toInt cuts to 63.
            val size = (context.resources.displayMetrics.density * 48).toInt()
            // A ColorDrawable has no size of its own, so these bounds give the box its square.
            return ColorDrawable(color).apply { setBounds(0, 0, size, size) }
        }

        /**
         * A row with no text view, or none rendered yet, yields an empty string.
         */
        private fun text(helper: MarkdownHelper): String = helper.textView?.text?.toString().orEmpty()

        @JvmStatic
        fun onCopyClick(helper: MarkdownHelper, view: View) {
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "message" is only the clip's label; the clip holds the rendered text.
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text(helper)))
        }

        @JvmStatic
        fun onShareClick(helper: MarkdownHelper, view: View) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text(helper))
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the view's context is not an
            // activity.
            view.context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** A tap on the row hands its text to the chat page (DispatchingClickListener 1). */
        @JvmStatic
        fun handleClick(page: b, helper: MarkdownHelper, view: View) = page.onTextClick(text(helper))

        /** Opens the row's menu under the pressed view (DispatchingClickListener 2). */
        @JvmStatic
        fun showMenu(helper: MarkdownHelper, popup: PopupWindow, view: View) = popup.showAsDropDown(view)

        /** A long press copies the message; true consumes the press. */
        @JvmStatic
        fun onImageLongClick(helper: MarkdownHelper, view: View): Boolean {
            // A long press copies the same rendered text as the copy button.
            onCopyClick(helper, view)
            return true
        }
    }
}
