/*
 * Holds references to the item_painting_show_e layout, whose RelativeLayout root is also exposed
 * as rlMain, plus the one descendant iv_painting_cover. bind looks up that descendant by id and
 * throws if it is absent; the root needs no lookup.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ItemPaintingShowEBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPaintingCover;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private ItemPaintingShowEBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPaintingCover, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.ivPaintingCover = ivPaintingCover;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingShowEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingShowEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_painting_show_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingShowEBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_painting_cover;
      ImageView ivPaintingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPaintingCover == null) {
        break missingId;
      }

      // The child lookup does not match rootView itself, so the root is cast directly; a root of
      // another type throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ItemPaintingShowEBinding((RelativeLayout) rootView, ivPaintingCover, rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
