/*
 * Holds typed, non-null references to thirteen views inside the fragment_home layout, plus its
 * root, so callers avoid repeated findViewById calls. Both inflate overloads inflate the layout
 * and pass the result to bind. Callers that already hold an inflated view can call bind directly.
 * bind resolves each required ID in a fixed order and constructs the object only when all are
 * found; otherwise it throws with the name of the first missing ID. All fields are final, so one
 * instance stays tied to one inflated view tree.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvidex.aiwdzs.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput0;

  @NonNull
  public final ImageView imgClean;

  @NonNull
  public final ImageView imgDeep;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLwss;

  @NonNull
  public final LinearLayout llSdsk;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final NestedScrollView scrollBottom;

  /**
   * ShimmerLayout comes from the io.supercharge shimmerlayout library and is looked up the same
   * way as the platform views.
   */
  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput0,
      @NonNull ImageView imgClean, @NonNull ImageView imgDeep, @NonNull ImageView imgSend,
      @NonNull ImageView imgVip, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLwss,
      @NonNull LinearLayout llSdsk, @NonNull RelativeLayout rlSend, @NonNull RecyclerView rvChat,
      @NonNull NestedScrollView scrollBottom, @NonNull ShimmerLayout shimmer,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.etInput0 = etInput0;
    this.imgClean = imgClean;
    this.imgDeep = imgDeep;
    this.imgSend = imgSend;
    this.imgVip = imgVip;
    this.llBottom = llBottom;
    this.llLwss = llLwss;
    this.llSdsk = llSdsk;
    this.rlSend = rlSend;
    this.rvChat = rvChat;
    this.scrollBottom = scrollBottom;
    this.shimmer = shimmer;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, LayoutInflater builds layout parameters suited to
    // parent but returns the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand keeps bind receiving the layout root. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID that was not found,
    // which skips the constructor. Lookups stop at the first failure, so if img_clean and rv_chat
    // were both absent, the message would name only img_clean.
    missingId: {
      id = R.id.et_input0;
      EditText etInput0 = ViewBindings.findChildViewById(rootView, id);
      if (etInput0 == null) {
        break missingId;
      }

      id = R.id.img_clean;
      ImageView imgClean = ViewBindings.findChildViewById(rootView, id);
      if (imgClean == null) {
        break missingId;
      }

      id = R.id.img_deep;
      ImageView imgDeep = ViewBindings.findChildViewById(rootView, id);
      if (imgDeep == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_lwss;
      LinearLayout llLwss = ViewBindings.findChildViewById(rootView, id);
      if (llLwss == null) {
        break missingId;
      }

      id = R.id.ll_sdsk;
      LinearLayout llSdsk = ViewBindings.findChildViewById(rootView, id);
      if (llSdsk == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.scroll_bottom;
      NestedScrollView scrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrollBottom == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, etInput0, imgClean, imgDeep,
          imgSend, imgVip, llBottom, llLwss, llSdsk, rlSend, rvChat, scrollBottom, shimmer,
          tvService);
    }
    // getResourceName maps the numeric ID back to its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
