/*
 * Pairs a LinearLayout root with the TextView with id order_list_text beneath it. Either inflate
 * overload builds the tree and then always delegates to bind. bind does the only lookup, throws if
 * the TextView is absent, and otherwise wraps both views in a binding that just returns them.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class RubbishComEvvidexOrdersActivityOrderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderListText;

  private RubbishComEvvidexOrdersActivityOrderlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderListText) {
    this.rootView = rootView;
    this.orderListText = orderListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexOrdersActivityOrderlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexOrdersActivityOrderlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so the returned view is the inflated root and
    // not the parent; attaching follows separately.
    View root = inflater.inflate(2131559012, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexOrdersActivityOrderlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_list_text;
      TextView orderListText = ViewBindings.findChildViewById(rootView, id);
      if (orderListText == null) {
        break missingId;
      }

      return new RubbishComEvvidexOrdersActivityOrderlistBinding((LinearLayout) rootView,
          orderListText);
    }
    // Reached only through the break above, this builds a message such as one ending in
    // id/order_list_text from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
