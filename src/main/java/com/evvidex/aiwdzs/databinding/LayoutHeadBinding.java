/*
 * Wraps the title bar layout: bind checks for the back image, the title and the right-hand text
 * under the given root and builds the binding only when all three exist. Unlike the screen
 * bindings, it takes already-found views in its constructor, so every lookup and failure path
 * lives in bind.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

/**
 * Holds the views of layout_head, the title bar that the screens include as ic_head: back button,
 * title and a text on the right.
 */
public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleRight;

  private LayoutHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgReturn,
      @NonNull TextView title, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.imgReturn = imgReturn;
    this.title = title;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view; for
    // example, if only title_right is absent, the message names title_right.
    missingId: {
      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutHeadBinding((RelativeLayout) rootView, imgReturn, title, titleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
