/*
 * Wraps the item_loading_message layout, which exposes no views other than its LinearLayout root,
 * so binding only checks and casts the root.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvidex.aiwdzs.R;

public final class ItemLoadingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemLoadingMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for the root's
    // layout params; attachment is left to addView.
    View root = inflater.inflate(R.layout.item_loading_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingMessageBinding bind(@NonNull View rootView) {
    // No child ids are checked here. A null rootView throws a NullPointerException whose message
    // is just rootView, and a root of another type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingMessageBinding((LinearLayout) rootView);
  }
}
