/*
 * Binds three edit texts, the header, the generate image, seven AppCompatTextView options and two
 * result text views of the letter layout. The constructor looks each one up through find, in
 * assignment order, and aborts on the first missing id with a NullPointerException that names it,
 * so a finished binding has no null field. bind wraps the constructor, and inflate builds the tree
 * before calling bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvidex.aiwdzs.R;

/** Binding of R.layout.activity_letter_red_book: each view that the code looks up, found by its id. */
public final class ActivityLetterRedBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etJg;

    @NonNull
    public final EditText etZdy;

    @NonNull
    public final EditText etZt;

    @NonNull
    public final LayoutHeadBinding icHead;

    @NonNull
    public final ImageView ivGet;

    /**
     * The type and language option views are AppCompatTextView, a subclass of TextView, so code
     * can treat them as TextView wherever it needs to.
     */
    @NonNull
    public final AppCompatTextView tvTypeHb;

    @NonNull
    public final AppCompatTextView tvTypeRqb;

    @NonNull
    public final AppCompatTextView tvTypeQg;

    @NonNull
    public final AppCompatTextView tvTypeYm;

    @NonNull
    public final AppCompatTextView tvTypeZdy;

    @NonNull
    public final AppCompatTextView tvLanguageY;

    @NonNull
    public final AppCompatTextView tvLanguageZ;

    /**
     * The two result views are plain TextView, unlike the option views above.
     */
    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvResultCj;

    private ActivityLetterRedBookBinding(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException first.
        this.rootView = (ConstraintLayout) rootView;
        this.etJg = find(rootView, R.id.et_jg);
        this.etZdy = find(rootView, R.id.et_zdy);
        this.etZt = find(rootView, R.id.et_zt);
        // Only the include root is found here; LayoutHeadBinding.bind takes care of the header's
        // children.
        this.icHead = LayoutHeadBinding.bind(find(rootView, R.id.ic_head));
        this.ivGet = find(rootView, R.id.iv_get);
        this.tvTypeHb = find(rootView, R.id.tv_type_hb);
        this.tvTypeRqb = find(rootView, R.id.tv_type_rqb);
        this.tvTypeQg = find(rootView, R.id.tv_type_qg);
        this.tvTypeYm = find(rootView, R.id.tv_type_ym);
        // For example, if tv_type_zdy is absent, tv_language_y and every later id are never looked
        // up, and the message names tv_type_zdy.
        this.tvTypeZdy = find(rootView, R.id.tv_type_zdy);
        this.tvLanguageY = find(rootView, R.id.tv_language_y);
        this.tvLanguageZ = find(rootView, R.id.tv_language_z);
        this.tvResult = find(rootView, R.id.tv_result);
        this.tvResultCj = find(rootView, R.id.tv_result_cj);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLetterRedBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLetterRedBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here and applied by addView afterwards, so the bound
        // root is always the inflated view.
        View root = inflater.inflate(R.layout.activity_letter_red_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLetterRedBookBinding bind(@NonNull View rootView) {
        return new ActivityLetterRedBookBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
