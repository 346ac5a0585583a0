/*
 * Binds twelve view fields of a MusicBillboardFragment to views found by id under a root view: the
 * collapsing toolbar, app bar, top bar, toolbar, three text views, two images, the play-all group,
 * the refresh layout and the list. Every lookup happens in the constructor, so the fragment's
 * fields are usable only after it runs. unbind() then sets each of those same fields to null and
 * drops this binder's reference, so the fragment stops holding the views; it can succeed only
 * once.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MusicBillboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which is how a repeated unbind is
   * detected.
   */
  private MusicBillboardFragment target;

  /**
   * Each lookup is required, so a missing id, or a view not of the requested class, makes
   * construction fail with a message naming the field.
   */
  public MusicBillboardFragment_ViewBinding(MusicBillboardFragment target, View source) {
    this.target = target;

    target.collapsingToolbar_board = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar_board, "field 'collapsingToolbar_board'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_bigTitle = Utils.findRequiredViewAsType(source, R.id.tv_bigTitle, "field 'tv_bigTitle'", TextView.class);
    target.tv_headTotalMusic = Utils.findRequiredViewAsType(source, R.id.tv_headTotalMusic, "field 'tv_headTotalMusic'", TextView.class);
    target.tv_boardDesc = Utils.findRequiredViewAsType(source, R.id.tv_boardDesc, "field 'tv_boardDesc'", TextView.class);
    // The board icon must be a RoundImageView, while the header icon below is accepted as any
    // ImageView.
    target.iv_boardIcon = Utils.findRequiredViewAsType(source, R.id.iv_boardIcon, "field 'iv_boardIcon'", RoundImageView.class);
    target.iv_headIcon = Utils.findRequiredViewAsType(source, R.id.iv_headIcon, "field 'iv_headIcon'", ImageView.class);
    // Typed only as ViewGroup, so any container layout can stand as the play-all area.
    target.layout_playAll = Utils.findRequiredViewAsType(source, R.id.layout_playAll, "field 'layout_playAll'", ViewGroup.class);
    // The field names srl and recyclerView differ from their ids, and the message text uses the
    // field name.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_musicBillboard, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_musicBillboard, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicBillboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects any further call.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there needs a matching
    // line.
    target.collapsingToolbar_board = null;
    target.appBarLayout = null;
    target.topbar = null;
    target.toolbar = null;
    target.tv_bigTitle = null;
    target.tv_headTotalMusic = null;
    target.tv_boardDesc = null;
    target.iv_boardIcon = null;
    target.iv_headIcon = null;
    target.layout_playAll = null;
    target.srl = null;
    target.recyclerView = null;
  }
}
