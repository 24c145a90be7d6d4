/*
 * Binds the activity_query_creation layout's header, ll_empty and rv_creation views, plus the root
 * as main, into typed fields. Inflating goes through bind, which checks the three ids in order,
 * wraps the header in a LayoutHeadBinding, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityQueryCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeadBinding icHead;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Not found by id: bind assigns the root view itself here, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCreation;

  /**
   * Private, so instances come only from bind once all three lookups have succeeded.
   */
  private ActivityQueryCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeadBinding icHead, @NonNull LinearLayout llEmpty,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvCreation) {
    this.rootView = rootView;
    this.icHead = icHead;
    this.llEmpty = llEmpty;
    this.main = main;
    this.rvCreation = rvCreation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the add below happens only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_query_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryCreationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return, and id keeps the failed lookup; if ic_head and rv_creation are
    // both absent, ic_head is reported.
    missingId: {
      id = R.id.ic_head;
      View icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }
      LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Takes no lookup; a root that is not a ConstraintLayout throws ClassCastException here, not
      // the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_creation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) {
        break missingId;
      }

      return new ActivityQueryCreationBinding((ConstraintLayout) rootView, binding_icHead, llEmpty,
          main, rvCreation);
    }
    // getResourceName gives the package:type/entry form, such as the app package followed by
    // :id/rv_creation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
