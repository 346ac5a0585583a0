/*
 * Looks up the festival screen's views, assigns five activity fields, and sends clicks on the
 * month label and the back, country-menu and refresh buttons to onViewClicked, which branches on
 * the view id. The four clickable views are kept in fields of their own so unbind can detach their
 * listeners. The back, menu and refresh buttons have no activity field. Unbind nulls target first,
 * so calling it again throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.allFuture.festival;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.haibin.calendarview.CalendarView;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

public class FestivalActivity_ViewBinding implements Unbinder {
    public FestivalActivity target;
    public View viewBack;
    public View viewCurrent;
    public View viewMenu;
    public View viewRefresh;

    public FestivalActivity_ViewBinding(final FestivalActivity festivalActivity, View view) {
        this.target = festivalActivity;
        // The month label is both a field and a click target, so one lookup serves both and the
        // cast is done separately.
        View currentMonthView = Utils.findRequiredView(view, R.id.tv_current_month, "field 'tvCurrentMonth' and method 'onViewClicked'");
        festivalActivity.tvCurrentMonth = Utils.castView(currentMonthView, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
        this.viewCurrent = currentMonthView;
        // The listener captures the final festivalActivity parameter, so the view refers to the
        // activity until unbind removes it.
        currentMonthView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                festivalActivity.onViewClicked(view);
            }
        });
        // findRequiredViewAsType does lookup and cast in one step and throws if the view is absent
        // or of another type; these four views get no listener.
        festivalActivity.calendarView = Utils.findRequiredViewAsType(view, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        festivalActivity.tabIndicator = Utils.findRequiredViewAsType(view, R.id.tab_indicator, "field 'tabIndicator'", XTabLayout.class);
        festivalActivity.vpFestival = Utils.findRequiredViewAsType(view, R.id.vp_festival, "field 'vpFestival'", ViewPager.class);
        festivalActivity.netErrorLayout = Utils.findRequiredViewAsType(view, R.id.net_error, "field 'netErrorLayout'", LinearLayout.class);
        // The back, menu and refresh buttons are looked up only for their click handlers, so only
        // the method is named in the description.
        View backView = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                festivalActivity.onViewClicked(view);
            }
        });
        View menuView = Utils.findRequiredView(view, R.id.country_menu, "method 'onViewClicked'");
        this.viewMenu = menuView;
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                festivalActivity.onViewClicked(view);
            }
        });
        View refreshView = Utils.findRequiredView(view, R.id.btn_refresh, "method 'onViewClicked'");
        this.viewRefresh = refreshView;
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                festivalActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        FestivalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets is what makes a repeated unbind fail at the
        // guard instead of running twice.
        this.target = null;

        target.tvCurrentMonth = null;
        target.calendarView = null;
        target.tabIndicator = null;
        target.vpFestival = null;
        target.netErrorLayout = null;

        // Removing each listener drops its captured reference to the activity, and nulling the
        // field drops the binding's reference to the view.
        viewCurrent.setOnClickListener(null);
        viewCurrent = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewRefresh.setOnClickListener(null);
        viewRefresh = null;
    }
}
