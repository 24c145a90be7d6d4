/*
 * Binds the fragment_painting layout: a LinearLayout root holding one ImageView and one
 * RecyclerView, both required. inflate delegates to bind, which checks img_painting and then
 * rv_painting. If either is absent, bind throws with that ID's name.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class FragmentPaintingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPainting;

  @NonNull
  public final RecyclerView rvPainting;

  private FragmentPaintingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPainting,
      @NonNull RecyclerView rvPainting) {
    this.rootView = rootView;
    this.imgPainting = imgPainting;
    this.rvPainting = rvPainting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attachment, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_painting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If both views are missing, only img_painting is reported, because it is looked up first and
    // the block is left at once.
    missingId: {
      id = R.id.img_painting;
      ImageView imgPainting = ViewBindings.findChildViewById(rootView, id);
      if (imgPainting == null) {
        break missingId;
      }

      id = R.id.rv_painting;
      RecyclerView rvPainting = ViewBindings.findChildViewById(rootView, id);
      if (rvPainting == null) {
        break missingId;
      }

      // Reached only with both views non-null.
      return new FragmentPaintingBinding((LinearLayout) rootView, imgPainting, rvPainting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
