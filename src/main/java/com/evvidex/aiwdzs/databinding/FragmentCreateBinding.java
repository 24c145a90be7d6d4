/*
 * Binds fragment_create, whose root is a ScrollView holding ten RelativeLayout rows, each found by
 * its id when the binding is built. inflate and bind both end in the private constructor, which
 * calls find for every row. A row missing from the layout stops construction with a
 * NullPointerException naming its id, so listeners can be set on all ten fields without null
 * checks.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvidex.aiwdzs.R;

/** Binding of R.layout.fragment_create: each view that the code looks up, found by its id. */
public final class FragmentCreateBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RelativeLayout rlDczj;

    @NonNull
    public final RelativeLayout rlJbcz;

    @NonNull
    public final RelativeLayout rlJrzf;

    @NonNull
    public final RelativeLayout rlRbzb;

    @NonNull
    public final RelativeLayout rlSpch;

    @NonNull
    public final RelativeLayout rlWb;

    @NonNull
    public final RelativeLayout rlWxpyq;

    @NonNull
    public final RelativeLayout rlWzgx;

    @NonNull
    public final RelativeLayout rlXhs;

    @NonNull
    public final RelativeLayout rlZmt;

    private FragmentCreateBinding(@NonNull View rootView) {
        // Here the root must be a ScrollView; a layout with another root type throws
        // ClassCastException.
        this.rootView = (ScrollView) rootView;
        this.rlDczj = find(rootView, R.id.rl_dczj);
        this.rlJbcz = find(rootView, R.id.rl_jbcz);
        this.rlJrzf = find(rootView, R.id.rl_jrzf);
        this.rlRbzb = find(rootView, R.id.rl_rbzb);
        this.rlSpch = find(rootView, R.id.rl_spch);
        this.rlWb = find(rootView, R.id.rl_wb);
        this.rlWxpyq = find(rootView, R.id.rl_wxpyq);
        this.rlWzgx = find(rootView, R.id.rl_wzgx);
        this.rlXhs = find(rootView, R.id.rl_xhs);
        this.rlZmt = find(rootView, R.id.rl_zmt);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Typed as ScrollView, narrowing ViewBinding's View return type, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached afterwards on request; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateBinding bind(@NonNull View rootView) {
        return new FragmentCreateBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message carries the full resource name, in the form package:id/rl_wb.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
