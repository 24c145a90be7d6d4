/*
 * Holds direct references to the views of the item_ai_message layout, a LinearLayout root with six
 * required descendants. Either inflate overload builds the view tree and passes it to bind, which
 * looks up each descendant by id and builds the instance only when all are present. bind also
 * works on a tree inflated elsewhere. The references never change after construction.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ItemAiMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFold;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  private ItemAiMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivDelete, @NonNull ImageView ivFold, @NonNull LinearLayout llHeader,
      @NonNull TextView tvContent, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivFold = ivFold;
    this.llHeader = llHeader;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root still gets layout params from parent.
    // Attaching, when asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found,
    // so the first absent view in this order is the one reported. For example, if iv_copy and
    // iv_delete resolve but iv_fold does not, the message names iv_fold.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemAiMessageBinding((LinearLayout) rootView, ivCopy, ivDelete, ivFold, llHeader,
          tvContent, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
