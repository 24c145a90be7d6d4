/*
 * Binds the member privileges layout, giving typed access to its toolbar, complaint rows, scroll
 * container and FAQ text views. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then call bind. bind resolves each child in declaration
 * order and either builds the binding with all 14 child views or throws on the first missing one.
 * The root view must be a ConstraintLayout, since it is cast for both main and rootView.
 */
package app.garlenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.garlenor.R;
import widget.TitleView;

public final class ActivityMemberPrivilegesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TitleView is a custom view type, so the view with this id must be that class or a subclass,
   * otherwise the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final TitleView layoutToolbar;

  @NonNull
  public final LinearLayout llAlipayComplaint;

  @NonNull
  public final LinearLayout llBlackcatComplaint;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llConsumerRightsComplaint;

  @NonNull
  public final LinearLayout llWechatComplaint;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than searching for an id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvAdFaq1;

  @NonNull
  public final TextView tvAdFaq2;

  @NonNull
  public final TextView tvAdFaq3;

  @NonNull
  public final TextView tvMemberFaq1;

  @NonNull
  public final TextView tvMemberFaq2;

  @NonNull
  public final TextView tvMemberFaq3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ActivityMemberPrivilegesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView layoutToolbar, @NonNull LinearLayout llAlipayComplaint,
      @NonNull LinearLayout llBlackcatComplaint, @NonNull LinearLayout llComplaint,
      @NonNull LinearLayout llConsumerRightsComplaint, @NonNull LinearLayout llWechatComplaint,
      @NonNull ConstraintLayout main, @NonNull ScrollView scrollView2, @NonNull TextView tvAdFaq1,
      @NonNull TextView tvAdFaq2, @NonNull TextView tvAdFaq3, @NonNull TextView tvMemberFaq1,
      @NonNull TextView tvMemberFaq2, @NonNull TextView tvMemberFaq3) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llAlipayComplaint = llAlipayComplaint;
    this.llBlackcatComplaint = llBlackcatComplaint;
    this.llComplaint = llComplaint;
    this.llConsumerRightsComplaint = llConsumerRightsComplaint;
    this.llWechatComplaint = llWechatComplaint;
    this.main = main;
    this.scrollView2 = scrollView2;
    this.tvAdFaq1 = tvAdFaq1;
    this.tvAdFaq2 = tvAdFaq2;
    this.tvAdFaq3 = tvAdFaq3;
    this.tvMemberFaq1 = tvMemberFaq1;
    this.tvMemberFaq2 = tvMemberFaq2;
    this.tvMemberFaq3 = tvMemberFaq3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater build layout params for the root, while false
    // keeps the return value the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_member_privileges, parent, false);
    // With attachToParent true, a null parent fails at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPrivilegesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named after the break.
    int id;
    // The labeled block is exited only by a failed lookup; a full set of views leaves through the
    // return inside it.
    missingId: {
      id = R.id.layout_toolbar;
      TitleView layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ll_alipay_complaint;
      LinearLayout llAlipayComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llAlipayComplaint == null) {
        break missingId;
      }

      id = R.id.ll_blackcat_complaint;
      LinearLayout llBlackcatComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llBlackcatComplaint == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.ll_consumer_rights_complaint;
      LinearLayout llConsumerRightsComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llConsumerRightsComplaint == null) {
        break missingId;
      }

      id = R.id.ll_wechat_complaint;
      LinearLayout llWechatComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llWechatComplaint == null) {
        break missingId;
      }

      // This step touches no id, so a ClassCastException here, when the root is not a
      // ConstraintLayout, is not reported through the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The scroll view is only located, not configured; its content is whatever the layout places
      // inside it.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_ad_faq_1;
      TextView tvAdFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFaq1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_faq_2;
      TextView tvAdFaq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFaq2 == null) {
        break missingId;
      }

      id = R.id.tv_ad_faq_3;
      TextView tvAdFaq3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFaq3 == null) {
        break missingId;
      }

      id = R.id.tv_member_faq_1;
      TextView tvMemberFaq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFaq1 == null) {
        break missingId;
      }

      id = R.id.tv_member_faq_2;
      TextView tvMemberFaq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFaq2 == null) {
        break missingId;
      }

      id = R.id.tv_member_faq_3;
      TextView tvMemberFaq3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFaq3 == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as main, and both refer to the same
      // view.
      return new ActivityMemberPrivilegesBinding((ConstraintLayout) rootView, layoutToolbar,
          llAlipayComplaint, llBlackcatComplaint, llComplaint, llConsumerRightsComplaint,
          llWechatComplaint, main, scrollView2, tvAdFaq1, tvAdFaq2, tvAdFaq3, tvMemberFaq1,
          tvMemberFaq2, tvMemberFaq3);
    }
    // id still holds the id of the lookup that failed; for example, if tv_member_faq_2 is absent,
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field, so callers never need to
    // null-check the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
