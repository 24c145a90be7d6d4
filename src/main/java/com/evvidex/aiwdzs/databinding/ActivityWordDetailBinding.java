/*
 * Binds activity_word_detail: the title bar plus the tv_content, tv_copy and tv_time text views,
 * all found by id when bind runs. Both inflate overloads delegate to bind, which is also the entry
 * point for a root inflated elsewhere. Lookups run in the constructor's order, so if several ids
 * are missing, the first one in that order is reported.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvidex.aiwdzs.R;

/** Binding of R.layout.activity_word_detail: each view that the code looks up, found by its id. */
public final class ActivityWordDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutHeadBinding icHead;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvTime;

    private ActivityWordDetailBinding(@NonNull View rootView) {
        this.rootView = (ConstraintLayout) rootView;
        // Fails with LayoutHeadBinding's own NullPointerException if the header lacks img_return,
        // title or title_right.
        this.icHead = LayoutHeadBinding.bind(find(rootView, R.id.ic_head));
        this.tvContent = find(rootView, R.id.tv_content);
        this.tvCopy = find(rootView, R.id.tv_copy);
        this.tvTime = find(rootView, R.id.tv_time);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below rather than by the inflater, so the returned root is always the
        // inflated ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_word_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWordDetailBinding bind(@NonNull View rootView) {
        return new ActivityWordDetailBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A missing id is reported by its resource name rather than the raw integer.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
