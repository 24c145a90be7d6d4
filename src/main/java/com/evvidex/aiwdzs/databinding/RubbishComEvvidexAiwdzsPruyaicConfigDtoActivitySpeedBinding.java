/*
 * Holds typed references into the layout
 * rubbish_com_evvidex_aiwdzs_pruyaic_config_dto_activity_speed: the LinearLayout root and its
 * required TextView tv_text_qsnxu. The one-argument inflate passes a null parent and no attach to
 * the three-argument form, which inflates and calls bind; bind resolves the TextView and builds
 * the holder. The holder stores nothing else, and getRoot returns the stored root.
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

public final class RubbishComEvvidexAiwdzsPruyaicConfigDtoActivitySpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextQsnxu;

  private RubbishComEvvidexAiwdzsPruyaicConfigDtoActivitySpeedBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextQsnxu) {
    this.rootView = rootView;
    this.tvTextQsnxu = tvTextQsnxu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivitySpeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivitySpeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, shapes the root's layout params; the view is still returned detached
    // so it can be attached separately below.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_pruyaic_config_dto_activity_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsPruyaicConfigDtoActivitySpeedBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_qsnxu;
      TextView tvTextQsnxu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQsnxu == null) {
        break missingId;
      }

      return new RubbishComEvvidexAiwdzsPruyaicConfigDtoActivitySpeedBinding((LinearLayout) rootView,
          tvTextQsnxu);
    }
    // Only reached when the TextView is absent; the ID is resolved to its resource name to build a
    // readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
