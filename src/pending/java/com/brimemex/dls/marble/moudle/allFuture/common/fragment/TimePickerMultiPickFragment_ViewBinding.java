/*
 * Binds the wheels, the chosen-times list and the add-more button of TimePickerMultiPickFragment,
 * and gives the button a debounced click handler. That handler either ends the current selection
 * or appends a new time built from the wheels' current positions, updating the fragment's shared
 * selectedTimes list and its adapter. unbind clears every bound field and removes the click
 * listener, and throws if called a second time.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.wheelpicker.WheelPicker;

public class TimePickerMultiPickFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can remove the click listener from the button after the fragment's field is
     * cleared.
     */
    public View addMoreView;

    public TimePickerMultiPickFragment target;

    @UiThread
    public TimePickerMultiPickFragment_ViewBinding(final TimePickerMultiPickFragment target, View source) {
        this.target = target;
        target.selectedTimeRv = Utils.findRequiredViewAsType(source, R.id.selected_time, "field 'selectedTimeRv'", RecyclerView.class);
        target.pickerYear = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'pickerYear'", WheelPicker.class);
        target.pickerMonth = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'pickerMonth'", WheelPicker.class);
        target.pickerDay = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'pickerDay'", WheelPicker.class);
        target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", WheelPicker.class);
        target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", WheelPicker.class);
        View view = Utils.findRequiredView(source, R.id.add_more, "field 'addMore' and method 'onViewClicked'");
        target.addMore = Utils.castView(view, R.id.add_more, "field 'addMore'", TextView.class);
        this.addMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // A valid selectedPosition means an existing entry is selected. The click then
                // clears the highlight and check in the adapter, redraws all rows and resets the
                // selection, adding nothing.
                if (target.selectedPosition >= 0 && target.selectedPosition < target.selectedTimes.size()) {
                    target.selectedAdapter.highlightedPosition = -1;
                    target.selectedAdapter.checkedPosition = -1;
                    target.selectedAdapter.notifyDataSetChanged();
                    target.selectedPosition = -1;
                } else {
                    // Wheel positions map straight onto SelectedTime fields, because the year
                    // wheel starts at startYear and the minute wheel has one entry per 15 minutes.
                    // Only the new last row is notified, since earlier rows are unchanged.
                    target.selectedTimes.add(new TimePickerMultiPickFragment.SelectedTime(target.pickerYear.getCurrentItemPosition(), target.pickerMonth.getCurrentItemPosition(), target.pickerDay.getCurrentItemPosition(), target.pickerHour.getCurrentItemPosition(), target.pickerMinute.getCurrentItemPosition()));
                    target.selectedAdapter.notifyItemInserted(target.selectedTimes.size() - 1);
                }
            }
        });
    }

    @Override
    public void unbind() {
        TimePickerMultiPickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectedTimeRv = null;
        target.pickerYear = null;
        target.pickerMonth = null;
        target.pickerDay = null;
        target.pickerHour = null;
        target.pickerMinute = null;
        target.addMore = null;

        // The button view is held here, not only in the fragment, so its listener can still be
        // detached after target.addMore was set to null.
        addMoreView.setOnClickListener(null);
        addMoreView = null;
    }
}
