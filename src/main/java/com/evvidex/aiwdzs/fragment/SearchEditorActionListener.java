/*
 * Routes the soft keyboard's send action to HomeFragment.sendMessage and reports it as handled;
 * any other action returns false.
 */
package com.evvidex.aiwdzs.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final HomeFragment fragment;

    public SearchEditorActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i1 = HomeFragment.REQUEST_NONE;
        boolean handled;
        // 4 is EditorInfo.IME_ACTION_SEND
        if (i == 4) {
            this.fragment.sendMessage();
            handled = true;
        } else {
            // Returning false leaves the action unconsumed, so the framework applies its default
            // handling for it.
            handled = false;
        }
        return handled;
    }
}
