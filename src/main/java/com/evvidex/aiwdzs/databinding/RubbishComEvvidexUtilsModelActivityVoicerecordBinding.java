/*
 * Keeps a LinearLayout root with the TextView with id voice_record_text found in it. inflate
 * builds the view tree and then calls bind, which can also wrap a root inflated some other way.
 * bind searches once and then either returns the binding holding both views or throws when the
 * TextView is missing.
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

public final class RubbishComEvvidexUtilsModelActivityVoicerecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voiceRecordText;

  private RubbishComEvvidexUtilsModelActivityVoicerecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView voiceRecordText) {
    this.rootView = rootView;
    this.voiceRecordText = voiceRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexUtilsModelActivityVoicerecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexUtilsModelActivityVoicerecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; actual attaching, if asked for, is done
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(2131559009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexUtilsModelActivityVoicerecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id keeps the
    // voice_record_text id for the message.
    missingId: {
      id = R.id.voice_record_text;
      TextView voiceRecordText = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordText == null) {
        break missingId;
      }

      return new RubbishComEvvidexUtilsModelActivityVoicerecordBinding((LinearLayout) rootView,
          voiceRecordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
