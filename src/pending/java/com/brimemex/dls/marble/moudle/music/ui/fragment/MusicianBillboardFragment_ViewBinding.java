/*
 * Binds the billboard fragment's nine view fields to views under the root view passed in. The
 * lookups cover a collapsing toolbar, an app bar, a top bar, a toolbar, two texts, a head icon, a
 * refresh layout and a list. Each lookup runs in the constructor, in order, so the fragment can
 * use the fields once binding returns. Binding stops with an exception at the first id that is
 * absent or has the wrong view type.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MusicianBillboardFragment_ViewBinding implements Unbinder {
    public MusicianBillboardFragment_ViewBinding(MusicianBillboardFragment musicianBillboardFragment, View view) {
        // Each quoted string is the field name that the error message shows when this lookup
        // fails.
        musicianBillboardFragment.collapsingToolbar_board = (CollapsingToolbarLayout) Utils.findRequiredViewAsType(view, R.id.collapsingToolbar_board, "field 'collapsingToolbar_board'", CollapsingToolbarLayout.class);
        musicianBillboardFragment.appBarLayout = (AppBarLayout) Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        musicianBillboardFragment.topbar = (TopbarLayout) Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", TopbarLayout.class);
        musicianBillboardFragment.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        musicianBillboardFragment.tv_bigTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_bigTitle, "field 'tv_bigTitle'", TextView.class);
        musicianBillboardFragment.tv_boardDesc = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_boardDesc, "field 'tv_boardDesc'", TextView.class);
        musicianBillboardFragment.iv_headIcon = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_headIcon, "field 'iv_headIcon'", ImageView.class);
        // The layout id differs from the field name here, so renaming either side means changing
        // this line by hand.
        musicianBillboardFragment.srl = (SmartRefreshLayout) Utils.findRequiredViewAsType(view, R.id.srl_musicBillboard, "field 'srl'", SmartRefreshLayout.class);
        // The list is bound under the billboard-specific id, not under the field name.
        musicianBillboardFragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_musicBillboard, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
