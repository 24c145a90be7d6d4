/*
 * Binds the views of the activity_painting_result layout into typed final fields for the screen
 * that uses it. Both inflate methods end in bind, which can also be called on a root that is
 * already inflated. bind looks up each required child by id in a fixed order, including the
 * ll_wait, tv_my_photo and tv_restart views, and wraps the included header in a LayoutHeadBinding.
 * It constructs the object only after all lookups succeed; the first absent id stops the search
 * and is named in a NullPointerException. This layout has no field for the root beyond rootView,
 * which is cast to ConstraintLayout.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityPaintingResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; the inflated root is cast to ConstraintLayout when bind builds the
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * Holds a LayoutHeadBinding built from the view found under ic_head, so the header's children
   * are reached through that binding rather than by new lookups.
   */
  @NonNull
  public final LayoutHeadBinding icHead;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgM;

  @NonNull
  public final ImageView imgPainting;

  @NonNull
  public final ImageView imgXx;

  /**
   * Found by the ll_wait id like the other children; unlike the sibling binding classes, this one
   * has no main field aliasing the root.
   */
  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlMs;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvFg;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMyPhoto;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvXx;

  /**
   * Private, so instances come only from bind, which has found every view before calling it.
   */
  private ActivityPaintingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull LayoutHeadBinding icHead,
      @NonNull ImageView imgCopy, @NonNull ImageView imgM, @NonNull ImageView imgPainting,
      @NonNull ImageView imgXx, @NonNull LinearLayout llWait, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlMs, @NonNull TextView tvCc, @NonNull TextView tvFg,
      @NonNull TextView tvInput, @NonNull TextView tvM, @NonNull TextView tvMyPhoto,
      @NonNull TextView tvRestart, @NonNull TextView tvSave, @NonNull TextView tvXx) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.icHead = icHead;
    this.imgCopy = imgCopy;
    this.imgM = imgM;
    this.imgPainting = imgPainting;
    this.imgXx = imgXx;
    this.llWait = llWait;
    this.rlImg = rlImg;
    this.rlMs = rlMs;
    this.tvCc = tvCc;
    this.tvFg = tvFg;
    this.tvInput = tvInput;
    this.tvM = tvM;
    this.tvMyPhoto = tvMyPhoto;
    this.tvRestart = tvRestart;
    this.tvSave = tvSave;
    this.tvXx = tvXx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true; the parent only supplies
    // layout params, and the explicit add below requires it to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_painting_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves the block and skips the return, with id still holding the lookup that
    // failed. Lookups run in the order written, so if both ll_wait and tv_restart are missing, the
    // error names ll_wait.
    missingId: {
      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.ic_head;
      // Looked up as a plain View because only its children matter here; LayoutHeadBinding
      // resolves them.
      View icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }
      LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_m;
      ImageView imgM = ViewBindings.findChildViewById(rootView, id);
      if (imgM == null) {
        break missingId;
      }

      id = R.id.img_painting;
      ImageView imgPainting = ViewBindings.findChildViewById(rootView, id);
      if (imgPainting == null) {
        break missingId;
      }

      id = R.id.img_xx;
      ImageView imgXx = ViewBindings.findChildViewById(rootView, id);
      if (imgXx == null) {
        break missingId;
      }

      id = R.id.ll_wait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_ms;
      RelativeLayout rlMs = ViewBindings.findChildViewById(rootView, id);
      if (rlMs == null) {
        break missingId;
      }

      id = R.id.tv_cc;
      TextView tvCc = ViewBindings.findChildViewById(rootView, id);
      if (tvCc == null) {
        break missingId;
      }

      id = R.id.tv_fg;
      TextView tvFg = ViewBindings.findChildViewById(rootView, id);
      if (tvFg == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_my_photo;
      TextView tvMyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_xx;
      TextView tvXx = ViewBindings.findChildViewById(rootView, id);
      if (tvXx == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; this cast is the only check that the root is a
      // ConstraintLayout, and it throws ClassCastException otherwise.
      return new ActivityPaintingResultBinding((ConstraintLayout) rootView, clResult,
          binding_icHead, imgCopy, imgM, imgPainting, imgXx, llWait, rlImg, rlMs, tvCc, tvFg,
          tvInput, tvM, tvMyPhoto, tvRestart, tvSave, tvXx);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_my_photo is reported as
    // the app package followed by :id/tv_my_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
