/*
 * Provides typed access to the layout rubbish_com_evvidex_aiwdzs_pruyaic_config_dto_activity_init:
 * a LinearLayout root and the TextView tv_text_cuagd. Instances come only from the static methods,
 * since the constructor is private; both inflate forms delegate to bind, which checks that the
 * TextView exists beneath the root before building the holder.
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

public final class RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCuagd;

  private RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityInitBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextCuagd) {
    this.rootView = rootView;
    this.tvTextCuagd = tvTextCuagd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityInitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityInitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, inflate returns the layout's own root, which is what bind
    // needs; a true attachToParent then adds it to the parent with addView.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_pruyaic_config_dto_activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityInitBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_cuagd;
      TextView tvTextCuagd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCuagd == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout; any other root makes this line throw
      // ClassCastException after the lookup has already passed.
      return new RubbishComEvvidexAiwdzsPruyaicConfigDtoActivityInitBinding((LinearLayout) rootView,
          tvTextCuagd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
