/*
 * Connects CalendarSelectDialog to its layout. The constructor looks up each required view and
 * stores the four labels and the calendar in the dialog's fields. It routes clicks on the labels
 * and on the top and bottom areas to onViewClicked through debouncing listeners. It keeps the
 * clicked views so that unbind can detach their listeners and clear every field it set. Unbinding
 * works once; a second call throws because target is already null.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.haibin.calendarview.CalendarRvView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalendarSelectDialog_ViewBinding implements Unbinder {
    /**
     * The clicked views are kept only so that unbind can remove their listeners.
     */
    public View allTimeView;
    public View oneWeekView;
    public View oneMonthView;
    public View weekendView;
    public View topView;
    public View bottomView;

    /**
     * The bound dialog. It becomes null after unbind, which marks the binding as cleared.
     */
    public CalendarSelectDialog target;

    public CalendarSelectDialog_ViewBinding(final CalendarSelectDialog target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing from the layout, and each castView throws when
        // the view has another type. A layout mismatch therefore fails at bind time rather than
        // later.
        View view = Utils.findRequiredView(source, R.id.all_time, "field 'allTime' and method 'onViewClicked'");
        target.allTime = Utils.castView(view, R.id.all_time, "field 'allTime'", TextView.class);
        this.allTimeView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.one_week, "field 'oneWeek' and method 'onViewClicked'");
        target.oneWeek = Utils.castView(view2, R.id.one_week, "field 'oneWeek'", TextView.class);
        this.oneWeekView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.one_month, "field 'oneMonth' and method 'onViewClicked'");
        target.oneMonth = Utils.castView(view3, R.id.one_month, "field 'oneMonth'", TextView.class);
        this.oneMonthView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.weekend, "field 'weekend' and method 'onViewClicked'");
        target.weekend = Utils.castView(view4, R.id.weekend, "field 'weekend'", TextView.class);
        this.weekendView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The calendar gets no click handler here; its own listeners are set in setupViews.
        target.calendarRv = Utils.findRequiredViewAsType(source, R.id.calendar_rv, "field 'calendarRv'", CalendarRvView.class);
        // The top and bottom views get click handlers only, with no target field. Their ids come
        // from the app R class, matching the cases in onViewClicked.
        View view5 = Utils.findRequiredView(source, R.id.top, "method 'onViewClicked'");
        this.topView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.bottom, "method 'onViewClicked'");
        this.bottomView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target once and nulling the field first makes a repeated unbind fail fast with
        // IllegalStateException.
        CalendarSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTime = null;
        target.oneWeek = null;
        target.oneMonth = null;
        target.weekend = null;
        target.calendarRv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the dialog.
        allTimeView.setOnClickListener(null);
        allTimeView = null;
        oneWeekView.setOnClickListener(null);
        oneWeekView = null;
        oneMonthView.setOnClickListener(null);
        oneMonthView = null;
        weekendView.setOnClickListener(null);
        weekendView = null;
        topView.setOnClickListener(null);
        topView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
