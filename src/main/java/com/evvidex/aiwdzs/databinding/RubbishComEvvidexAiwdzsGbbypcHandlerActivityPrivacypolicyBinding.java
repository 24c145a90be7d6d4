/*
 * Holds typed references into the layout
 * rubbish_com_evvidex_aiwdzs_gbbypc_handler_activity_privacypolicy: its LinearLayout root and the
 * one required TextView tv_text_yxzmb. Both inflate methods funnel into bind, which looks that
 * TextView up beneath the root and only then builds the holder, so a holder never exists without
 * it. No other state is kept, and getRoot returns the same root on each call.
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

public final class RubbishComEvvidexAiwdzsGbbypcHandlerActivityPrivacypolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYxzmb;

  private RubbishComEvvidexAiwdzsGbbypcHandlerActivityPrivacypolicyBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextYxzmb) {
    this.rootView = rootView;
    this.tvTextYxzmb = tvTextYxzmb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsGbbypcHandlerActivityPrivacypolicyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsGbbypcHandlerActivityPrivacypolicyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it; attaching stays
    // false so that the addView below is the only attach step.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_gbbypc_handler_activity_privacypolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsGbbypcHandlerActivityPrivacypolicyBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_yxzmb;
      TextView tvTextYxzmb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextYxzmb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a view of any other type fails here
      // with a ClassCastException.
      return new RubbishComEvvidexAiwdzsGbbypcHandlerActivityPrivacypolicyBinding((LinearLayout) rootView,
          tvTextYxzmb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
