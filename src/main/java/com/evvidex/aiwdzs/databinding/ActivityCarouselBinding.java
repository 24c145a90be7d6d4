/*
 * Holds the image and the next-button text view of the carousel layout under a ConstraintLayout
 * root. bind looks them up in order, image first. It either builds the binding or throws
 * NullPointerException with the resource name of the first id it could not find. inflate always
 * goes through bind.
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

/**
 * Each field is set once in the private constructor and, once bind has returned, is never null.
 */
public final class ActivityCarouselBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgCarousel;

    @NonNull
    public final TextView tvNext;

    private ActivityCarouselBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgCarousel, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.imgCarousel = imgCarousel;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCarouselBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the code after the labeled block knows which id failed.
        int id;
        missingId: {
            id = R.id.img_carousel;
            ImageView imgCarousel = ViewBindings.findChildViewById(rootView, id);
            if (imgCarousel == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            return new ActivityCarouselBinding((ConstraintLayout) rootView, imgCarousel, tvNext);
        }
        // Reached only by a break. If img_carousel is missing, id still equals R.id.img_carousel,
        // and the message carries its full name in the form package:id/img_carousel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
