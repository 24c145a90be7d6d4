/*
 * Wraps the views of the activity_create_video layout in one immutable object. It uses the same ID
 * names as ActivityCreatePaintingBinding plus iv_sj, ll_sc, tv_sj and tv_two through tv_six.
 * Either inflate overload inflates the layout and passes its root to bind. bind searches 26 child
 * IDs in alphabetical order, wraps ic_head in a LayoutHeadBinding, and takes main by casting the
 * root. The private constructor then stores the root and 27 public fields. A single absent ID
 * makes bind throw, so a returned instance never holds a null field.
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

public final class ActivityCreateVideoBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and main holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * A nested binding made from the ic_head child rather than the child view, so the include's
   * views are reached through LayoutHeadBinding.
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
  public final ImageView ivSj;

  @NonNull
  public final LinearLayout llCc;

  @NonNull
  public final LinearLayout llSc;

  /**
   * Filled from the cast root, not from a lookup, so it is always identical to rootView.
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
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Takes 28 arguments with rootView and main being the same object; the order here must match the
   * argument order in bind's final return, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityCreateVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull LayoutHeadBinding icHead, @NonNull ImageView ivCc,
      @NonNull ImageView ivCreate, @NonNull ImageView ivFg, @NonNull ImageView ivMs,
      @NonNull ImageView ivSj, @NonNull LinearLayout llCc, @NonNull LinearLayout llSc,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlMs, @NonNull RecyclerView rvType,
      @NonNull TextView tvCc, @NonNull TextView tvCcFive, @NonNull TextView tvCcFour,
      @NonNull TextView tvCcOne, @NonNull TextView tvCcThree, @NonNull TextView tvCcTwo,
      @NonNull TextView tvFg, @NonNull TextView tvFive, @NonNull TextView tvFour,
      @NonNull TextView tvMax, @NonNull TextView tvMs, @NonNull TextView tvSix,
      @NonNull TextView tvSj, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.icHead = icHead;
    this.ivCc = ivCc;
    this.ivCreate = ivCreate;
    this.ivFg = ivFg;
    this.ivMs = ivMs;
    this.ivSj = ivSj;
    this.llCc = llCc;
    this.llSc = llSc;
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
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvMax = tvMax;
    this.tvMs = tvMs;
    this.tvSix = tvSix;
    this.tvSj = tvSj;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root, which bind can
    // cast; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_create_video, parent, false);
    // Requires a non-null parent when attachToParent is true. Attaching happens before bind, so a
    // bind failure leaves the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Because the lookups go alphabetically by ID, a layout lacking both iv_sj and tv_two reports
    // iv_sj, and the tv_two check is never reached.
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
      // Made right after ic_head is found, ahead of the other 24 searches.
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

      id = R.id.iv_sj;
      ImageView ivSj = ViewBindings.findChildViewById(rootView, id);
      if (ivSj == null) {
        break missingId;
      }

      id = R.id.ll_cc;
      LinearLayout llCc = ViewBindings.findChildViewById(rootView, id);
      if (llCc == null) {
        break missingId;
      }

      id = R.id.ll_sc;
      LinearLayout llSc = ViewBindings.findChildViewById(rootView, id);
      if (llSc == null) {
        break missingId;
      }

      // Not a search, so it never sets id or breaks; a root that is not a ConstraintLayout fails
      // with ClassCastException.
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

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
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

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null, so every argument is non-null.
      return new ActivityCreateVideoBinding((ConstraintLayout) rootView, etInput, binding_icHead,
          ivCc, ivCreate, ivFg, ivMs, ivSj, llCc, llSc, main, rlMs, rvType, tvCc, tvCcFive,
          tvCcFour, tvCcOne, tvCcThree, tvCcTwo, tvFg, tvFive, tvFour, tvMax, tvMs, tvSix, tvSj,
          tvThree, tvTwo);
    }
    // Reports the resource name, e.g. "com.evvidex.aiwdzs:id/tv_two", instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a layout mismatch, so a caller catching that type also catches
    // a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
