/*
 * Connects CitySelectDialog to its layout. It stores eight views in the dialog's fields and sends
 * clicks on the back icon and the delete button to onViewClicked through debouncing listeners.
 * unbind can run once; it clears those fields and detaches both click listeners.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CitySelectDialog_ViewBinding implements Unbinder {
    /**
     * Only the two clickable views are kept, since unbind must detach their listeners.
     */
    public View iconBackView;
    public View deleteView;

    public CitySelectDialog target;

    public CitySelectDialog_ViewBinding(final CitySelectDialog target, View source) {
        this.target = target;
        // A missing id or a wrong view type throws here, so a layout mismatch fails at bind time.
        View view = Utils.findRequiredView(source, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
        target.iconBack = Utils.castView(view, R.id.icon_back, "field 'iconBack'", ImageView.class);
        this.iconBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvLocaleHistory = Utils.findRequiredViewAsType(source, R.id.rv_locale_history, "field 'rvLocaleHistory'", RecyclerView.class);
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", XTabLayout.class);
        target.viewpagerCities = Utils.findRequiredViewAsType(source, R.id.viewpager_cities, "field 'viewpagerCities'", ViewPager.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", TextView.class);
        // The delete button gets a click handler but no dialog field; the dialog tells it apart
        // only by its id in onViewClicked.
        this.deleteView = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
        this.deleteView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // touching views that are already cleared.
        CitySelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconBack = null;
        target.etSearch = null;
        target.rvLocaleHistory = null;
        target.tabIndicator = null;
        target.viewpagerCities = null;
        target.rvSearchResult = null;
        target.searchLayout = null;
        target.noResult = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // a dialog that has been unbound.
        iconBackView.setOnClickListener(null);
        iconBackView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
