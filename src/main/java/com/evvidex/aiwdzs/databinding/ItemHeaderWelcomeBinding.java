/*
 * Holds references to the item_header_welcome layout's LinearLayout root and its three required
 * image views. inflate produces the tree, and bind resolves img_ai_c, img_ai_p and img_ai_v in
 * that order, constructing the binding only when all three exist.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ItemHeaderWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAiC;

  @NonNull
  public final ImageView imgAiP;

  @NonNull
  public final ImageView imgAiV;

  private ItemHeaderWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAiC,
      @NonNull ImageView imgAiP, @NonNull ImageView imgAiV) {
    this.rootView = rootView;
    this.imgAiC = imgAiC;
    this.imgAiP = imgAiP;
    this.imgAiV = imgAiV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root whose layout_
    // attributes were not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and reaches the throw with id set to the
    // missing view. With img_ai_c present and img_ai_p absent, the message names img_ai_p even if
    // img_ai_v is also absent.
    missingId: {
      id = R.id.img_ai_c;
      ImageView imgAiC = ViewBindings.findChildViewById(rootView, id);
      if (imgAiC == null) {
        break missingId;
      }

      id = R.id.img_ai_p;
      ImageView imgAiP = ViewBindings.findChildViewById(rootView, id);
      if (imgAiP == null) {
        break missingId;
      }

      id = R.id.img_ai_v;
      ImageView imgAiV = ViewBindings.findChildViewById(rootView, id);
      if (imgAiV == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new ItemHeaderWelcomeBinding((LinearLayout) rootView, imgAiC, imgAiP, imgAiV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
