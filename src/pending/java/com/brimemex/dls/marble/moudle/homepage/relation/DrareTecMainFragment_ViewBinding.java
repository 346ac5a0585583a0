/*
 * Butter Knife binding that fills the fragment's tabLayout and viewPager fields from the given
 * root view and clears them on unbind.
 */
package com.brimemex.dls.marble.moudle.homepage.relation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

public class DrareTecMainFragment_ViewBinding implements Unbinder {
    private DrareTecMainFragment target;

    public DrareTecMainFragment_ViewBinding(DrareTecMainFragment drareTecMainFragment, View view) {
        this.target = drareTecMainFragment;
        // Each lookup passes the view id, a field description string and the expected class.
        drareTecMainFragment.tabLayout = Utils.a(view, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        drareTecMainFragment.viewPager = Utils.a(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DrareTecMainFragment target = this.target;
        // unbind works only once: target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the fragment's references to the views.
        target.tabLayout = null;
        target.viewPager = null;
    }

}
