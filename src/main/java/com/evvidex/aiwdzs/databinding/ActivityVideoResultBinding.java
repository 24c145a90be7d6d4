/*
 * Wraps the views of the activity_video_result layout in one object whose typed fields point at
 * the layout's child views. Both inflate overloads end in bind, which looks up every required
 * child by id under the root, wraps the included header in its own LayoutHeadBinding, and builds
 * the instance only once all lookups succeed. If any view is missing, bind throws a
 * NullPointerException that names the resource. The root must be a ConstraintLayout, and it is
 * held twice: as rootView and as main.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

/**
 * Instances come only from bind through the private constructor, so once a binding exists every
 * public field holds the view found at bind time.
 */
public final class ActivityVideoResultBinding implements ViewBinding {
  /**
   * This is the same object as main; it is kept as a private field so getRoot can return it
   * already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * This holds a nested binding around the included header view, not the view itself; the header's
   * own children are reached through it.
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

  @NonNull
  public final LinearLayout llWait;

  /**
   * This is the root view itself, cast in bind rather than looked up, so it can never trigger the
   * missing-view error.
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
  public final TextView tvMyVideo;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvXx;

  @NonNull
  public final PlayerView videoPlayerView;

  /**
   * The call in bind passes the arguments by position, and many share a type, so reordering two
   * TextView parameters here would still compile but would swap the fields.
   */
  private ActivityVideoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull LayoutHeadBinding icHead,
      @NonNull ImageView imgCopy, @NonNull ImageView imgM, @NonNull ImageView imgXx,
      @NonNull ImageView ivPlayBtn, @NonNull LinearLayout llWait, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlMs, @NonNull TextView tvCc,
      @NonNull TextView tvFg, @NonNull TextView tvInput, @NonNull TextView tvM,
      @NonNull TextView tvMyVideo, @NonNull TextView tvRestart, @NonNull TextView tvSave,
      @NonNull TextView tvXx, @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.icHead = icHead;
    this.imgCopy = imgCopy;
    this.imgM = imgM;
    this.imgXx = imgXx;
    this.ivPlayBtn = ivPlayBtn;
    this.llWait = llWait;
    this.main = main;
    this.rlImg = rlImg;
    this.rlMs = rlMs;
    this.tvCc = tvCc;
    this.tvFg = tvFg;
    this.tvInput = tvInput;
    this.tvM = tvM;
    this.tvMyVideo = tvMyVideo;
    this.tvRestart = tvRestart;
    this.tvSave = tvSave;
    this.tvXx = tvXx;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout params and is not
    // attached; the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, because inflate with
    // attach set to true returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_video_result, parent, false);
    // Passing true for attachToParent requires a non-null parent; with null, addView is called on
    // null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // After a break, id still holds the id that was just tried, which is the one the error message
    // below reports.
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
      // The null check above runs first, so the header binding is built only from a view that was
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

      id = R.id.ll_wait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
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

      id = R.id.tv_my_video;
      TextView tvMyVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideo == null) {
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

      id = R.id.videoPlayerView;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public main field.
      return new ActivityVideoResultBinding((ConstraintLayout) rootView, clResult, binding_icHead,
          imgCopy, imgM, imgXx, ivPlayBtn, llWait, main, rlImg, rlMs, tvCc, tvFg, tvInput, tvM,
          tvMyVideo, tvRestart, tvSave, tvXx, videoPlayerView);
    }
    // getResourceName turns the numeric id into the readable package:type/entry name, so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
