/*
 * Holds a LinearLayout root and the TextView with id calendar_text found inside it. Both inflate
 * overloads end in bind, which runs the single child lookup. An existing root can also be passed
 * to bind directly, and after that the binding only hands back the stored references.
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

public final class RubbishComEvvidexCommunityActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarText;

  private RubbishComEvvidexCommunityActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarText) {
    this.rootView = rootView;
    this.calendarText = calendarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexCommunityActivityCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexCommunityActivityCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so its layout params apply without attaching, which keeps
    // root as the inflated view that bind expects.
    View root = inflater.inflate(2131559015, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexCommunityActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_text;
      TextView calendarText = ViewBindings.findChildViewById(rootView, id);
      // A null here breaks out of the labeled block and skips the constructor, while id still
      // holds the calendar_text id for the error message below.
      if (calendarText == null) {
        break missingId;
      }

      return new RubbishComEvvidexCommunityActivityCalendarBinding((LinearLayout) rootView,
          calendarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
