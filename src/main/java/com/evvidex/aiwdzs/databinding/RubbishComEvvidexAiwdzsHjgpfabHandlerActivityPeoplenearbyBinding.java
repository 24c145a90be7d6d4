/*
 * Gives typed access to the layout
 * rubbish_com_evvidex_aiwdzs_hjgpfab_handler_activity_peoplenearby: the LinearLayout root returned
 * by getRoot and the TextView tv_text_jgcmb. inflate builds the view tree and passes it to bind;
 * bind can also be called directly on a tree inflated elsewhere. In both cases the holder is built
 * only after the TextView is found under the root.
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

public final class RubbishComEvvidexAiwdzsHjgpfabHandlerActivityPeoplenearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJgcmb;

  private RubbishComEvvidexAiwdzsHjgpfabHandlerActivityPeoplenearbyBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextJgcmb) {
    this.rootView = rootView;
    this.tvTextJgcmb = tvTextJgcmb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHjgpfabHandlerActivityPeoplenearbyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHjgpfabHandlerActivityPeoplenearbyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; attaching happens in the
    // addView call below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_hjgpfab_handler_activity_peoplenearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsHjgpfabHandlerActivityPeoplenearbyBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_jgcmb;
      TextView tvTextJgcmb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJgcmb == null) {
        break missingId;
      }

      return new RubbishComEvvidexAiwdzsHjgpfabHandlerActivityPeoplenearbyBinding((LinearLayout) rootView,
          tvTextJgcmb);
    }
    // getResourceName maps the integer ID back to its package:type/entry name, so the exception
    // text identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
