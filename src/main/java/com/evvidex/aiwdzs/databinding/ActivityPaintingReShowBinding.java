/*
 * Binds the views of the activity_painting_re_show layout into typed final fields, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and a root that is
 * already inflated can be passed to bind directly. bind looks up every required child by id in a
 * fixed order and wraps the included header in its own LayoutHeadBinding. It builds the object
 * only after every lookup succeeds, and the first id that is absent is reported by resource name
 * in a NullPointerException. The root must be a ConstraintLayout, because it is cast to one for
 * both the rootView and main fields.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityPaintingReShowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the inflated root here and also as main, so the two fields
   * hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * Holds a LayoutHeadBinding built from the view found under ic_head, not the raw view, so the
   * header's children are reached through that binding.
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
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout main;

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
  public final TextView tvRecreate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvXx;

  /**
   * Private, so instances come only from bind, which has found every view before calling it.
   */
  private ActivityPaintingReShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull LayoutHeadBinding icHead,
      @NonNull ImageView imgCopy, @NonNull ImageView imgM, @NonNull ImageView imgPainting,
      @NonNull ImageView imgXx, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlMs, @NonNull TextView tvCc, @NonNull TextView tvFg,
      @NonNull TextView tvInput, @NonNull TextView tvM, @NonNull TextView tvRecreate,
      @NonNull TextView tvSave, @NonNull TextView tvXx) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.icHead = icHead;
    this.imgCopy = imgCopy;
    this.imgM = imgM;
    this.imgPainting = imgPainting;
    this.imgXx = imgXx;
    this.main = main;
    this.rlImg = rlImg;
    this.rlMs = rlMs;
    this.tvCc = tvCc;
    this.tvFg = tvFg;
    this.tvInput = tvInput;
    this.tvM = tvM;
    this.tvRecreate = tvRecreate;
    this.tvSave = tvSave;
    this.tvXx = tvXx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingReShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingReShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when attachToParent is true; the parent only supplies
    // layout params, and the add happens below, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_painting_re_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingReShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves the block and skips the return, with id still holding the lookup that
    // failed. Lookups run in the order written, so if both img_copy and tv_save are missing, the
    // error names img_copy.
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

      // Takes no lookup and leaves id unchanged; a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tv_recreate;
      TextView tvRecreate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecreate == null) {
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

      // Reached only when every lookup found its view.
      return new ActivityPaintingReShowBinding((ConstraintLayout) rootView, clResult,
          binding_icHead, imgCopy, imgM, imgPainting, imgXx, main, rlImg, rlMs, tvCc, tvFg,
          tvInput, tvM, tvRecreate, tvSave, tvXx);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_save is reported as the
    // app package followed by :id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
