/*
 * Gives typed access to the activity_video_re_show layout: a nested header binding, a media3
 * PlayerView, and a set of ImageViews, TextViews, RelativeLayouts and an inner ConstraintLayout.
 * Both inflate overloads build the tree and call bind, which looks up sixteen children by id in a
 * fixed order and throws at the first one missing. The root itself is stored twice, as rootView
 * and as main. This class only locates the views; it attaches no player and sets no listeners.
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

public final class ActivityVideoReShowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id under the root, unlike main, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout clResult;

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
     * Not looked up by id: bind casts the root itself into this field, so main and rootView are
     * the same object.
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
    public final TextView tvSave;

    @NonNull
    public final TextView tvXx;

    /**
     * The PlayerView from the layout; nothing in this class assigns it a player.
     */
    @NonNull
    public final PlayerView videoPlayerView;

    /**
     * Eighteen parameters, among them four ImageViews and seven TextViews, so arguments in the
     * wrong order still compile but fill the wrong fields. Keep this list in step with the call at
     * the end of bind.
     */
    private ActivityVideoReShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clResult, @NonNull LayoutHeadBinding icHead,
            @NonNull ImageView imgCopy, @NonNull ImageView imgM, @NonNull ImageView imgXx,
            @NonNull ImageView ivPlayBtn, @NonNull ConstraintLayout main,
            @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlMs, @NonNull TextView tvCc,
            @NonNull TextView tvFg, @NonNull TextView tvInput, @NonNull TextView tvM,
            @NonNull TextView tvRestart, @NonNull TextView tvSave, @NonNull TextView tvXx,
            @NonNull PlayerView videoPlayerView) {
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
    public static ActivityVideoReShowBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoReShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true the root is added below, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_video_re_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoReShowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookup order decides which id the error reports when several are missing: cl_result
            // comes first and video_player_view last.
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
            // Bound only after ic_head is found, so a missing header stops bind before
            // LayoutHeadBinding.bind runs.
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

            // The root is cast here, after the first six lookups. If the root is of another type
            // and one of those six views is absent, the missing-view error wins; if all six are
            // present, ClassCastException is thrown here.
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

            id = R.id.video_player_view;
            // A view under this id that is not a PlayerView fails with ClassCastException, since
            // the generic lookup is cast to the variable's type.
            PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held in main.
            return new ActivityVideoReShowBinding((ConstraintLayout) rootView, clResult,
                    binding_icHead, imgCopy, imgM, imgXx, ivPlayBtn, main, rlImg, rlMs, tvCc, tvFg,
                    tvInput, tvM, tvRestart, tvSave, tvXx, videoPlayerView);
        }
        // getResourceName returns the package:type/entry form. A missing tv_save, for example,
        // yields "com.evvidex.aiwdzs:id/tv_save" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause
        // and get a runtime failure instead of a holder with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
