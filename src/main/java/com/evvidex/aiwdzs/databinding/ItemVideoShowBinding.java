/*
 * Holds references to the item_video_show layout, whose RelativeLayout root is also exposed as
 * rlMain, plus three required image views. inflate produces the tree, and bind resolves iv_del,
 * iv_play_btn and iv_video_cover in that order. bind throws on the first one missing and otherwise
 * constructs the binding with the root in two slots.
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

public final class ItemVideoShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final RelativeLayout rlMain;

  private ItemVideoShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPlayBtn, @NonNull ImageView ivVideoCover,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPlayBtn = ivPlayBtn;
    this.ivVideoCover = ivVideoCover;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes are not converted to layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id on the missing view. With iv_del present and
    // iv_play_btn absent, the message names iv_play_btn and iv_video_cover is never checked.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, because the child lookup never returns rootView
      // itself; a root of another type throws ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ItemVideoShowBinding((RelativeLayout) rootView, ivDel, ivPlayBtn, ivVideoCover,
          rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
