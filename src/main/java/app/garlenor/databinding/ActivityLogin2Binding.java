/*
 * Binds the activity_login_2 layout into typed fields: two LinearLayouts, an agreement check box,
 * two images and four text views. inflate builds the view tree without attaching it, optionally
 * adds it to the parent afterwards, then hands the root to bind. bind looks up each required child
 * by id in order, and the first one not found raises a NullPointerException that names its
 * resource. The root itself serves as the container field.
 */
package app.garlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garlenor.R;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view under this id must be a LinearLayout or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnQq;

  @NonNull
  public final LinearLayout btnWx;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Not a child: bind assigns the root here, so container and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityLogin2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnQq,
      @NonNull LinearLayout btnWx, @NonNull CheckBox cbAgreement,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose,
      @NonNull ImageView ivProductLogo, @NonNull TextView tvAnd,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvProductName,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnQq = btnQq;
    this.btnWx = btnWx;
    this.cbAgreement = cbAgreement;
    this.container = container;
    this.ivClose = ivClose;
    this.ivProductLogo = ivProductLogo;
    this.tvAnd = tvAnd;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProductName = tvProductName;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens through addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so a break carries the failed id. For example, if ivClose
    // and ivProductLogo are found but tvAnd is missing, id is left as R.id.tvAnd.
    missingId: {
      id = R.id.btnQq;
      LinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btnWx;
      LinearLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // This cast runs before ivClose is looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException even when all children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProductLogo;
      ImageView ivProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // All nine looked-up views and the root are non-null here; the root fills both rootView and
      // container.
      return new ActivityLogin2Binding((ConstraintLayout) rootView, btnQq, btnWx, cbAgreement,
          container, ivClose, ivProductLogo, tvAnd, tvPrivacyPolicy, tvProductName,
          tvUserAgreement);
    }
    // Resolves the id to its resource name for the error; getResourceName itself throws if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
