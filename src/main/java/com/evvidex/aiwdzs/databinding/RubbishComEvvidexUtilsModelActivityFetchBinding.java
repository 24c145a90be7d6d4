/*
 * Connects a LinearLayout root to the TextView with id fetch_text inside it. Inflation through
 * either inflate overload always ends in bind, and bind also accepts a root made elsewhere. An
 * instance exists only after the TextView lookup succeeds, since the private constructor is called
 * from bind alone.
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

public final class RubbishComEvvidexUtilsModelActivityFetchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fetchText;

  private RubbishComEvvidexUtilsModelActivityFetchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fetchText) {
    this.rootView = rootView;
    this.fetchText = fetchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexUtilsModelActivityFetchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexUtilsModelActivityFetchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559008, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexUtilsModelActivityFetchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fetch_text;
      TextView fetchText = ViewBindings.findChildViewById(rootView, id);
      if (fetchText == null) {
        break missingId;
      }

      return new RubbishComEvvidexUtilsModelActivityFetchBinding((LinearLayout) rootView, fetchText);
    }
    // The resource name of the failed id, ending in id/fetch_text, is appended to the message, and
    // a NullPointerException is thrown instead of returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
