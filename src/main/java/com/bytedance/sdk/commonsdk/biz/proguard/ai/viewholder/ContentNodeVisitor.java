package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder;

import node.EventLogger;

import io.noties.markwon.MarkwonVisitor;

/**
 * Markwon visitor for EventLogger nodes. All rendering is handed to MarkdownHelper.NodeRenderer.
 */
public final class ContentNodeVisitor implements MarkwonVisitor.NodeVisitor<EventLogger> {
    @Override
    public void visit(MarkwonVisitor markwonVisitor, EventLogger eventLogger) {
        MarkdownHelper.NodeRenderer.render(markwonVisitor, eventLogger);
    }
}
