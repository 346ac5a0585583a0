/*
 * Attaches eighteen views of a BookReadTextActivity layout to its fields, among them three lists,
 * a top bar, a bottom bar and a drawer. Only references are set and no listeners are added, so
 * unbind just nulls every field. unbind throws if the binding was already cleared.
 */
package com.brimemex.dls.marble.moudle.dorleDor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewWithSimpleUpdate;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class BookReadTextActivity_ViewBinding implements Unbinder {
  public BookReadTextActivity target;

  @UiThread
  public BookReadTextActivity_ViewBinding(BookReadTextActivity target, View source) {
    this.target = target;

    target.tvTitlePage = Utils.findRequiredViewAsType(source, R.id.tv_title_page, "field 'tvTitlePage'", TextView.class);
    // The view must be a RecyclerViewWithSimpleUpdate; any other type fails the cast at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithSimpleUpdate.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // This id comes from butterknife.R rather than the app's R class, so the layout has to use
    // that id for the title view.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", ConstraintLayout.class);
    target.imgCatalogue = Utils.findRequiredViewAsType(source, R.id.img_catalogue, "field 'imgCatalogue'", ImageView.class);
    target.imgBookmarker = Utils.findRequiredViewAsType(source, R.id.img_bookmarker, "field 'imgBookmarker'", ImageView.class);
    // imgChange, vMenu and vMarker are bound as plain View, so no type is checked for them.
    target.imgChange = Utils.findRequiredView(source, R.id.img_change, "field 'imgChange'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvMarker = Utils.findRequiredViewAsType(source, R.id.tv_marker, "field 'tvMarker'", TextView.class);
    target.tvShowType = Utils.findRequiredViewAsType(source, R.id.tv_showType, "field 'tvShowType'", TextView.class);
    target.vMenu = Utils.findRequiredView(source, R.id.v_menu, "field 'vMenu'");
    target.vMarker = Utils.findRequiredView(source, R.id.v_marker, "field 'vMarker'");
    // The bookmark and menu lists only need to be RecyclerView, unlike the main list.
    target.recyclerViewBookmark = Utils.findRequiredViewAsType(source, R.id.recycler_view_bookmark, "field 'recyclerViewBookmark'", RecyclerView.class);
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_menu, "field 'recyclerViewMenu'", RecyclerView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind set target to null, so a second call throws here.
    BookReadTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlePage = null;
    target.recyclerView = null;
    target.imgBack = null;
    target.title = null;
    target.imgRight = null;
    target.topBar = null;
    target.imgCatalogue = null;
    target.imgBookmarker = null;
    target.imgChange = null;
    target.llBottom = null;
    target.tvMenu = null;
    target.tvMarker = null;
    target.tvShowType = null;
    target.vMenu = null;
    target.vMarker = null;
    target.recyclerViewBookmark = null;
    target.recyclerViewMenu = null;
    target.drawer = null;
  }
}
