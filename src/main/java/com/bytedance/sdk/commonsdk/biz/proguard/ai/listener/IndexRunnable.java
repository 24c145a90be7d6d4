/*
 * Posts an index-based action on ImageActionHelper: kind 0 selects the item at index, kind 1
 * toggles it, and any other kind removes it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener;

public final class IndexRunnable implements Runnable {
    public final int kind;
    public final int index;
    public final ImageActionHelper owner;

    /**
     * The order is index, then kind, then helper, so swapping the two ints changes the action
     * without any error.
     */
    public IndexRunnable(int arg2, int arg3, ImageActionHelper owner) {
        this.kind = arg3;
        this.index = arg2;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageActionHelper.selectItem(this.index, this.owner);
                break;
            case 1:
                ImageActionHelper.toggleItem(this.index, this.owner);
                break;
            default:
                ImageActionHelper.removeItem(this.index, this.owner);
                break;
        }
    }
}
