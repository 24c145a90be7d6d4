/*
 * Binds a LinearLayout root to the TextView with id comment_list_text inside it and keeps both as
 * final references. Inflation and binding are split: inflate builds the tree and then always calls
 * bind, while bind alone can wrap a tree built elsewhere. Either way it fails fast if the TextView
 * is absent.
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

public final class RubbishComEvvidexCommunityActivityCommentlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentListText;

  private RubbishComEvvidexCommunityActivityCommentlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentListText) {
    this.rootView = rootView;
    this.commentListText = commentListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexCommunityActivityCommentlistBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree comes back detached and without any parent
    // layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexCommunityActivityCommentlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559016, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexCommunityActivityCommentlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_list_text;
      TextView commentListText = ViewBindings.findChildViewById(rootView, id);
      if (commentListText == null) {
        break missingId;
      }

      return new RubbishComEvvidexCommunityActivityCommentlistBinding((LinearLayout) rootView,
          commentListText);
    }
    // getResourceName gives the package:type/name form, so a missing view yields a message ending
    // in id/comment_list_text, thrown as a NullPointerException rather than returning a half-built
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
