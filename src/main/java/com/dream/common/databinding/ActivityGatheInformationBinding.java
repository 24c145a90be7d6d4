/*
 * Binds the views of one layout whose ConstraintLayout root holds a TextView, a TitleView and a
 * ScrollView. inflate creates the view tree and passes its root to bind. bind finds the three
 * children by id and throws with the resource name of the first one that is absent. Otherwise it
 * wraps them, together with the cast root, in a binding with final fields, and getRoot returns
 * that root.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dream.common.R;

import widget.TitleView;

public final class ActivityGatheInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TitleView layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView;

  private ActivityGatheInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TitleView layoutToolbar, @NonNull ConstraintLayout main,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.content = content;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatheInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatheInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(2131558459, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatheInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is looked up before layout_toolbar and scrollView, so if several are missing, the
      // error reports content.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TitleView layoutToolbar = ViewBindings.findChildViewById(rootView, R.id.layout_toolbar);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityGatheInformationBinding((ConstraintLayout) rootView, content,
          layoutToolbar, main, scrollView);
    }
    // id holds the last lookup tried, which is the one that failed, and it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
