/*
 * Turns an opening bracket whose link destination stays unclosed to the end of input into a
 * MaybeNode wrapping a Link with an empty destination. The matched text becomes its child, and any
 * other bracket goes to the standard bracket parsing.
 */
package io.noties.markwon.maybe

import androidx.annotation.VisibleForTesting
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import org.commonmark.node.Link
import org.commonmark.node.Node

class MaybeLinkProcessor(private val origin: AtomicReference<String>) : OpenBracketInlineProcessor() {

    override fun parse(): Node? {
        val string = origin.get()
        val current = context.input()
        // Tries the unclosed form only when the remaining input is a prefix of the shared origin
        // string.
        if (string.startsWith(current)) {
            val text = match(pattern)
            if (text != null) {

                val matcher = title.matcher(text)
                // For "[abc](x", the lookahead rejects index 0, so find yields "abc"; an empty
                // string is used when nothing is found.
                val title = if (matcher.find()) matcher.group() else ""

                return MaybeNode(Link("", title)).apply {
                    appendChild(text(text))
                }
            }
        }

        return super.parse()
    }

    companion object {
        // A link whose destination is still open, e.g. "[label](dest" up to the end of input
        @VisibleForTesting
        val pattern: Pattern = Pattern.compile("^\\[.+\\]\\([^\\[\\)]*$")

        @VisibleForTesting
        val title: Pattern = Pattern.compile("(?!\\[)([^\\]])*")
    }
}
