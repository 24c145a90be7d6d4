/*
 * Routes a view click to one of eleven static handlers on ImageActionHelper, so one listener class
 * serves many buttons. The integer given at construction picks the handler, and the helper and the
 * clicked view are passed to it unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener;

import android.view.View;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final int kind;
    public final ImageActionHelper owner;

    /**
     * arg is stored as kind, and the values 0 through 9 map in order to the first ten handlers.
     */
    public ClickDispatcher(int arg, ImageActionHelper owner) {
        this.kind = arg;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageActionHelper.handleFirstAction(this.owner, view);
                break;
            case 1:
                ImageActionHelper.handleSecondAction(this.owner, view);
                break;
            case 2:
                ImageActionHelper.handleThirdAction(this.owner, view);
                break;
            case 3:
                ImageActionHelper.handleFourthAction(this.owner, view);
                break;
            case 4:
                ImageActionHelper.handleFifthAction(this.owner, view);
                break;
            case 5:
                ImageActionHelper.handleSixthAction(this.owner, view);
                break;
            case 6:
                ImageActionHelper.handleSeventhAction(this.owner, view);
                break;
            case 7:
                ImageActionHelper.handleEighthAction(this.owner, view);
                break;
            case 8:
                ImageActionHelper.handleNinthAction(this.owner, view);
                break;
            case 9:
                ImageActionHelper.handleTenthAction(this.owner, view);
                break;
            // Any kind outside 0 to 9, including a negative one, falls through to
            // handleEleventhAction, so an out-of-range kind does not throw here.
            default:
                ImageActionHelper.handleEleventhAction(this.owner, view);
                break;
        }
    }
}
