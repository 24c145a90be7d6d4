/*
 * Binds the activity_complaints layout into typed fields: a toolbar, five divider views, two Layer
 * helpers, two EditTexts, eight TextViews and a submit button. Both inflate paths end in bind,
 * which resolves every required view by id in a fixed order. It fails on the first view not found
 * and reports that view's resource name in a NullPointerException. The root view serves as both
 * the private root and the public main field, so it must be a ConstraintLayout. After a successful
 * bind every field is non-null and is never reassigned.
 */
package app.garlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garlenor.R;
import widget.TitleView;

public final class ActivityComplaintsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Declared as plain View, so whatever widget type sits under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final Layer layer;

  @NonNull
  public final Layer layer2;

  @NonNull
  public final TitleView layoutToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvComplaintRequest;

  @NonNull
  public final TextView tvComplaintRequestLabel;

  @NonNull
  public final TextView tvComplaintType;

  @NonNull
  public final TextView tvComplaintTypeLabel;

  @NonNull
  public final TextView tvDetailLabel;

  @NonNull
  public final TextView tvExpectedTime;

  @NonNull
  public final TextView tvExpectedTimeLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument meets its non-null
   * annotation.
   */
  private ActivityComplaintsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull EditText etAmount, @NonNull EditText etDetail,
      @NonNull Layer layer, @NonNull Layer layer2, @NonNull TitleView layoutToolbar,
      @NonNull ConstraintLayout main, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvComplaintRequest, @NonNull TextView tvComplaintRequestLabel,
      @NonNull TextView tvComplaintType, @NonNull TextView tvComplaintTypeLabel,
      @NonNull TextView tvDetailLabel, @NonNull TextView tvExpectedTime,
      @NonNull TextView tvExpectedTimeLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.etAmount = etAmount;
    this.etDetail = etDetail;
    this.layer = layer;
    this.layer2 = layer2;
    this.layoutToolbar = layoutToolbar;
    this.main = main;
    this.tvAmountLabel = tvAmountLabel;
    this.tvComplaintRequest = tvComplaintRequest;
    this.tvComplaintRequestLabel = tvComplaintRequestLabel;
    this.tvComplaintType = tvComplaintType;
    this.tvComplaintTypeLabel = tvComplaintTypeLabel;
    this.tvDetailLabel = tvDetailLabel;
    this.tvExpectedTime = tvExpectedTime;
    this.tvExpectedTimeLabel = tvExpectedTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only informs the root's layout params, and the
    // explicit addView below does the attaching. Because of that, parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to that view's id, skipping the
    // return and reaching the throw below. Across the 19 lookups, the order decides only which
    // missing id is reported. For example, if both et_amount and tv_detail_label were absent,
    // et_amount is reported because it is checked first.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // For these EditText targets, a view of another type under this id fails with
      // ClassCastException at the assignment rather than breaking out.
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layer2;
      Layer layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      TitleView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The root is reused, not searched for. This cast sits between lookups, so a wrong root type
      // throws before any of the text views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_complaint_request;
      TextView tvComplaintRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintRequest == null) {
        break missingId;
      }

      id = R.id.tv_complaint_request_label;
      TextView tvComplaintRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintRequestLabel == null) {
        break missingId;
      }

      id = R.id.tv_complaint_type;
      TextView tvComplaintType = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintType == null) {
        break missingId;
      }

      id = R.id.tv_complaint_type_label;
      TextView tvComplaintTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_detail_label;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_expected_time;
      TextView tvExpectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedTime == null) {
        break missingId;
      }

      id = R.id.tv_expected_time_label;
      TextView tvExpectedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedTimeLabel == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as main.
      return new ActivityComplaintsBinding((ConstraintLayout) rootView, btnSubmit, divider,
          divider1, divider2, divider3, divider4, etAmount, etDetail, layer, layer2, layoutToolbar,
          main, tvAmountLabel, tvComplaintRequest, tvComplaintRequestLabel, tvComplaintType,
          tvComplaintTypeLabel, tvDetailLabel, tvExpectedTime, tvExpectedTimeLabel);
    }
    // Converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
