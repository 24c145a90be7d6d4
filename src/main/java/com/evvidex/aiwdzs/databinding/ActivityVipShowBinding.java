/*
 * Holds eighteen child views of the activity_vip_show layout under a LinearLayout root: a
 * BannerViewPager of Integer items, a RecyclerView, six LinearLayouts, three ImageViews and seven
 * TextViews. bind searches for them one by one in a fixed order. It then either passes all of them
 * to the private constructor or throws with the resource name of the first id it did not find.
 * inflate builds the tree and always ends in bind.
 */
package com.evvidex.aiwdzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evvidex.aiwdzs.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityVipShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Integer type argument comes only from the field declaration; the lookup never checks it.
     */
    @NonNull
    public final BannerViewPager<Integer> bannerView;

    @NonNull
    public final RecyclerView rvHInfo;

    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final LinearLayout llYear;

    @NonNull
    public final LinearLayout llForever;

    @NonNull
    public final ImageView imgReturn;

    @NonNull
    public final LinearLayout llZfb;

    @NonNull
    public final LinearLayout llWx;

    @NonNull
    public final ImageView imgZfb;

    @NonNull
    public final ImageView imgWx;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvPayPrivacy;

    /**
     * The three tv*Real views all have type TextView, so mixing up their positions in the
     * constructor call would compile and quietly swap them.
     */
    @NonNull
    public final TextView tvMonthReal;

    @NonNull
    public final TextView tvYearReal;

    @NonNull
    public final TextView tvForeverReal;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final LinearLayout llLimit;

    @NonNull
    public final TextView tvForeverTips;

    /**
     * Nineteen positional arguments, in the same order as the call at the end of bind. Many share
     * a type, so the compiler cannot catch a reordering.
     */
    private ActivityVipShowBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager<Integer> bannerView, @NonNull RecyclerView rvHInfo, @NonNull LinearLayout llMonth, @NonNull LinearLayout llYear, @NonNull LinearLayout llForever, @NonNull ImageView imgReturn, @NonNull LinearLayout llZfb, @NonNull LinearLayout llWx, @NonNull ImageView imgZfb, @NonNull ImageView imgWx, @NonNull TextView tvOpen, @NonNull TextView tvPayPrivacy, @NonNull TextView tvMonthReal, @NonNull TextView tvYearReal, @NonNull TextView tvForeverReal, @NonNull TextView tvLimit, @NonNull LinearLayout llLimit, @NonNull TextView tvForeverTips) {
        // Plain assignment only. All checking happened in bind, so the fields are non-null
        // whenever a binding exists.
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.rvHInfo = rvHInfo;
        this.llMonth = llMonth;
        this.llYear = llYear;
        this.llForever = llForever;
        this.imgReturn = imgReturn;
        this.llZfb = llZfb;
        this.llWx = llWx;
        this.imgZfb = imgZfb;
        this.imgWx = imgWx;
        this.tvOpen = tvOpen;
        this.tvPayPrivacy = tvPayPrivacy;
        this.tvMonthReal = tvMonthReal;
        this.tvYearReal = tvYearReal;
        this.tvForeverReal = tvForeverReal;
        this.tvLimit = tvLimit;
        this.llLimit = llLimit;
        this.tvForeverTips = tvForeverTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only, and attaching happens afterwards through
        // addView, so bind sees the inflated root.
        View root = inflater.inflate(R.layout.activity_vip_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipShowBinding bind(@NonNull View rootView) {
        // Set before every lookup; whatever value it holds when a check breaks out is the id named
        // in the exception.
        int id;
        missingId: {
            id = R.id.banner_view;
            // This assignment relies on an unchecked generic result, so a view that is not a
            // BannerViewPager would throw ClassCastException here.
            BannerViewPager<Integer> bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.rv_h_info;
            RecyclerView rvHInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvHInfo == null) {
                break missingId;
            }

            // Lookup order matches field order, so when several ids are absent, the earliest
            // declared field is the one named.
            id = R.id.ll_month;
            LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
            if (llMonth == null) {
                break missingId;
            }

            id = R.id.ll_year;
            LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
            if (llYear == null) {
                break missingId;
            }

            id = R.id.ll_forever;
            LinearLayout llForever = ViewBindings.findChildViewById(rootView, id);
            if (llForever == null) {
                break missingId;
            }

            // img_return is looked up directly in this layout, not through a header include as in
            // the bindings that have icHead.
            id = R.id.img_return;
            ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
            if (imgReturn == null) {
                break missingId;
            }

            id = R.id.ll_zfb;
            LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
            if (llZfb == null) {
                break missingId;
            }

            id = R.id.ll_wx;
            LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
            if (llWx == null) {
                break missingId;
            }

            id = R.id.img_zfb;
            ImageView imgZfb = ViewBindings.findChildViewById(rootView, id);
            if (imgZfb == null) {
                break missingId;
            }

            // For example, if img_wx is missing, the lookups from tv_open onward never run and the
            // exception names img_wx.
            id = R.id.img_wx;
            ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
            if (imgWx == null) {
                break missingId;
            }

            // If a layout lacks tv_open, bind fails here after ten successful lookups.
            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_pay_privacy;
            TextView tvPayPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPayPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_month_real;
            TextView tvMonthReal = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthReal == null) {
                break missingId;
            }

            id = R.id.tv_year_real;
            TextView tvYearReal = ViewBindings.findChildViewById(rootView, id);
            if (tvYearReal == null) {
                break missingId;
            }

            id = R.id.tv_forever_real;
            TextView tvForeverReal = ViewBindings.findChildViewById(rootView, id);
            if (tvForeverReal == null) {
                break missingId;
            }

            id = R.id.tv_limit;
            TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLimit == null) {
                break missingId;
            }

            id = R.id.ll_limit;
            LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
            if (llLimit == null) {
                break missingId;
            }

            id = R.id.tv_forever_tips;
            TextView tvForeverTips = ViewBindings.findChildViewById(rootView, id);
            if (tvForeverTips == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityVipShowBinding((LinearLayout) rootView, bannerView, rvHInfo, llMonth, llYear, llForever, imgReturn, llZfb, llWx, imgZfb, imgWx, tvOpen, tvPayPrivacy, tvMonthReal, tvYearReal, tvForeverReal, tvLimit, llLimit, tvForeverTips);
        }
        // Runs only after a break. getResourceName turns the int id into a readable name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
