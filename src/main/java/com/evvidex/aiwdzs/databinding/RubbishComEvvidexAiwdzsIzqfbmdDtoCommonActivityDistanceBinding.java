/*
 * Maps the layout rubbish_com_evvidex_aiwdzs_izqfbmd_dto_common_activity_distance to a holder with
 * its LinearLayout root and the required TextView tv_text_qllyt. Creation runs one way: inflate,
 * with or without a parent, produces the view tree and defers to bind, which resolves the TextView
 * and calls the private constructor. The fields are final, so a holder always reflects the tree it
 * was bound to.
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

public final class RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextQllyt;

  private RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityDistanceBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextQllyt) {
    this.rootView = rootView;
    this.tvTextQllyt = tvTextQllyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityDistanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityDistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a real parent keeps the parent's layout params on the
    // root while leaving the attach to the code below.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_izqfbmd_dto_common_activity_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityDistanceBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_qllyt;
      TextView tvTextQllyt = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQllyt == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown.
      return new RubbishComEvvidexAiwdzsIzqfbmdDtoCommonActivityDistanceBinding((LinearLayout) rootView,
          tvTextQllyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
