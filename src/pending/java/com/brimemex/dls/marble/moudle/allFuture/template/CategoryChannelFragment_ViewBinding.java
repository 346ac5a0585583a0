/*
 * Wires CategoryChannelFragment's views to its layout. The constructor looks up each field by id,
 * failing when a view is missing or has the wrong type, and sends debounced clicks from the
 * category menu and the refresh button to the same onViewClicked(View), which receives the clicked
 * view. The two clickable views are kept in their own fields so unbind can remove their listeners.
 * unbind nulls every bound field and may run only once per binding.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.filterwidget.AllFutureFilterWidget;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

public class CategoryChannelFragment_ViewBinding implements Unbinder {
  public CategoryChannelFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's categoryMenu field is cleared.
   */
  public View categoryMenuView;

  /**
   * The refresh button has no field on the fragment, so this reference is the only handle the
   * binding has to it.
   */
  public View btnRefreshView;

  public CategoryChannelFragment_ViewBinding(final CategoryChannelFragment target, View source) {
    this.target = target;

    View view;
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", XTabLayout.class);
    // The description string goes into the error message when the view is absent.
    view = Utils.findRequiredView(source, R.id.category_menu, "field 'categoryMenu' and method 'onViewClicked'");
    target.categoryMenu = Utils.castView(view, R.id.category_menu, "field 'categoryMenu'", ImageView.class);
    categoryMenuView = view;
    // Debounced, so rapid repeated taps do not call onViewClicked several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.filters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filters'", AllFutureFilterWidget.class);
    target.rvFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvFeed'", RecyclerView.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", ViewPager.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopbarLayout.class);
    target.netError = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netError'", LinearLayout.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.no_data_icon, "field 'noDataIcon'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.noDataHistory = Utils.findRequiredViewAsType(source, R.id.no_data_history, "field 'noDataHistory'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SimpleRefreshLayout.class);
    // topView is bound as a plain View, with no type check.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // btn_refresh has only a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryChannelFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.categoryMenu = null;
    target.rvTag = null;
    target.filters = null;
    target.rvFeed = null;
    target.vpCategory = null;
    target.topbar = null;
    target.netError = null;
    target.noDataIcon = null;
    target.noData = null;
    target.noDataHistory = null;
    target.refreshLayout = null;
    target.topView = null;

    // Listeners are removed through this binding's own references, since the fragment fields were
    // cleared above.
    categoryMenuView.setOnClickListener(null);
    categoryMenuView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
