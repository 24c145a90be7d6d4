/*
 * Wraps the views of the activity_video_show layout in one object with a typed final field for
 * each required child. Both inflate overloads inflate the layout unattached and pass it to bind.
 * bind finds each child by id, turns the included header into a LayoutHeadBinding, and throws a
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout and
 * is stored as both rootView and main.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

/**
 * Only bind calls the private constructor, so every field of a built instance holds a view that
 * was found.
 */
public final class ActivityVideoShowBinding implements ViewBinding {
  /**
   * This is the same object as main; it is stored privately so getRoot can return it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * This is a nested binding for the included header layout rather than the header view itself.
   */
  @NonNull
  public final LayoutHeadBinding icHead;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgM;

  @NonNull
  public final ImageView imgXx;

  @NonNull
  public final ImageView ivPlayBtn;

  /**
   * This is the root view cast to ConstraintLayout, not a child lookup, so it cannot be missing.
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
  public final TextView tvRestart;

  @NonNull
  public final TextView tvXx;

  @NonNull
  public final PlayerView videoPlayerView;

  /**
   * bind passes the arguments by position, and several share a type, so the parameter order must
   * match that call exactly.
   */
  private ActivityVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull LayoutHeadBinding icHead,
      @NonNull ImageView imgCopy, @NonNull ImageView imgM, @NonNull ImageView imgXx,
      @NonNull ImageView ivPlayBtn, @NonNull ConstraintLayout main, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlMs, @NonNull TextView tvCc, @NonNull TextView tvFg,
      @NonNull TextView tvInput, @NonNull TextView tvM, @NonNull TextView tvRestart,
      @NonNull TextView tvXx, @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.icHead = icHead;
    this.imgCopy = imgCopy;
    this.imgM = imgM;
    this.imgXx = imgXx;
    this.ivPlayBtn = ivPlayBtn;
    this.main = main;
    this.rlImg = rlImg;
    this.rlMs = rlMs;
    this.tvCc = tvCc;
    this.tvFg = tvFg;
    this.tvInput = tvInput;
    this.tvM = tvM;
    this.tvRestart = tvRestart;
    this.tvXx = tvXx;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, because inflate with attach set to true
    // would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_video_show, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoShowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Each failed lookup leaves its id in id, so the message after the block names the first view
    // that was missing.
    missingId: {
      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.ic_head;
      View icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }
      // This runs only after the null check, so the header binding always wraps a view that was
      // found.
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

      id = R.id.img_xx;
      ImageView imgXx = ViewBindings.findChildViewById(rootView, id);
      if (imgXx == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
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

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_xx;
      TextView tvXx = ViewBindings.findChildViewById(rootView, id);
      if (tvXx == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as main.
      return new ActivityVideoShowBinding((ConstraintLayout) rootView, clResult, binding_icHead,
          imgCopy, imgM, imgXx, ivPlayBtn, main, rlImg, rlMs, tvCc, tvFg, tvInput, tvM, tvRestart,
          tvXx, videoPlayerView);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
