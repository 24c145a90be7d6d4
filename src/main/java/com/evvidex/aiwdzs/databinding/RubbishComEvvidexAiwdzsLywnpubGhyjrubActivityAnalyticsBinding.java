/*
 * Exposes the layout rubbish_com_evvidex_aiwdzs_lywnpub_ghyjrub_activity_analytics through a
 * holder keeping its LinearLayout root and the TextView tv_text_mkjud. inflate creates the tree
 * and hands it to bind, while bind can equally wrap a tree built elsewhere. bind locates the
 * TextView first, so construction happens only when that view is present under the root.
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

public final class RubbishComEvvidexAiwdzsLywnpubGhyjrubActivityAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMkjud;

  private RubbishComEvvidexAiwdzsLywnpubGhyjrubActivityAnalyticsBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextMkjud) {
    this.rootView = rootView;
    this.tvTextMkjud = tvTextMkjud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsLywnpubGhyjrubActivityAnalyticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsLywnpubGhyjrubActivityAnalyticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root though nothing is attached yet; addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.rubbish_com_evvidex_aiwdzs_lywnpub_ghyjrub_activity_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexAiwdzsLywnpubGhyjrubActivityAnalyticsBinding bind(
      @NonNull View rootView) {
    // Breaks out to the exception below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_mkjud;
      TextView tvTextMkjud = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMkjud == null) {
        break missingId;
      }

      return new RubbishComEvvidexAiwdzsLywnpubGhyjrubActivityAnalyticsBinding((LinearLayout) rootView,
          tvTextMkjud);
    }
    // On failure the numeric ID is converted to its resource name, so the NullPointerException
    // says which view is missing instead of just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
