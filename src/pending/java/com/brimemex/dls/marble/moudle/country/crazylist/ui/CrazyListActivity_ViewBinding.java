/*
 * Butter Knife binding for CrazyListActivity. The constructor finds the tab layout, pager and
 * category panel in the given root view and assigns them to the activity's fields. unbind clears
 * those fields again. findRequiredViewAsType fails if an ID is missing or the view has another
 * type, and the quoted field name goes into that error.
 */
package com.brimemex.dls.marble.moudle.country.crazylist.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import butterknife.internal.Utils;

public class CrazyListActivity_ViewBinding implements Unbinder {
    public CrazyListActivity target;

    public CrazyListActivity_ViewBinding(CrazyListActivity crazyListActivity, View view) {
        this.target = crazyListActivity;
        crazyListActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.crazylist_tablayout, "field 'mTabLayout'", XTabLayout.class);
        crazyListActivity.vpCrazyList = Utils.findRequiredViewAsType(view, R.id.vp_crazylist, "field 'vpCrazyList'", ViewPager.class);
        crazyListActivity.panel = Utils.findRequiredViewAsType(view, R.id.crizylist_category, "field 'panel'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CrazyListActivity crazyListActivity = this.target;
        if (crazyListActivity == null) {
            return;
        }
        // Clearing target first makes a second unbind return at once.
        this.target = null;
        crazyListActivity.mTabLayout = null;
        crazyListActivity.vpCrazyList = null;
        crazyListActivity.panel = null;
    }
}
