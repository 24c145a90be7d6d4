/*
 * Binds the fragment_mine layout, pairing its ConstraintLayout root with thirty-one required
 * descendant views: one CardView, eight ImageViews, five LinearLayouts, nine RelativeLayouts, one
 * ShimmerLayout and seven TextViews. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up each ID in the same order the fields are declared and passes the results to
 * the private constructor. A single missing view stops the lookups and raises an exception naming
 * that ID, so a partly bound object is never returned. Once built, the references are final and
 * point into one view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The ViewBinding interface sees the root as a View,
   * while callers of this class still get the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CardView comes from androidx.cardview. Its ID is checked first, so a layout that lacks every
   * ID reports cv_avatar.
   */
  @NonNull
  public final CardView cvAvatar;

  /**
   * Eight ImageView fields follow. bind's constructor call lists its arguments in this declaration
   * order, and because many share a type, a swapped pair would still compile but bind views to the
   * wrong fields.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgManager;

  @NonNull
  public final ImageView imgOpinion;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgPut;

  @NonNull
  public final ImageView imgVersion;

  /**
   * Five LinearLayout references, each resolved in bind by the ll_ ID that matches its name.
   */
  @NonNull
  public final LinearLayout llCreation;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final LinearLayout llPainting;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Nine RelativeLayout references, the largest group. Each must be present in the layout, or bind
   * throws before any field is set.
   */
  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlManager;

  @NonNull
  public final RelativeLayout rlOpinion;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlPut;

  @NonNull
  public final RelativeLayout rlSale;

  @NonNull
  public final RelativeLayout rlVTop;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlVip;

  /**
   * Resolved from R.id.shimm, an ID distinct from the R.id.shimmer used by the home binding.
   */
  @NonNull
  public final ShimmerLayout shimm;

  /**
   * Seven TextView references. Because they are final fields, they are updated through the view
   * objects, not by reassignment.
   */
  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVipAfter;

  @NonNull
  public final TextView tvVipBefore;

  /**
   * Thirty-two parameters: the root first, then the thirty-one views in declaration order. The
   * constructor is private, so only bind can supply them.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAvatar,
      @NonNull ImageView img1, @NonNull ImageView imgAvatar, @NonNull ImageView imgContact,
      @NonNull ImageView imgManager, @NonNull ImageView imgOpinion, @NonNull ImageView imgPrivacy,
      @NonNull ImageView imgPut, @NonNull ImageView imgVersion, @NonNull LinearLayout llCreation,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llMine, @NonNull LinearLayout llPainting,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlManager, @NonNull RelativeLayout rlOpinion,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlPut,
      @NonNull RelativeLayout rlSale, @NonNull RelativeLayout rlVTop,
      @NonNull RelativeLayout rlVersion, @NonNull RelativeLayout rlVip, @NonNull ShimmerLayout shimm,
      @NonNull TextView tvLimit, @NonNull TextView tvLogin, @NonNull TextView tvUser,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvVipAfter,
      @NonNull TextView tvVipBefore) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.img1 = img1;
    this.imgAvatar = imgAvatar;
    this.imgContact = imgContact;
    this.imgManager = imgManager;
    this.imgOpinion = imgOpinion;
    this.imgPrivacy = imgPrivacy;
    this.imgPut = imgPut;
    this.imgVersion = imgVersion;
    this.llCreation = llCreation;
    this.llLogin = llLogin;
    this.llMine = llMine;
    this.llPainting = llPainting;
    this.llVideo = llVideo;
    this.rlContact = rlContact;
    this.rlManager = rlManager;
    this.rlOpinion = rlOpinion;
    this.rlPrivacy = rlPrivacy;
    this.rlPut = rlPut;
    this.rlSale = rlSale;
    this.rlVTop = rlVTop;
    this.rlVersion = rlVersion;
    this.rlVip = rlVip;
    this.shimm = shimm;
    this.tvLimit = tvLimit;
    this.tvLogin = tvLogin;
    this.tvUser = tvUser;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVipAfter = tvVipAfter;
    this.tvVipBefore = tvVipBefore;
  }

  /**
   * Covariant override: the interface declares View, and this returns the narrower
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create layout parameters that fit it. attachToRoot false
    // keeps the return value as the inflated view rather than parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching here instead of during inflation keeps root as the layout view handed to bind. A
    // null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Control leaves this block early, by break, at the first null lookup. With every ID present,
    // all thirty-one lookups run, and the return below exits the method before the throw is
    // reached.
    missingId: {
      // Lookup order matches field order and decides which ID is reported when several are
      // missing.
      id = R.id.cv_avatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_contact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.img_manager;
      ImageView imgManager = ViewBindings.findChildViewById(rootView, id);
      if (imgManager == null) {
        break missingId;
      }

      id = R.id.img_opinion;
      ImageView imgOpinion = ViewBindings.findChildViewById(rootView, id);
      if (imgOpinion == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.img_put;
      ImageView imgPut = ViewBindings.findChildViewById(rootView, id);
      if (imgPut == null) {
        break missingId;
      }

      id = R.id.img_version;
      ImageView imgVersion = ViewBindings.findChildViewById(rootView, id);
      if (imgVersion == null) {
        break missingId;
      }

      id = R.id.ll_creation;
      LinearLayout llCreation = ViewBindings.findChildViewById(rootView, id);
      if (llCreation == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.ll_painting;
      LinearLayout llPainting = ViewBindings.findChildViewById(rootView, id);
      if (llPainting == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = ViewBindings.findChildViewById(rootView, id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_manager;
      RelativeLayout rlManager = ViewBindings.findChildViewById(rootView, id);
      if (rlManager == null) {
        break missingId;
      }

      id = R.id.rl_opinion;
      RelativeLayout rlOpinion = ViewBindings.findChildViewById(rootView, id);
      if (rlOpinion == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_put;
      RelativeLayout rlPut = ViewBindings.findChildViewById(rootView, id);
      if (rlPut == null) {
        break missingId;
      }

      id = R.id.rl_sale;
      RelativeLayout rlSale = ViewBindings.findChildViewById(rootView, id);
      if (rlSale == null) {
        break missingId;
      }

      id = R.id.rl_v_top;
      RelativeLayout rlVTop = ViewBindings.findChildViewById(rootView, id);
      if (rlVTop == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      // ShimmerLayout is a library type, but the generic return of findChildViewById lets it be
      // assigned without a cast.
      id = R.id.shimm;
      ShimmerLayout shimm = ViewBindings.findChildViewById(rootView, id);
      if (shimm == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vip_after;
      TextView tvVipAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAfter == null) {
        break missingId;
      }

      // Last lookup. If it fails, id still equals R.id.tv_vip_before when the block is left, and
      // that name appears in the message.
      id = R.id.tv_vip_before;
      TextView tvVipBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBefore == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if bind is handed a
      // view of another type.
      return new FragmentMineBinding((ConstraintLayout) rootView, cvAvatar, img1, imgAvatar,
          imgContact, imgManager, imgOpinion, imgPrivacy, imgPut, imgVersion, llCreation, llLogin,
          llMine, llPainting, llVideo, rlContact, rlManager, rlOpinion, rlPrivacy, rlPut, rlSale,
          rlVTop, rlVersion, rlVip, shimm, tvLimit, tvLogin, tvUser, tvUserName, tvVersion,
          tvVipAfter, tvVipBefore);
    }
    // id holds the ID of the failed lookup. getResourceName turns it into package:type/entry form,
    // so the message names the layout ID instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException carrying the resolved name, so the failure points to the
    // layout ID that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
