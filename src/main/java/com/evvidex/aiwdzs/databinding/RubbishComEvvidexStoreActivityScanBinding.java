/*
 * Holds a LinearLayout root and the TextView with id scan_text it contains. Both inflate overloads
 * route the inflated view into bind. bind is the single place the lookup and construction happen,
 * and it throws if the TextView cannot be found under the root.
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

public final class RubbishComEvvidexStoreActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanText;

  private RubbishComEvvidexStoreActivityScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scanText) {
    this.rootView = rootView;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexStoreActivityScanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexStoreActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; passing false keeps root as the inflated
    // view so bind can cast it.
    View root = inflater.inflate(2131559011, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexStoreActivityScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      // On null the code breaks out of the labeled block, so the exception below names the
      // scan_text id instead of constructing the binding.
      if (scanText == null) {
        break missingId;
      }

      return new RubbishComEvvidexStoreActivityScanBinding((LinearLayout) rootView, scanText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
