/*
 * Connects an EditTimeActivity to its inflated layout. The constructor looks up each view by id,
 * assigns thirteen of them to the activity's fields and attaches a debounced click listener to
 * eight; unbind reverses this. Every listener forwards the clicked view to the activity's single
 * onClick method, so that handler must tell the views apart by the view it receives. The eight
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * listeners after the activity's fields are cleared. The constructor runs before unbind, and
 * unbind may run only once.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.other.viewgroup.FocusableInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditTimeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null and uses that null to detect a repeated call.
     */
    public EditTimeActivity target;
    /**
     * Kept apart from target.tv_timePoint_AD so unbind can still remove the listener after the
     * activity field is cleared; the same holds for the other seven View fields below.
     */
    public View timePointAdView;
    public View timePointDateView;
    public View periodStartAdView;
    public View periodStartDateView;
    public View periodEndAdView;
    public View periodEndDateView;
    public View cancelView;
    public View doneView;

    public EditTimeActivity_ViewBinding(EditTimeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing from
        // source or the view has another type, so a layout change surfaces here at bind time.
        target.inputLayout_time = Utils.findRequiredViewAsType(source, R.id.inputLayout_time, "field 'inputLayout_time'", FocusableInputLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.rb_timePoint = Utils.findRequiredViewAsType(source, R.id.rb_timePoint, "field 'rb_timePoint'", RadioButton.class);
        target.layout_timePoint = Utils.findRequiredViewAsType(source, R.id.layout_timePoint, "field 'layout_timePoint'", ViewGroup.class);
        // Looked up as a plain View first so one reference serves both the typed activity field
        // and the listener registration; castView then checks that it is a TextView.
        View tv_timePoint_AD = Utils.findRequiredView(source, R.id.tv_timePoint_AD, "field 'tv_timePoint_AD' and method 'onClick'");
        target.tv_timePoint_AD = Utils.castView(tv_timePoint_AD, R.id.tv_timePoint_AD, "field 'tv_timePoint_AD'", TextView.class);
        this.timePointAdView = tv_timePoint_AD;
        // The debouncing listener filters rapid repeat taps before doClick forwards the view to
        // target.onClick.
        tv_timePoint_AD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_timePoint_date = Utils.findRequiredView(source, R.id.tv_timePoint_date, "field 'tv_timePoint_date' and method 'onClick'");
        target.tv_timePoint_date = Utils.castView(tv_timePoint_date, R.id.tv_timePoint_date, "field 'tv_timePoint_date'", TextView.class);
        this.timePointDateView = tv_timePoint_date;
        tv_timePoint_date.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spinner_timePoint = Utils.findRequiredViewAsType(source, R.id.spinner_timePoint, "field 'spinner_timePoint'", Spinner.class);
        target.layout_timePeriod = Utils.findRequiredViewAsType(source, R.id.layout_timePeriod, "field 'layout_timePeriod'", ViewGroup.class);
        View tv_timePeriod_start_AD = Utils.findRequiredView(source, R.id.tv_timePeriod_start_AD, "field 'tv_timePeriod_start_AD' and method 'onClick'");
        target.tv_timePeriod_start_AD = Utils.castView(tv_timePeriod_start_AD, R.id.tv_timePeriod_start_AD, "field 'tv_timePeriod_start_AD'", TextView.class);
        this.periodStartAdView = tv_timePeriod_start_AD;
        tv_timePeriod_start_AD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_timePeriod_start_date = Utils.findRequiredView(source, R.id.tv_timePeriod_start_date, "field 'tv_timePeriod_start_date' and method 'onClick'");
        target.tv_timePeriod_start_date = Utils.castView(tv_timePeriod_start_date, R.id.tv_timePeriod_start_date, "field 'tv_timePeriod_start_date'", TextView.class);
        this.periodStartDateView = tv_timePeriod_start_date;
        tv_timePeriod_start_date.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_timePeriod_end_AD = Utils.findRequiredView(source, R.id.tv_timePeriod_end_AD, "field 'tv_timePeriod_end_AD' and method 'onClick'");
        target.tv_timePeriod_end_AD = Utils.castView(tv_timePeriod_end_AD, R.id.tv_timePeriod_end_AD, "field 'tv_timePeriod_end_AD'", TextView.class);
        this.periodEndAdView = tv_timePeriod_end_AD;
        tv_timePeriod_end_AD.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_timePeriod_end_date = Utils.findRequiredView(source, R.id.tv_timePeriod_end_date, "field 'tv_timePeriod_end_date' and method 'onClick'");
        target.tv_timePeriod_end_date = Utils.castView(tv_timePeriod_end_date, R.id.tv_timePeriod_end_date, "field 'tv_timePeriod_end_date'", TextView.class);
        this.periodEndDateView = tv_timePeriod_end_date;
        tv_timePeriod_end_date.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.spinner_timePeroid = Utils.findRequiredViewAsType(source, R.id.spinner_timePeroid, "field 'spinner_timePeroid'", Spinner.class);
        // The cancel image and done text are bound for their click only, with no activity field,
        // so only this object holds references to them.
        View img_cancel = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        this.cancelView = img_cancel;
        img_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_done = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
        this.doneView = tv_done;
        tv_done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditTimeActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of touching listeners on views whose references
            // were already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the guard above rejects any later call.
        this.target = null;

        // The activity keeps no view references after unbind, so it must not use these fields
        // afterwards.
        target.inputLayout_time = null;
        target.radioGroup = null;
        target.rb_timePoint = null;
        target.layout_timePoint = null;
        target.tv_timePoint_AD = null;
        target.tv_timePoint_date = null;
        target.spinner_timePoint = null;
        target.layout_timePeriod = null;
        target.tv_timePeriod_start_AD = null;
        target.tv_timePeriod_start_date = null;
        target.tv_timePeriod_end_AD = null;
        target.tv_timePeriod_end_date = null;
        target.spinner_timePeroid = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // captures target and would otherwise keep the activity reachable from the view.
        this.timePointAdView.setOnClickListener(null);
        this.timePointAdView = null;
        this.timePointDateView.setOnClickListener(null);
        this.timePointDateView = null;
        this.periodStartAdView.setOnClickListener(null);
        this.periodStartAdView = null;
        this.periodStartDateView.setOnClickListener(null);
        this.periodStartDateView = null;
        this.periodEndAdView.setOnClickListener(null);
        this.periodEndAdView = null;
        this.periodEndDateView.setOnClickListener(null);
        this.periodEndDateView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
    }
}
