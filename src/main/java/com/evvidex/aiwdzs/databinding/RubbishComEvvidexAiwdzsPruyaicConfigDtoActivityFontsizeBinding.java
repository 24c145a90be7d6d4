/*
 * Wraps the layout rubbish_com_evvidex_aiwdzs_pruyaic_config_dto_activity_fontsize, whose
 * LinearLayout root holds the required TextView tv_text_wsmry. The call path is inflate, then
 * inflate with a parent, then bind; bind, callable on its own, resolves the TextView by ID and
 * only then runs the private constructor. Both fields are final and set once, so the holder is a
 * fixed view of one inflated tree.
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

public final class RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityFontsizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWsmry;

  private RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityFontsizeBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextWsmry) {
    this.rootView = rootView;
    this.tvTextWsmry = tvTextWsmry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityFontsizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityFontsizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout root itself rather than the
    // parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_pruyaic_config_dto_activity_fontsize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityFontsizeBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_wsmry;
      TextView tvTextWsmry = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWsmry == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; another root type fails with ClassCastException.
      return new RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityFontsizeBinding((LinearLayout) rootView,
          tvTextWsmry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
