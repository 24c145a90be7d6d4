/*
 * Keeps the LinearLayout root of an inflated tree together with its TextView with id
 * photo_album_text. Control flows from either inflate overload into bind, which performs the one
 * lookup and constructs the binding. The constructor is private and is called only from bind, so
 * every instance has passed that lookup.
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

public final class RubbishComEvvidexGalleryActivityPhotoalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView photoAlbumText;

  private RubbishComEvvidexGalleryActivityPhotoalbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView photoAlbumText) {
    this.rootView = rootView;
    this.photoAlbumText = photoAlbumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RubbishComEvvidexGalleryActivityPhotoalbumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RubbishComEvvidexGalleryActivityPhotoalbumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559013, parent, false);
    // attachToParent may only be true with a non-null parent; attaching is done here, after
    // inflation, not inside the inflater call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RubbishComEvvidexGalleryActivityPhotoalbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_album_text;
      TextView photoAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though the
      // TextView lookup succeeded.
      return new RubbishComEvvidexGalleryActivityPhotoalbumBinding((LinearLayout) rootView,
          photoAlbumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
