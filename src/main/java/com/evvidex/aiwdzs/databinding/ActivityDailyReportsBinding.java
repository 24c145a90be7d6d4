/*
 * Wraps the views of the activity_daily_reports layout in one immutable object holding the root
 * and 13 public fields. inflate creates the layout and passes its root to bind. bind searches 12
 * child IDs in alphabetical order, makes a LayoutHeadBinding from ic_head, and casts the root for
 * main. If any lookup returns null, bind throws, so a returned binding has no null field.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

public final class ActivityDailyReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etJg;

  /**
   * Declared as LinearLayout, unlike etJg, etNr and etZy, so EditText methods are not available on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout etLx;

  @NonNull
  public final EditText etNr;

  @NonNull
  public final EditText etZy;

  /**
   * The nested binding built from the ic_head child, not the child view itself.
   */
  @NonNull
  public final LayoutHeadBinding icHead;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvJg;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvNr;

  @NonNull
  public final TextView tvTypeRb;

  @NonNull
  public final TextView tvTypeZb;

  @NonNull
  public final TextView tvZy;

  /**
   * Argument order must match the call at the end of bind: three EditText parameters and five
   * TextView parameters sit side by side, and a swap among them would still compile.
   */
  private ActivityDailyReportsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etJg,
      @NonNull LinearLayout etLx, @NonNull EditText etNr, @NonNull EditText etZy,
      @NonNull LayoutHeadBinding icHead, @NonNull ImageView ivGet, @NonNull ConstraintLayout main,
      @NonNull TextView tvJg, @NonNull TextView tvLx, @NonNull TextView tvNr,
      @NonNull TextView tvTypeRb, @NonNull TextView tvTypeZb, @NonNull TextView tvZy) {
    this.rootView = rootView;
    this.etJg = etJg;
    this.etLx = etLx;
    this.etNr = etNr;
    this.etZy = etZy;
    this.icHead = icHead;
    this.ivGet = ivGet;
    this.main = main;
    this.tvJg = tvJg;
    this.tvLx = tvLx;
    this.tvNr = tvNr;
    this.tvTypeRb = tvTypeRb;
    this.tvTypeZb = tvTypeZb;
    this.tvZy = tvZy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and bind
    // receives the view it can cast.
    View root = inflater.inflate(R.layout.activity_daily_reports, parent, false);
    // parent must be non-null when attachToParent is true. The view is added before bind runs and
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyReportsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups follow alphabetical ID order, so with et_nr and tv_zy both absent, et_nr is the one
    // reported.
    missingId: {
      id = R.id.et_jg;
      EditText etJg = ViewBindings.findChildViewById(rootView, id);
      if (etJg == null) {
        break missingId;
      }

      id = R.id.et_lx;
      LinearLayout etLx = ViewBindings.findChildViewById(rootView, id);
      if (etLx == null) {
        break missingId;
      }

      id = R.id.et_nr;
      EditText etNr = ViewBindings.findChildViewById(rootView, id);
      if (etNr == null) {
        break missingId;
      }

      id = R.id.et_zy;
      EditText etZy = ViewBindings.findChildViewById(rootView, id);
      if (etZy == null) {
        break missingId;
      }

      id = R.id.ic_head;
      View icHead = ViewBindings.findChildViewById(rootView, id);
      if (icHead == null) {
        break missingId;
      }
      // The header is bound as soon as ic_head is found, before iv_get and the tv_ lookups.
      LayoutHeadBinding binding_icHead = LayoutHeadBinding.bind(icHead);

      id = R.id.iv_get;
      ImageView ivGet = ViewBindings.findChildViewById(rootView, id);
      if (ivGet == null) {
        break missingId;
      }

      // The root is cast rather than searched, so main equals rootView and never sets id; a root
      // of another class throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_jg;
      TextView tvJg = ViewBindings.findChildViewById(rootView, id);
      if (tvJg == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_nr;
      TextView tvNr = ViewBindings.findChildViewById(rootView, id);
      if (tvNr == null) {
        break missingId;
      }

      id = R.id.tv_type_rb;
      TextView tvTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRb == null) {
        break missingId;
      }

      id = R.id.tv_type_zb;
      TextView tvTypeZb = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeZb == null) {
        break missingId;
      }

      id = R.id.tv_zy;
      TextView tvZy = ViewBindings.findChildViewById(rootView, id);
      if (tvZy == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeeded, so every constructor argument is non-null.
      return new ActivityDailyReportsBinding((ConstraintLayout) rootView, etJg, etLx, etNr, etZy,
          binding_icHead, ivGet, main, tvJg, tvLx, tvNr, tvTypeRb, tvTypeZb, tvZy);
    }
    // Converts the int ID held in id into its resource name, so the message names the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout mismatch surfaces as a NullPointerException, so a caller catching that type also
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
