/*
 * Binds the FAQ detail layout: the inflate overloads build the view tree and pass its root to
 * bind, which looks up each required child by id. Any child that is absent stops binding with a
 * NullPointerException naming that id. The root must be a ConstraintLayout because it is cast both
 * for main and for the constructor's root argument.
 */
package app.garlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garlenor.R;
import widget.TitleView;

public final class ActivityMemberFaqDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TitleView layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView tvFooter;

  @NonNull
  public final TextView tvTitle;

  private ActivityMemberFaqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TitleView layoutToolbar, @NonNull ConstraintLayout main, @NonNull TextView tvContent,
      @NonNull ImageView tvFooter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.tvContent = tvContent;
    this.tvFooter = tvFooter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching, when asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberFaqDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named after the break.
    int id;
    // Lookups run in field order, so when several views are missing only the first, starting from
    // img, is reported.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TitleView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // main is the root itself, taken by a cast because the child lookup never returns the root;
      // it is the same object getRoot returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      ImageView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMemberFaqDetailBinding((ConstraintLayout) rootView, img, layoutToolbar,
          main, tvContent, tvFooter, tvTitle);
    }
    // id names whichever lookup failed last; for example, a missing tv_content leaves id at
    // R.id.tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
