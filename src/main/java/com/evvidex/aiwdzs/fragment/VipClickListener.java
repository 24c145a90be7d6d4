/*
 * Click handler that ignores the clicked view and shows one fixed toast message through
 * DiagnosticUtils.
 */
package com.evvidex.aiwdzs.fragment;

import android.view.View;

import app.diagnostics.DiagnosticUtils;

public final class VipClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int i = MineFragment.STATE_NONE;
        DiagnosticUtils.showToast("\u60a8\u5df2\u662f\u8d85\u7ea7\u4f1a\u5458");
    }
}
