/*
 * Fills six fields of ValviTorActivity from a source view, among them a custom recycler view and a
 * calendar dialog, and nulls them all on unbind. Nothing else is wired, so a binding's life is
 * just the constructor followed by at most one unbind.
 */
package com.brimemex.dls.marble.moudle.valvitor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;

import butterknife.internal.Utils;

/**
 * Binds six views of ValviTorActivity. CustomRecyclerView and CalendarDialog are types from
 * this package, so they need no import.
 */
public class ValviTorActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is what makes a repeated call throw.
   */
  public ValviTorActivity target;

  /**
   * The six lookups run in order, and if one throws, the fields after it keep whatever they held
   * before.
   */
  public ValviTorActivity_ViewBinding(ValviTorActivity target, View source) {
    this.target = target;

    target.rv_today_histroy = Utils.findRequiredViewAsType(source, R.id.rv_today_histroy, "field 'rv_today_histroy'", CustomRecyclerView.class);
    target.tv_calenday_year = Utils.findRequiredViewAsType(source, R.id.tv_calenday_year, "field 'tv_calenday_year'", TextView.class);
    target.tv_calenday_month = Utils.findRequiredViewAsType(source, R.id.tv_calenday_month, "field 'tv_calenday_month'", TextView.class);
    target.tv_calenday_day = Utils.findRequiredViewAsType(source, R.id.tv_calenday_day, "field 'tv_calenday_day'", TextView.class);
    // The view found under rl_calendy_dialog must be a CalendarDialog instance, or the typed
    // lookup throws.
    target.rl_calendy_dialog = Utils.findRequiredViewAsType(source, R.id.rl_calendy_dialog, "field 'rl_calendy_dialog'", CalendarDialog.class);
    target.iv_backgound = Utils.findRequiredViewAsType(source, R.id.iv_backgound, "field 'iv_backgound'", ImageView.class);
  }

  @Override
  public void unbind() {
    ValviTorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_today_histroy = null;
    target.tv_calenday_year = null;
    target.tv_calenday_month = null;
    target.tv_calenday_day = null;
    target.rl_calendy_dialog = null;
    target.iv_backgound = null;
  }
}
