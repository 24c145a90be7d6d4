/*
 * Wraps the views of the login layout in one object so callers reach each child through a typed
 * field instead of repeated id lookups. Both inflate overloads end in bind, which looks up every
 * required child under the root in a fixed order and calls the private constructor only once all
 * of them are found. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id, and no partially filled instance is created. The root must be a
 * ConstraintLayout, since it is cast to that type both for container and for the constructor's
 * root argument.
 */
package app.garlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garlenor.R;
import widget.TitleView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, handed out by getRoot; the same object is also stored in the
   * public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLoginGroupBottom;

  @NonNull
  public final Button btnCodeLogin;

  @NonNull
  public final Button btnFast;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWx;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout clAgreement;

  /**
   * Not a separate child: bind fills it by casting the root, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final RelativeLayout groupLoginFast;

  @NonNull
  public final RelativeLayout groupLoginPhoneCode;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final ImageView ivProductLogo;

  @NonNull
  public final ImageView ivVerifyIcon;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final RelativeLayout rlPhonrnus;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescLogin;

  @NonNull
  public final TextView tvDescc;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so bind is the only caller, and it calls only after every lookup has returned a view;
   * every field is therefore non-null for the life of the binding.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLoginGroupBottom, @NonNull Button btnCodeLogin,
      @NonNull Button btnFast, @NonNull ImageView btnQq, @NonNull ImageView btnWx,
      @NonNull CheckBox cbAgreement, @NonNull LinearLayout clAgreement,
      @NonNull ConstraintLayout container, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull RelativeLayout groupLoginFast,
      @NonNull RelativeLayout groupLoginPhoneCode, @NonNull ImageView ivPhoneIcon,
      @NonNull ImageView ivProductLogo, @NonNull ImageView ivVerifyIcon,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llVerifyCode, @NonNull RelativeLayout rlPhonrnus,
      @NonNull TitleView title, @NonNull TextView tvAnd, @NonNull TextView tvChange,
      @NonNull TextView tvCountryCode, @NonNull TextView tvDesc, @NonNull TextView tvDescLogin,
      @NonNull TextView tvDescc, @NonNull TextView tvPhoneNumber, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvResend, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.barrierLoginGroupBottom = barrierLoginGroupBottom;
    this.btnCodeLogin = btnCodeLogin;
    this.btnFast = btnFast;
    this.btnQq = btnQq;
    this.btnWx = btnWx;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.container = container;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.groupLoginFast = groupLoginFast;
    this.groupLoginPhoneCode = groupLoginPhoneCode;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivProductLogo = ivProductLogo;
    this.ivVerifyIcon = ivVerifyIcon;
    this.llLogin = llLogin;
    this.llPhone = llPhone;
    this.llVerifyCode = llVerifyCode;
    this.rlPhonrnus = rlPhonrnus;
    this.title = title;
    this.tvAnd = tvAnd;
    this.tvChange = tvChange;
    this.tvCountryCode = tvCountryCode;
    this.tvDesc = tvDesc;
    this.tvDescLogin = tvDescLogin;
    this.tvDescc = tvDescc;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvResend = tvResend;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater even when attachToParent is false, so the root's
   * layout attributes can be turned into layout params for that parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because inflating with attach set to true returns the parent
    // rather than the new layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // A failed lookup in bind throws after the view may already have been added to parent, so the
    // parent can be left holding the inflated view.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, for example one produced elsewhere, and
   * resolves children in the same order the fields are declared.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named after the break.
    int id;
    // The block is left only through a break on a failed lookup; when every lookup succeeds, the
    // return inside it ends the method before the code after the block runs.
    missingId: {
      id = R.id.barrier_login_group_bottom;
      // The lookup searches the descendants of rootView and returns null when no view has the id;
      // the result is cast to the variable's declared type, so a view of another type under that
      // id throws ClassCastException rather than returning null.
      Barrier barrierLoginGroupBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierLoginGroupBottom == null) {
        break missingId;
      }

      id = R.id.btn_code_login;
      Button btnCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeLogin == null) {
        break missingId;
      }

      id = R.id.btn_fast;
      Button btnFast = ViewBindings.findChildViewById(rootView, id);
      if (btnFast == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ImageView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      ImageView btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      LinearLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      // The root cannot be found by id this way because the lookup only searches below it, so it
      // is cast directly; this step leaves id unchanged, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.group_login_fast;
      RelativeLayout groupLoginFast = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginFast == null) {
        break missingId;
      }

      id = R.id.group_login_phone_code;
      RelativeLayout groupLoginPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginPhoneCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView ivProductLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProductLogo == null) {
        break missingId;
      }

      id = R.id.iv_verify_icon;
      ImageView ivVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyIcon == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.rl_phonrnus;
      RelativeLayout rlPhonrnus = ViewBindings.findChildViewById(rootView, id);
      if (rlPhonrnus == null) {
        break missingId;
      }

      // TitleView is a custom view, so the view with this id in the layout must be that class or a
      // subclass for the typed assignment to succeed.
      id = R.id.title;
      TitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_login;
      TextView tvDescLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLogin == null) {
        break missingId;
      }

      id = R.id.tv_descc;
      TextView tvDescc = ViewBindings.findChildViewById(rootView, id);
      if (tvDescc == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all 29 lookups and the cast have succeeded; the root is passed twice,
      // once as rootView and once as container.
      return new ActivityLoginBinding((ConstraintLayout) rootView, barrierLoginGroupBottom,
          btnCodeLogin, btnFast, btnQq, btnWx, cbAgreement, clAgreement, container, etPhone,
          etVerifyCode, groupLoginFast, groupLoginPhoneCode, ivPhoneIcon, ivProductLogo,
          ivVerifyIcon, llLogin, llPhone, llVerifyCode, rlPhonrnus, title, tvAnd, tvChange,
          tvCountryCode, tvDesc, tvDescLogin, tvDescc, tvPhoneNumber, tvPrivacyPolicy, tvResend,
          tvUserAgreement);
    }
    // Since id is overwritten before each lookup, it still holds the failed one here; for example,
    // if the resend text is absent, id is R.id.tv_resend and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
