/*
 * Wraps the activity_account_deletion layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id and stops at the first one that is absent, throwing
 * an exception that names it. Otherwise it builds the instance through the private constructor.
 * The root must be a ConstraintLayout, because bind casts it and also stores it as the main field.
 */
package app.garlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import widget.TitleView;

public final class ActivityAccountDeletionBinding implements ViewBinding {
  /**
   * The same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyDeletion;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TitleView layoutToolbar;

  @NonNull
  public final LinearLayout llWarningItems;

  /**
   * Not a looked-up child: bind fills this with the root view itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvWarningTitle;

  private ActivityAccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyDeletion, @NonNull CheckBox cbAgree, @NonNull ImageView ivWarning,
      @NonNull TitleView layoutToolbar, @NonNull LinearLayout llWarningItems,
      @NonNull ConstraintLayout main, @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.btnApplyDeletion = btnApplyDeletion;
    this.cbAgree = cbAgree;
    this.ivWarning = ivWarning;
    this.layoutToolbar = layoutToolbar;
    this.llWarningItems = llWarningItems;
    this.main = main;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params. The
    // addView call below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_account_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDeletionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the missing view's id. For
    // example, if cb_agree is absent, the button is found first, id becomes R.id.cb_agree, and the
    // error names that resource.
    missingId: {
      id = R.id.btn_apply_deletion;
      Button btnApplyDeletion = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDeletion == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      TitleView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llWarningItems;
      LinearLayout llWarningItems = ViewBindings.findChildViewById(rootView, id);
      if (llWarningItems == null) {
        break missingId;
      }

      // A cast, not a search: a root of any other type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvWarningTitle;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      return new ActivityAccountDeletionBinding((ConstraintLayout) rootView, btnApplyDeletion,
          cbAgree, ivWarning, layoutToolbar, llWarningItems, main, tvWarningTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
