/*
 * Gives typed access to the views of the activity_vip_manager layout. Both inflate methods end in
 * bind, and a caller can also pass an inflated root straight to bind. bind finds three required
 * children by id and builds an immutable binding, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.garlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garlenor.R;

import widget.TitleView;

public final class ActivityVipManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutRegisterAccount;

  @NonNull
  public final TitleView layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  private ActivityVipManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutRegisterAccount,
      @NonNull TitleView layoutToolbar, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.layoutLogout = layoutLogout;
    this.layoutRegisterAccount = layoutRegisterAccount;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup in progress, so after a break it names the missing view; lookups
    // run in field order, so the first absent child is the one reported.
    missingId: {
      id = R.id.layoutLogout;
      LinearLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutRegisterAccount;
      LinearLayout layoutRegisterAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterAccount == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      TitleView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // main is the root itself, not a child; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityVipManagerBinding((ConstraintLayout) rootView, layoutLogout,
          layoutRegisterAccount, layoutToolbar, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
