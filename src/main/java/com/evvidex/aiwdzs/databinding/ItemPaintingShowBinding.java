/*
 * Holds references to the item_painting_show layout's ConstraintLayout root and four required
 * descendants of mixed view types. inflate builds the tree and delegates to bind, which resolves
 * each descendant by id in a fixed order and throws on the first one not found.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ItemPaintingShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRes;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RelativeLayout rlFail;

  @NonNull
  public final TextView tvFailMsg;

  private ItemPaintingShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRes,
      @NonNull ImageView ivDel, @NonNull RelativeLayout rlFail, @NonNull TextView tvFailMsg) {
    this.rootView = rootView;
    this.imgRes = imgRes;
    this.ivDel = ivDel;
    this.rlFail = rlFail;
    this.tvFailMsg = tvFailMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaintingShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaintingShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but the root gets layout params of parent's type. addView runs
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_painting_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaintingShowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that failed.
    // If img_res and iv_del are found but rl_fail is not, the exception message carries the
    // resource name of rl_fail.
    missingId: {
      id = R.id.img_res;
      ImageView imgRes = ViewBindings.findChildViewById(rootView, id);
      if (imgRes == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rl_fail;
      RelativeLayout rlFail = ViewBindings.findChildViewById(rootView, id);
      if (rlFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_msg;
      TextView tvFailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMsg == null) {
        break missingId;
      }

      // All four lookups succeeded here; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemPaintingShowBinding((ConstraintLayout) rootView, imgRes, ivDel, rlFail,
          tvFailMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
