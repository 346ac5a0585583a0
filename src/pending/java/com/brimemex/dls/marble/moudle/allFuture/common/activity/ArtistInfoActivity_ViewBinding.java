package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.view.SelectableRoundedImageView;
import com.brimemex.dls.marble.common.view.xTabLayout.XTabLayout;

import u2.b.b;
import u2.b.c;

/**
 * Fills the activity's view fields by id and wires the follow click. unbind undoes both.
 */
public class ArtistInfoActivity_ViewBinding implements Unbinder {

    public ArtistInfoActivity target;

    public ArtistInfoActivity_ViewBinding(ArtistInfoActivity target, View source) {
        this.target = target;

        target.imHead = c.c(source, R.id.im_head, "field 'imHead'", SelectableRoundedImageView.class);
        target.tvName = c.c(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = c.c(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The follow button is looked up once as a plain View. That view serves the field and the
        // click listener, and is kept so unbind can detach the listener.
        View view = c.b(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = c.a(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
        this.btnFollowView = view;
        view.setOnClickListener(new b() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tabIndicator = c.c(source, R.id.tab_indicator, "field 'tabIndicator'", XTabLayout.class);
        target.viewPager = c.c(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = c.c(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        ArtistInfoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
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

        // The anonymous listener captures the activity. Detaching it stops the button from keeping
        // the activity reachable.
        this.btnFollowView.setOnClickListener(null);
        this.btnFollowView = null;
    }

    public View btnFollowView;
}
