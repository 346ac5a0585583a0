/*
 * Connects eight views of a LandeZaActivity to its fields: the top bar, a DrawerLayout, back and
 * filter images, a SearchSnapLayout, an AppBarLayout, a count TextView and a drawer FrameLayout.
 * Every lookup is required and type-checked, so the constructor throws if the source tree lacks an
 * id or holds a different view class for it. unbind nulls the same eight fields and throws
 * IllegalStateException when called a second time.
 */
package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.other.viewgroup.SearchSnapLayout;

import butterknife.internal.Utils;

public class LandeZaActivity_ViewBinding implements Unbinder {
    public LandeZaActivity target;

    public LandeZaActivity_ViewBinding(LandeZaActivity target, View source) {
        this.target = target;

        target.layout_topbar_allPainting = Utils.findRequiredViewAsType(source, R.id.layout_topbar_allPainting, "field 'layout_topbar_allPainting'", RelativeLayout.class);
        // Field and id names differ here: mDrawerLayout is bound from DrawLayout_painting_filter,
        // and an error message would name the field, not the id.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.DrawLayout_painting_filter, "field 'mDrawerLayout'", DrawerLayout.class);
        target.img_painting_back = Utils.findRequiredViewAsType(source, R.id.img_painting_back, "field 'img_painting_back'", ImageView.class);
        target.searchSnapLayout_painting = Utils.findRequiredViewAsType(source, R.id.searchSnapLayout_painting, "field 'searchSnapLayout_painting'", SearchSnapLayout.class);
        target.img_painting_filter = Utils.findRequiredViewAsType(source, R.id.img_painting_filter, "field 'img_painting_filter'", ImageView.class);
        // AppBarLayout comes from the Material components library, so the layout has to use that
        // class under this id.
        target.appbar_painting_header = Utils.findRequiredViewAsType(source, R.id.appbar_painting_header, "field 'appbar_painting_header'", AppBarLayout.class);
        target.txt_painting_count = Utils.findRequiredViewAsType(source, R.id.txt_painting_count, "field 'txt_painting_count'", TextView.class);
        target.fl_painting_drawer = Utils.findRequiredViewAsType(source, R.id.fl_painting_drawer, "field 'fl_painting_drawer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        LandeZaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means only the first unbind reaches the field resets below.
        this.target = null;

        target.layout_topbar_allPainting = null;
        target.mDrawerLayout = null;
        target.img_painting_back = null;
        target.searchSnapLayout_painting = null;
        target.img_painting_filter = null;
        target.appbar_painting_header = null;
        target.txt_painting_count = null;
        target.fl_painting_drawer = null;
    }
}
