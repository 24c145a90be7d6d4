/*
 * Gives typed access to the activity_video_history layout: a nested header binding, two
 * LinearLayouts and a RecyclerView. inflate builds the tree and passes it to bind. bind looks up
 * ic_head, ll_empty, ll_tip and rv_paint in that order and throws at the first one missing, naming
 * it.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityVideoHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the view found under ic_head, through LayoutHeadBinding.bind.
     */
    @NonNull
    public final LayoutHeadBinding icHead;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final RecyclerView rvPaint;

    private ActivityVideoHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutHeadBinding icHead, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llTip, @NonNull RecyclerView rvPaint) {
        this.rootView = rootView;
        this.icHead = icHead;
        this.llEmpty = llEmpty;
        this.llTip = llTip;
        this.rvPaint = rvPaint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToRoot false and added afterwards, so the same bind call
        // serves both attached and detached roots. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_video_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The label and the String declared after the block are both named missingId; Java keeps
        // labels and local variables apart, so the names do not clash.
        missingId: {
            id = R.id.ic_head;
            View icHead = ViewBindings.findChildViewById(rootView, id);
            if (icHead == null) {
                break missingId;
            }
            LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
            if (llTip == null) {
                break missingId;
            }

            // Worked case: if ll_tip and rv_paint are both absent, the break at ll_tip leaves id
            // as R.id.ll_tip, and rv_paint is never searched.
            id = R.id.rv_paint;
            RecyclerView rvPaint = ViewBindings.findChildViewById(rootView, id);
            if (rvPaint == null) {
                break missingId;
            }

            // rootView is cast here, after every lookup; a root that is not a ConstraintLayout
            // throws ClassCastException at this point.
            return new ActivityVideoHistoryBinding((ConstraintLayout) rootView, binding_icHead,
                    llEmpty, llTip, rvPaint);
        }
        // Turns the int id into its resource name, so the message names the missing entry rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
