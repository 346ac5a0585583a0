/*
 * Fills VenueInfoActivity's seven bound view fields from the root view. It gives the follow button
 * a debounced listener that only shows the in_developing toast and never calls back into the
 * activity. unbind nulls those fields, detaches the listener and throws if called a second time.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import app.ui.ScreenUtils;

public class VenueInfoActivity_ViewBinding implements Unbinder {
    public VenueInfoActivity target;
    /**
     * Separate reference to the follow button, kept so unbind can remove its listener after the
     * activity's field is nulled.
     */
    public View viewBtnFollow;

    /**
     * Every lookup is required, so a missing id or a view of another class under view makes the
     * constructor throw.
     */
    public VenueInfoActivity_ViewBinding(final VenueInfoActivity activity, View view) {
        this.target = activity;
        activity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        activity.tvRecentShow = Utils.findRequiredViewAsType(view, R.id.tv_recent_show, "field 'tvRecentShow'", TextView.class);
        activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        View btnFollow = Utils.findRequiredView(view, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        activity.btnFollow = Utils.castView(btnFollow, R.id.btn_follow, "field 'btnFollow'", TextView.class);
        this.viewBtnFollow = btnFollow;
        btnFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // The click only shows a toast; the activity gets no callback, so the follow
                // button does nothing beyond this message.
                ScreenUtils.showToast(R.string.in_developing);
            }
        });
        activity.tabIndicator = Utils.findRequiredViewAsType(view, R.id.tab_indicator, "field 'tabIndicator'", XTabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VenueInfoActivity venueInfoActivity = this.target;
        // A null target means unbind already ran; in that case the method skips the clearing and
        // throws below.
        if (venueInfoActivity != null) {
            this.target = null;
            venueInfoActivity.tvAddress = null;
            venueInfoActivity.tvRecentShow = null;
            venueInfoActivity.tvName = null;
            venueInfoActivity.btnFollow = null;
            venueInfoActivity.tabIndicator = null;
            venueInfoActivity.viewPager = null;
            venueInfoActivity.appBarLayout = null;
            this.viewBtnFollow.setOnClickListener(null);
            this.viewBtnFollow = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
