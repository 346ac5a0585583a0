/*
 * Connects ArtistInfoActivity to its layout. The constructor looks up each annotated view by id in
 * the source view, checks its type and stores it on the matching field of the activity. The follow
 * button also gets a debounced click listener that forwards to onViewClicked. unbind clears every
 * field and removes that listener, and a second call to unbind throws because the target has
 * already been cleared.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.view.SelectableRoundedImageView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArtistInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null, which is how it detects a repeated call.
     */
    public ArtistInfoActivity target;

    public ArtistInfoActivity_ViewBinding(ArtistInfoActivity target, View source) {
        this.target = target;

        target.imHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'imHead'", SelectableRoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The follow button is looked up and cast in two steps because the raw view is also needed
        // for the click listener; the description names both the field and the method so a missing
        // view gives a clear error.
        View view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
        // Kept so that unbind can remove the listener even after the activity's field has been
        // cleared.
        this.btnFollowView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive close together, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so that the view fields can still be
        // reached below.
        ArtistInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imHead = null;
        target.tvName = null;
        target.tvDesc = null;
        target.btnFollow = null;
        target.tabIndicator = null;
        target.viewPager = null;
        target.appBarLayout = null;

        // Removing the listener breaks the button's hold on the activity through the anonymous
        // class.
        this.btnFollowView.setOnClickListener(null);
        this.btnFollowView = null;
    }

    public View btnFollowView;
}
