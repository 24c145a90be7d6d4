/*
 * Wraps the layout rubbish_com_evvidex_aiwdzs_hihoasb_dialog_activity_filemanager in a typed
 * holder exposing its LinearLayout root and the TextView tv_text_fjcoh. Callers reach an instance
 * only through the static methods: inflate with no parent delegates to the three-argument inflate,
 * which in turn hands the new view to bind. bind is the single place that resolves the child and
 * calls the private constructor.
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

public final class RubbishComEvvidexAiwdzsHihoasbDialogActivityFilemanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextFjcoh;

  private RubbishComEvvidexAiwdzsHihoasbDialogActivityFilemanagerBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextFjcoh) {
    this.rootView = rootView;
    this.tvTextFjcoh = tvTextFjcoh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHihoasbDialogActivityFilemanagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHihoasbDialogActivityFilemanagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent still supplies layout params for the root; a true flag
    // attaches it through addView after inflation and before binding.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_hihoasb_dialog_activity_filemanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHihoasbDialogActivityFilemanagerBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_fjcoh;
      TextView tvTextFjcoh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFjcoh == null) {
        break missingId;
      }

      return new RubbishComEvvidexAiwdzsHihoasbDialogActivityFilemanagerBinding((LinearLayout) rootView,
          tvTextFjcoh);
    }
    // Reached only after the lookup fails; the numeric ID is turned back into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
