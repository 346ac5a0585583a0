/*
 * Binds three views of an AllPeriodGroupActivity: an XTabLayout, a ViewPager and a loading
 * LinearLayout. Each lookup is required and type-checked, so a missing id makes the constructor
 * throw, and unbind nulls the three fields once, throwing IllegalStateException on any later call.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.sub;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import butterknife.internal.Utils;

public class AllPeriodGroupActivity_ViewBinding implements Unbinder {
    public AllPeriodGroupActivity target;

    public AllPeriodGroupActivity_ViewBinding(AllPeriodGroupActivity target, View source) {
        this.target = target;

        // xTabLayoutPeiods is bound from id xtablayout_allpainting_allperiod_groups; the quoted
        // field name is what appears in the error if that id is missing.
        target.xTabLayoutPeiods = Utils.findRequiredViewAsType(source, R.id.xtablayout_allpainting_allperiod_groups, "field 'xTabLayoutPeiods'", XTabLayout.class);
        target.vpPeriod = Utils.findRequiredViewAsType(source, R.id.vp_allpainting_allperiod, "field 'vpPeriod'", ViewPager.class);
        target.ll_allpainting_allperiod_loading = Utils.findRequiredViewAsType(source, R.id.ll_allpainting_allperiod_loading, "field 'll_allpainting_allperiod_loading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllPeriodGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields so a repeated unbind stops at the check above.
        this.target = null;

        target.xTabLayoutPeiods = null;
        target.vpPeriod = null;
        target.ll_allpainting_allperiod_loading = null;
    }
}
