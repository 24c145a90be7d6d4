/*
 * Focus listener whose kind decides how the target is read. Kind 0 casts it to an
 * ImageActionHelper and forwards the focus change, and any other kind treats it as an array of
 * EditText fields.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.listener;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public final class FocusDispatcher implements View.OnFocusChangeListener{
    public final int kind;
    public final Object target;

    /**
     * The target is cast on each focus event, so a target that does not match its kind fails with
     * a ClassCastException then, not here.
     */
    public FocusDispatcher(Object delegate, int i) {
        this.kind = i;
        this.target = delegate;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ImageActionHelper.handleFocus((ImageActionHelper) this.target, view, hasFocus);
                break;
            default:
                // The date picker's fields: the keyboard hides once none of them has the focus.
                for (EditText editText : (EditText[]) this.target) {
                    // A field that still has the focus ends the call, so moving from one field to
                    // another does not close the keyboard; an empty array goes straight to hiding
                    // it.
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                ViewUtils.hideKeyboard(view, false);
                break;
        }
    }
}
