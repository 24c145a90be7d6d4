/*
 * Wraps the views of the activity_create_painting layout in one object, so callers reach each
 * widget through a typed final field instead of looking it up again. Both inflate overloads
 * inflate the layout and hand the new root to bind. bind finds every required child by ID, turns
 * the ic_head child into a LayoutHeadBinding, and passes everything to the private constructor. If
 * any child is missing, bind throws instead of returning a partly filled object, so every field
 * can be used without a null check.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityCreatePaintingBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout because bind casts the root to that class; the same
   * object is also stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Holds the binding that LayoutHeadBinding.bind makes from the view with ID ic_head, not that
   * view itself.
   */
  @NonNull
  public final LayoutHeadBinding icHead;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivFg;

  @NonNull
  public final ImageView ivMs;

  @NonNull
  public final LinearLayout llCc;

  /**
   * Same instance as rootView: bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlMs;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvCcFive;

  @NonNull
  public final TextView tvCcFour;

  @NonNull
  public final TextView tvCcOne;

  @NonNull
  public final TextView tvCcThree;

  @NonNull
  public final TextView tvCcTwo;

  @NonNull
  public final TextView tvFg;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMs;

  /**
   * Called only from bind, after every argument has passed bind's null check, so it stores them
   * without checking again.
   */
  private ActivityCreatePaintingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull LayoutHeadBinding icHead, @NonNull ImageView ivCc,
      @NonNull ImageView ivCreate, @NonNull ImageView ivFg, @NonNull ImageView ivMs,
      @NonNull LinearLayout llCc, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlMs,
      @NonNull RecyclerView rvType, @NonNull TextView tvCc, @NonNull TextView tvCcFive,
      @NonNull TextView tvCcFour, @NonNull TextView tvCcOne, @NonNull TextView tvCcThree,
      @NonNull TextView tvCcTwo, @NonNull TextView tvFg, @NonNull TextView tvMax,
      @NonNull TextView tvMs) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.icHead = icHead;
    this.ivCc = ivCc;
    this.ivCreate = ivCreate;
    this.ivFg = ivFg;
    this.ivMs = ivMs;
    this.llCc = llCc;
    this.main = main;
    this.rlMs = rlMs;
    this.rvType = rvType;
    this.tvCc = tvCc;
    this.tvCcFive = tvCcFive;
    this.tvCcFour = tvCcFour;
    this.tvCcOne = tvCcOne;
    this.tvCcThree = tvCcThree;
    this.tvCcTwo = tvCcTwo;
    this.tvFg = tvFg;
    this.tvMax = tvMax;
    this.tvMs = tvMs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePaintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root itself and uses
    // parent only to build layout params; with true it would return parent, which bind could not
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_create_painting, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly. The root is attached before bind runs, so if bind then throws, the view stays in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePaintingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of ID and the first absent view ends the search, so if
    // both iv_fg and tv_max are missing, only iv_fg is reported.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ic_head;
      View icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }
      // Binds the included header as soon as ic_head is found, before any of the remaining IDs are
      // searched.
      LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

      id = R.id.iv_cc;
      ImageView ivCc = ViewBindings.findChildViewById(rootView, id);
      if (ivCc == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      ImageView ivFg = ViewBindings.findChildViewById(rootView, id);
      if (ivFg == null) {
        break missingId;
      }

      id = R.id.iv_ms;
      ImageView ivMs = ViewBindings.findChildViewById(rootView, id);
      if (ivMs == null) {
        break missingId;
      }

      id = R.id.ll_cc;
      LinearLayout llCc = ViewBindings.findChildViewById(rootView, id);
      if (llCc == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot take the missing-ID path; a root of any other class
      // throws ClassCastException here instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rl_ms;
      RelativeLayout rlMs = ViewBindings.findChildViewById(rootView, id);
      if (rlMs == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_cc;
      TextView tvCc = ViewBindings.findChildViewById(rootView, id);
      if (tvCc == null) {
        break missingId;
      }

      id = R.id.tv_cc_five;
      TextView tvCcFive = ViewBindings.findChildViewById(rootView, id);
      if (tvCcFive == null) {
        break missingId;
      }

      id = R.id.tv_cc_four;
      TextView tvCcFour = ViewBindings.findChildViewById(rootView, id);
      if (tvCcFour == null) {
        break missingId;
      }

      id = R.id.tv_cc_one;
      TextView tvCcOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCcOne == null) {
        break missingId;
      }

      id = R.id.tv_cc_three;
      TextView tvCcThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCcThree == null) {
        break missingId;
      }

      id = R.id.tv_cc_two;
      TextView tvCcTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCcTwo == null) {
        break missingId;
      }

      id = R.id.tv_fg;
      TextView tvFg = ViewBindings.findChildViewById(rootView, id);
      if (tvFg == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new ActivityCreatePaintingBinding((ConstraintLayout) rootView, etInput,
          binding_icHead, ivCc, ivCreate, ivFg, ivMs, llCc, main, rlMs, rvType, tvCc, tvCcFive,
          tvCcFour, tvCcOne, tvCcThree, tvCcTwo, tvFg, tvMax, tvMs);
    }
    // Turns the int into a name such as "com.evvidex.aiwdzs:id/tv_max", so the message names the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so a caller that catches
    // that type also catches a layout lacking one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
