/*
 * Binds the views of the tab4_fragment_mine_revi layout to typed fields so callers can reach them
 * without their own id lookups. Callers use one of the two inflate methods, or call bind on a view
 * that is already inflated. Both inflate paths end in bind, which finds every child by id and
 * hands them all to the private constructor. Lookups happen once, in bind: the fields are final
 * and are never refreshed afterward.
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

/**
 * Each public field is a child of the root, found by id in bind and typed to match the layout.
 * None can be null after construction, because bind will not build the object if any lookup fails.
 */
public final class Tab4FragmentMineReviBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding contract method; it is the same view
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAvatar;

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
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so an instance can only come from bind, which has already found every argument and
   * checked it for null.
   */
  private Tab4FragmentMineReviBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAvatar, @NonNull ImageView imgAvatar, @NonNull ImageView imgContact,
      @NonNull ImageView imgManager, @NonNull ImageView imgOpinion, @NonNull ImageView imgPrivacy,
      @NonNull ImageView imgPut, @NonNull ImageView imgVersion, @NonNull LinearLayout llCreation,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llMine, @NonNull LinearLayout llPainting,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlManager, @NonNull RelativeLayout rlOpinion,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlPut,
      @NonNull RelativeLayout rlVersion, @NonNull TextView tvUser, @NonNull TextView tvUserName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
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
    this.rlVersion = rlVersion;
    this.tvUser = tvUser;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the top of the inflated tree, the view a host attaches or displays; every child field
   * lives beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tab4FragmentMineReviBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root element are not resolved
    // against any container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tab4FragmentMineReviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so the root's layout
    // parameters can be generated from it. It then adds the view by hand when asked. Attaching
    // inside inflate would return the parent instead of the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.tab4_fragment_mine_revi, parent, false);
    // When attachToParent is true and parent is null, parent.addView throws NullPointerException,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tab4FragmentMineReviBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block gives all the straight-line lookups one shared failure exit. A full pass
    // returns from inside the block, so reaching the code after it means id holds the lookup that
    // failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names only the
      // first, cv_avatar before img_avatar and so on.
      id = R.id.cv_avatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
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

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException, after every child lookup has succeeded.
      return new Tab4FragmentMineReviBinding((ConstraintLayout) rootView, cvAvatar, imgAvatar,
          imgContact, imgManager, imgOpinion, imgPrivacy, imgPut, imgVersion, llCreation, llLogin,
          llMine, llPainting, llVideo, rlContact, rlManager, rlOpinion, rlPrivacy, rlPut,
          rlVersion, tvUser, tvUserName, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view, for example one ending in id/tv_version when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
