package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.maybe.MaybeNode;

/**
 * Markwon visitor for MaybeNode nodes (links still streaming in). All rendering is handed to MarkdownHelper.NodeRenderer.
 */
public final class ContentNodeVisitor implements MarkwonVisitor.NodeVisitor<MaybeNode> {
    @Override
    public void visit(MarkwonVisitor markwonVisitor, MaybeNode eventLogger) {
        MarkdownHelper.NodeRenderer.render(markwonVisitor, eventLogger);
    }
}
