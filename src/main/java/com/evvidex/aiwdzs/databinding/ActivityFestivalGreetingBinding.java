/*
 * Binds the header, the generate image and twelve text views of the festival greeting layout. All
 * lookups happen in the private constructor through find, in the order the fields are assigned.
 * The first absent id aborts construction with a NullPointerException that names it. bind only
 * calls the constructor, and inflate creates the tree and then calls bind.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvidex.aiwdzs.R;

/** Binding of R.layout.activity_festival_greeting: each view that the code looks up, found by its id. */
public final class ActivityFestivalGreetingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutHeadBinding icHead;

    @NonNull
    public final ImageView ivGet;

    /**
     * The twelve text views below share one type, so a view bound to the wrong field would still
     * compile; only their ids keep them apart.
     */
    @NonNull
    public final TextView tvCj;

    @NonNull
    public final TextView tvYxj;

    @NonNull
    public final TextView tvQx;

    @NonNull
    public final TextView tvZqj;

    @NonNull
    public final TextView tvYd;

    @NonNull
    public final TextView tvQrj;

    @NonNull
    public final TextView tvSdj;

    @NonNull
    public final TextView tvMqj;

    @NonNull
    public final TextView tvFqj;

    @NonNull
    public final TextView tvEtj;

    @NonNull
    public final TextView tvJsj;

    @NonNull
    public final TextView tvZdy;

    private ActivityFestivalGreetingBinding(@NonNull View rootView) {
        // The root must be a ConstraintLayout; otherwise the cast throws before any child is
        // looked up.
        this.rootView = (ConstraintLayout) rootView;
        this.icHead = LayoutHeadBinding.bind(find(rootView, R.id.ic_head));
        this.ivGet = find(rootView, R.id.iv_get);
        this.tvCj = find(rootView, R.id.tv_cj);
        this.tvYxj = find(rootView, R.id.tv_yxj);
        this.tvQx = find(rootView, R.id.tv_qx);
        this.tvZqj = find(rootView, R.id.tv_zqj);
        this.tvYd = find(rootView, R.id.tv_yd);
        this.tvQrj = find(rootView, R.id.tv_qrj);
        this.tvSdj = find(rootView, R.id.tv_sdj);
        this.tvMqj = find(rootView, R.id.tv_mqj);
        this.tvFqj = find(rootView, R.id.tv_fqj);
        this.tvEtj = find(rootView, R.id.tv_etj);
        this.tvJsj = find(rootView, R.id.tv_jsj);
        // tv_zdy comes last, so it is reported only when every earlier id was found.
        this.tvZdy = find(rootView, R.id.tv_zdy);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFestivalGreetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFestivalGreetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attachToParent set to false returns the inflated view itself rather than
        // the parent, which is what bind expects as its root.
        View root = inflater.inflate(R.layout.activity_festival_greeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFestivalGreetingBinding bind(@NonNull View rootView) {
        return new ActivityFestivalGreetingBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // The unchecked generic cast is resolved at each field assignment, so a view of the wrong
        // class throws ClassCastException there rather than here.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
