/*
 * Gives typed access to the activity_video_planning layout: three EditTexts, three TextViews, an
 * ImageView and a nested header binding. inflate builds the tree and hands it to bind. bind looks
 * up eight children by id in a set order and throws at the first one missing. When all are found,
 * the holder keeps each view in its own final field.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityVideoPlanningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etJg;

    @NonNull
    public final EditText etSzqt;

    @NonNull
    public final EditText etZt;

    @NonNull
    public final LayoutHeadBinding icHead;

    @NonNull
    public final ImageView ivGet;

    @NonNull
    public final TextView tvJg;

    @NonNull
    public final TextView tvSzqt;

    @NonNull
    public final TextView tvZt;

    /**
     * The parameter order must match the call at the end of bind. etJg, etSzqt and etZt share one
     * type, as do tvJg, tvSzqt and tvZt, so arguments in the wrong order still compile but fill
     * the wrong fields.
     */
    private ActivityVideoPlanningBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etJg, @NonNull EditText etSzqt, @NonNull EditText etZt,
            @NonNull LayoutHeadBinding icHead, @NonNull ImageView ivGet, @NonNull TextView tvJg,
            @NonNull TextView tvSzqt, @NonNull TextView tvZt) {
        this.rootView = rootView;
        this.etJg = etJg;
        this.etSzqt = etSzqt;
        this.etZt = etZt;
        this.icHead = icHead;
        this.ivGet = ivGet;
        this.tvJg = tvJg;
        this.tvSzqt = tvSzqt;
        this.tvZt = tvZt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlanningBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false yields a root that is not attached and has no parent to resolve
        // its layout_ attributes against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlanningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_planning, parent, false);
        // attachToParent true requires a non-null parent; otherwise parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlanningBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups follow this order, so when several views are missing the error names the
            // first; et_jg is checked before everything else.
            id = R.id.et_jg;
            EditText etJg = ViewBindings.findChildViewById(rootView, id);
            if (etJg == null) {
                break missingId;
            }

            id = R.id.et_szqt;
            EditText etSzqt = ViewBindings.findChildViewById(rootView, id);
            if (etSzqt == null) {
                break missingId;
            }

            id = R.id.et_zt;
            EditText etZt = ViewBindings.findChildViewById(rootView, id);
            if (etZt == null) {
                break missingId;
            }

            // Worked case: if the three EditTexts are found but ic_head is absent, id now equals
            // R.id.ic_head, and the message names ic_head rather than iv_get or any TextView after
            // it.
            id = R.id.ic_head;
            View icHead = ViewBindings.findChildViewById(rootView, id);
            if (icHead == null) {
                break missingId;
            }
            // LayoutHeadBinding.bind runs only once ic_head is known to exist, midway through the
            // lookups and before iv_get and the TextViews are checked.
            LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

            id = R.id.iv_get;
            ImageView ivGet = ViewBindings.findChildViewById(rootView, id);
            if (ivGet == null) {
                break missingId;
            }

            id = R.id.tv_jg;
            TextView tvJg = ViewBindings.findChildViewById(rootView, id);
            if (tvJg == null) {
                break missingId;
            }

            id = R.id.tv_szqt;
            TextView tvSzqt = ViewBindings.findChildViewById(rootView, id);
            if (tvSzqt == null) {
                break missingId;
            }

            id = R.id.tv_zt;
            TextView tvZt = ViewBindings.findChildViewById(rootView, id);
            if (tvZt == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all eight lookups; a root of
            // another type throws ClassCastException at this point.
            return new ActivityVideoPlanningBinding((ConstraintLayout) rootView, etJg, etSzqt, etZt,
                    binding_icHead, ivGet, tvJg, tvSzqt, tvZt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
