/*
 * Finds the header include, the empty-state container and the RecyclerView beneath a LinearLayout
 * root, and exposes them as final fields. inflate builds the view tree and passes it to bind. bind
 * checks each id in turn and either returns a fully filled binding or throws, naming the first id
 * it could not find, so callers never get a binding with a null view.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

/** Holds the views of acrivirty_painting_history: the title bar and the grid of paintings. */
public final class AcrivirtyPaintingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutHeadBinding icHead;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvPaint;

  private AcrivirtyPaintingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBinding icHead, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvPaint) {
    this.rootView = rootView;
    this.icHead = icHead;
    this.llEmpty = llEmpty;
    this.rvPaint = rvPaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcrivirtyPaintingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false and adding the view afterwards keeps root as the
    // inflated view, which is what bind needs as its root.
    View root = inflater.inflate(R.layout.acrivirty_painting_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcrivirtyPaintingHistoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ic_head;
      View icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }
      // The include's root is passed on, so LayoutHeadBinding binds the header's own children.
      LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_paint;
      RecyclerView rvPaint = ViewBindings.findChildViewById(rootView, id);
      if (rvPaint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AcrivirtyPaintingHistoryBinding((LinearLayout) rootView, binding_icHead, llEmpty, rvPaint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
