/*
 * Holds the views of the layout rubbish_com_evvidex_aiwdzs_izqfbmd_dto_common_activity_payresult:
 * a LinearLayout root and the TextView tv_text_pwhzl. Both inflate overloads end in bind, and bind
 * also accepts a view inflated by other code; it finds the TextView beneath the root before the
 * private constructor runs, so no holder is built with that field missing. getRoot returns the
 * stored root unchanged.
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

public final class RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityPayresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextPwhzl;

  private RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityPayresultBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextPwhzl) {
    this.rootView = rootView;
    this.tvTextPwhzl = tvTextPwhzl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityPayresultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityPayresultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached here; when attachToParent is true it is added with addView,
    // so attaching always precedes the bind call.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_izqfbmd_dto_common_activity_payresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityPayresultBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_pwhzl;
      TextView tvTextPwhzl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPwhzl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot declares; a different root type throws
      // ClassCastException at this point.
      return new RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityPayresultBinding((LinearLayout) rootView,
          tvTextPwhzl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
