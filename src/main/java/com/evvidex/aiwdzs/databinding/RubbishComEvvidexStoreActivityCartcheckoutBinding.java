/*
 * Wraps a LinearLayout root and the TextView with id cart_checkout_text inside it. inflate
 * produces the tree and always finishes in bind, and bind can also take a root built elsewhere.
 * bind looks the TextView up once, so later field reads do no search and cost nothing beyond a
 * reference.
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

public final class RubbishComEvvidexStoreActivityCartcheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartCheckoutText;

  private RubbishComEvvidexStoreActivityCartcheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartCheckoutText) {
    this.rootView = rootView;
    this.cartCheckoutText = cartCheckoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexStoreActivityCartcheckoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexStoreActivityCartcheckoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559010, parent, false);
    // Attaching needs a non-null parent; with the one-argument inflate this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexStoreActivityCartcheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_checkout_text;
      TextView cartCheckoutText = ViewBindings.findChildViewById(rootView, id);
      if (cartCheckoutText == null) {
        break missingId;
      }

      // Reaching this line means the TextView was found; the root is then cast, so a root of any
      // other type than LinearLayout throws here.
      return new RubbishComEvvidexStoreActivityCartcheckoutBinding((LinearLayout) rootView,
          cartCheckoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
