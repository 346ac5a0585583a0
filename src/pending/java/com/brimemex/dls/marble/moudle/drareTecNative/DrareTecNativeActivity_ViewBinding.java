/*
 * Connects DrareTecNativeActivity to its layout by looking up each of its eleven BindView fields
 * by id and assigning it directly. No listeners are attached here; the activity sets its own in
 * initViews. unbind clears those same eleven fields and may run only once.
 */
package com.brimemex.dls.marble.moudle.drareTecNative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class DrareTecNativeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and used as the already-unbound check.
     */
    public DrareTecNativeActivity target;

    /**
     * The target is stored before any lookup, so if a later lookup throws, fields assigned earlier
     * stay set on the activity.
     */
    public DrareTecNativeActivity_ViewBinding(DrareTecNativeActivity drareTecNativeActivity, View view) {
        this.target = drareTecNativeActivity;
        drareTecNativeActivity.img_Icon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'img_Icon'", ImageView.class);
        drareTecNativeActivity.tv_Name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_Name'", TextView.class);
        drareTecNativeActivity.tv_relationAmount = Utils.findRequiredViewAsType(view, R.id.tv_relationAmount, "field 'tv_relationAmount'", TextView.class);
        drareTecNativeActivity.tv_desc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tv_desc'", LinkTextView.class);
        drareTecNativeActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout_newDrareTec, "field 'tabLayout'", XTabLayout.class);
        drareTecNativeActivity.vp = Utils.findRequiredViewAsType(view, R.id.viewPager_newDrareTec, "field 'vp'", ViewPager.class);
        drareTecNativeActivity.constraintLayout = Utils.findRequiredViewAsType(view, R.id.cl_relation_person_info, "field 'constraintLayout'", ConstraintLayout.class);
        // divider is declared as a plain View, so only its presence is checked, not its type.
        drareTecNativeActivity.divider = Utils.findRequiredView(view, R.id.view_divider, "field 'divider'");
        drareTecNativeActivity.layout = Utils.findRequiredViewAsType(view, R.id.ll_tab, "field 'layout'", LinearLayout.class);
        drareTecNativeActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopbarLayout.class);
        // appBarLayout is assigned last, yet initViews and the load callback use it, so a missing
        // appbar_layout id fails here before any of that runs.
        drareTecNativeActivity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        DrareTecNativeActivity drareTecNativeActivity = this.target;
        if (drareTecNativeActivity != null) {
            // Clearing target first is what makes a second unbind reach the throw below. The views
            // themselves stay in the layout; only the activity's references to them are dropped.
            this.target = null;
            drareTecNativeActivity.img_Icon = null;
            drareTecNativeActivity.tv_Name = null;
            drareTecNativeActivity.tv_relationAmount = null;
            drareTecNativeActivity.tv_desc = null;
            drareTecNativeActivity.tabLayout = null;
            drareTecNativeActivity.vp = null;
            drareTecNativeActivity.constraintLayout = null;
            drareTecNativeActivity.divider = null;
            drareTecNativeActivity.layout = null;
            drareTecNativeActivity.topbar = null;
            drareTecNativeActivity.appBarLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
