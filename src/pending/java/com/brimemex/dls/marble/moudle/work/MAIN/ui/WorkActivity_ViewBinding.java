/*
 * Binds a WorkActivity to its view tree: the constructor fills tabLayout as an XTabLayout and
 * vp_work as a ViewPager. For each, it passes Utils.c the source view, the id, a field description
 * and the expected class. unbind changes neither field.
 */
package com.brimemex.dls.marble.moudle.work.MAIN.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

public class WorkActivity_ViewBinding implements Unbinder {
    public WorkActivity target;

    public WorkActivity_ViewBinding(WorkActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.c(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        target.vp_work = Utils.c(source, R.id.vp_work, "field 'vp_work'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
