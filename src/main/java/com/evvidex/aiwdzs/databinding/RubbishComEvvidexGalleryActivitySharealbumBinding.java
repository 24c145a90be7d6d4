/*
 * Ties a LinearLayout root to the TextView with id share_album_text that it contains. inflate
 * creates the tree from the inflater and hands it to bind. bind can also be called on a root that
 * is already built, and either way it checks for the TextView before any instance exists, so the
 * TextView field is never null.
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

public final class RubbishComEvvidexGalleryActivitySharealbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareAlbumText;

  private RubbishComEvvidexGalleryActivitySharealbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareAlbumText) {
    this.rootView = rootView;
    this.shareAlbumText = shareAlbumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexGalleryActivitySharealbumBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and leaves the tree unattached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexGalleryActivitySharealbumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559014, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexGalleryActivitySharealbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the labeled block can still
      // report which view was missing, by its resource name.
      id = R.id.share_album_text;
      TextView shareAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (shareAlbumText == null) {
        break missingId;
      }

      return new RubbishComEvvidexGalleryActivitySharealbumBinding((LinearLayout) rootView,
          shareAlbumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
