/*
 * Holds references to the views of the item_creation layout, whose root is a SwipeRevealLayout
 * from the swipereveallayout library. inflate builds the tree and hands it to bind, which looks up
 * six descendants by id and reuses the root itself for swipeRevea, so getRoot and swipeRevea
 * return the same object. Construction fails with an exception naming the first missing id.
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

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.evvidex.aiwdzs.R;

public final class ItemCreationBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView bntDelete;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgType;

  /**
   * Same object as rootView, exposed as its own field so callers can reach the swipe container
   * directly.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevea;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemCreationBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView bntDelete,
      @NonNull ConstraintLayout clMain, @NonNull ImageView imgType,
      @NonNull SwipeRevealLayout swipeRevea, @NonNull TextView tvContent, @NonNull TextView tvNumber,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bntDelete = bntDelete;
    this.clMain = clMain;
    this.imgType = imgType;
    this.swipeRevea = swipeRevea;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater, so the root carries parent-based
    // layout params whether or not addView follows.
    View root = inflater.inflate(R.layout.item_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first miss, leaving id on that miss. For example,
    // if bnt_delete, cl_main and img_Type resolve but tv_content does not, the exception names
    // tv_content and no later id is checked.
    missingId: {
      id = R.id.bnt_delete;
      ImageView bntDelete = ViewBindings.findChildViewById(rootView, id);
      if (bntDelete == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.img_Type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // No id lookup here: the child lookup searches only below rootView, so the root itself is
      // used. This cast throws ClassCastException if the root is not a SwipeRevealLayout.
      SwipeRevealLayout swipeRevea = (SwipeRevealLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_Number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCreationBinding((SwipeRevealLayout) rootView, bntDelete, clMain, imgType,
          swipeRevea, tvContent, tvNumber, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
