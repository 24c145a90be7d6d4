/*
 * Wraps one of two message calls on an ImageActionHelper as a Runnable so it can be posted for
 * later, and the constructor used picks which call runs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ImageActionHelper owner;
    public final String text;

    /**
     * With the helper passed first, kind is 0 and run passes the text to showInfo.
     */
    public ActionRunnable(ImageActionHelper owner, String text) {
        this.kind = 0;
        this.owner = owner;
        this.text = text;
    }

    /**
     * With the text passed first, kind is 1, and run sends any kind other than 0 to showWarning.
     */
    public ActionRunnable(String text, ImageActionHelper owner) {
        this.kind = 1;
        this.text = text;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageActionHelper.showInfo(this.owner, this.text);
                break;
            default:
                ImageActionHelper.showWarning(this.owner, this.text);
                break;
        }
    }
}
