/*
 * Binds the layout rubbish_com_evvidex_aiwdzs_hihoasb_dialog_activity_message, a LinearLayout root
 * with the required TextView tv_text_fyslu, to final fields. Every creation path ends in bind: the
 * one-argument inflate calls the three-argument form with a null parent and no attach, which
 * inflates and then binds. Nothing is mutable after construction, so the holder simply mirrors the
 * inflated tree.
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

public final class RubbishComEvvidexAiwdzsHihoasbDialogActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextFyslu;

  private RubbishComEvvidexAiwdzsHihoasbDialogActivityMessageBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextFyslu) {
    this.rootView = rootView;
    this.tvTextFyslu = tvTextFyslu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHihoasbDialogActivityMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHihoasbDialogActivityMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so it can be added with
    // addView before bind runs over the same view.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_hihoasb_dialog_activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHihoasbDialogActivityMessageBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_fyslu;
      TextView tvTextFyslu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFyslu == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this holder to that root type; any other root throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new RubbishComEvvidexAiwdzsHihoasbDialogActivityMessageBinding((LinearLayout) rootView,
          tvTextFyslu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
