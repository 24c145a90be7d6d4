/*
 * Binds the two edit texts, the header and the generate image of the moments layout. The
 * constructor finds each view through find, which throws a NullPointerException with the missing
 * id's name, so a binding exists only when all four views are present. bind wraps the constructor,
 * and inflate builds the tree first.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvidex.aiwdzs.R;

/** Binding of R.layout.activity_moments: each view that the code looks up, found by its id. */
public final class ActivityMomentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etJg;

    @NonNull
    public final EditText etZt;

    @NonNull
    public final LayoutHeadBinding icHead;

    @NonNull
    public final ImageView ivGet;

    private ActivityMomentsBinding(@NonNull View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        this.etJg = find(rootView, R.id.et_jg);
        this.etZt = find(rootView, R.id.et_zt);
        // The header is located as an ordinary view and then handed to LayoutHeadBinding.bind for
        // its children.
        this.icHead = LayoutHeadBinding.bind(find(rootView, R.id.ic_head));
        this.ivGet = find(rootView, R.id.iv_get);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which leaves the caller to place getRoot in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_moments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMomentsBinding bind(@NonNull View rootView) {
        return new ActivityMomentsBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // T comes from the assigned field, so a view of the wrong class shows up as a
        // ClassCastException in the constructor.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
