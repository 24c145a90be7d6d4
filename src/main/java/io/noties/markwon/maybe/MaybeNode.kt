package io.noties.markwon.maybe

import org.commonmark.node.CustomNode
import org.commonmark.node.Link

/**
 * A link whose destination is still streaming in; its children are the link text so far.
 */
class MaybeNode(val link: Link) : CustomNode()
