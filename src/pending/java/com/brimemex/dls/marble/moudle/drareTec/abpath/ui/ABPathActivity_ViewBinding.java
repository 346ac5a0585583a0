/*
 * Binds sixteen views of ABPathActivity by id from the source view into the activity's fields, in
 * the Butter Knife binder style, and unbind sets them all back to null. Each lookup throws if the
 * id is absent. Every lookup except viewDivider's also checks the view's class, so a view of the
 * wrong type fails at construction rather than on first use.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import butterknife.internal.Utils;

public class ABPathActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; it is public, so other code can read
   * whether unbinding has happened.
   */
  public ABPathActivity target;

  /**
   * Every field is looked up during construction, so the source view must already contain the
   * whole layout when the binder is created.
   */
  public ABPathActivity_ViewBinding(ABPathActivity target, View source) {
    this.target = target;

    target.topbarAbpath = Utils.findRequiredViewAsType(source, R.id.topbar_abpath, "field 'topbarAbpath'", TopbarLayout.class);
    target.imgStartentry = Utils.findRequiredViewAsType(source, R.id.img_startentry, "field 'imgStartentry'", RoundImageView.class);
    target.imgEndentry = Utils.findRequiredViewAsType(source, R.id.img_endentry, "field 'imgEndentry'", RoundImageView.class);
    target.tvStartentry = Utils.findRequiredViewAsType(source, R.id.tv_startentry, "field 'tvStartentry'", TextView.class);
    target.tvEndentry = Utils.findRequiredViewAsType(source, R.id.tv_endentry, "field 'tvEndentry'", TextView.class);
    target.tvPassentry = Utils.findRequiredViewAsType(source, R.id.tv_passentry, "field 'tvPassentry'", TextView.class);
    target.tabLayoutAbpath = Utils.findRequiredViewAsType(source, R.id.tabLayout_abpath, "field 'tabLayoutAbpath'", XTabLayout.class);
    target.vpAbPath = Utils.findRequiredViewAsType(source, R.id.vp_abpath, "field 'vpAbPath'", ViewPager.class);
    target.imgPassentry = Utils.findRequiredViewAsType(source, R.id.img_passentry, "field 'imgPassentry'", RoundImageView.class);
    target.rv_searchtype_single_choose = Utils.findRequiredViewAsType(source, R.id.rv_searchtype_single_choose, "field 'rv_searchtype_single_choose'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_abpath, "field 'appBarLayout'", AppBarLayout.class);
    target.cardTab = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'cardTab'", LinearLayout.class);
    target.cardPath = Utils.findRequiredViewAsType(source, R.id.card_path, "field 'cardPath'", ConstraintLayout.class);
    // Looked up without a type check, since the field takes any View.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.panel = Utils.findRequiredViewAsType(source, R.id.simple_sliding_panel, "field 'panel'", SimpleSlidingPanel.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_abpath_bg, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ABPathActivity target = this.target;
    // Unlike the fragment binders, a second call throws IllegalStateException instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are nulled, so the activity must not touch these views after unbinding.
    target.topbarAbpath = null;
    target.imgStartentry = null;
    target.imgEndentry = null;
    target.tvStartentry = null;
    target.tvEndentry = null;
    target.tvPassentry = null;
    target.tabLayoutAbpath = null;
    target.vpAbPath = null;
    target.imgPassentry = null;
    target.rv_searchtype_single_choose = null;
    target.appBarLayout = null;
    target.cardTab = null;
    target.cardPath = null;
    target.viewDivider = null;
    target.panel = null;
    target.frameLayout = null;
  }
}
