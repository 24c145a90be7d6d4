/*
 * Click listener for message actions: type 0 passes the helper and clicked view to the copy
 * action, and any other type passes them to the share action.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.viewholder;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final MarkdownHelper helper;
    public final int type;

    public ItemClickListener(MarkdownHelper markdownHelper, int whichAction) {
        this.helper = markdownHelper;
        this.type = whichAction;
    }

    @Override
    public void onClick(View v) {
        // Only 0 means copy; every other value, not just 1, shares.
        switch (this.type) {
            case 0: {
                MarkdownHelper.onCopyClick(helper, v);
            } break;

            default: {
                MarkdownHelper.onShareClick(helper, v);
            } break;
        }
    }
}
