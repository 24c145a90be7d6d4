/*
 * Gives typed access to the activity_text_result layout: a nested header binding, a ScrollView and
 * two TextViews. inflate builds the tree and hands it to bind, which checks the children in a
 * fixed order and throws at the first one missing.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityTextResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a LayoutHeadBinding built from the included view, not as a bare View.
     */
    @NonNull
    public final LayoutHeadBinding icHead;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCopy;

    private ActivityTextResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutHeadBinding icHead, @NonNull ScrollView svContent,
            @NonNull TextView tvContent, @NonNull TextView tvCopy) {
        this.rootView = rootView;
        this.icHead = icHead;
        this.svContent = svContent;
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root's layout_ attributes have nothing to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_text_result, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws
        // NullPointerException, so callers must pass a parent when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent the error names the
            // earliest one: ic_head before sv_content, and so on.
            id = R.id.ic_head;
            View icHead = ViewBindings.findChildViewById(rootView, id);
            if (icHead == null) {
                break missingId;
            }
            // Reached only after ic_head is found, so LayoutHeadBinding.bind never receives a null
            // view.
            LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

            id = R.id.sv_content;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // A view found under this id but of another type fails with ClassCastException, since
            // the generic result is cast to TextView on assignment.
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type is reported only after all four
            // children have been found.
            return new ActivityTextResultBinding((ConstraintLayout) rootView, binding_icHead,
                    svContent, tvContent, tvCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
