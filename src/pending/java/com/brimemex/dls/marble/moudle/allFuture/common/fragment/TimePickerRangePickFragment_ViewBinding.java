/*
 * Binds the fragment's two wheel pickers. The constructor finds each required view by id and
 * assigns it to the fragment field. unbind nulls both fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.wheelpicker.WheelPicker;

import butterknife.internal.Utils;

public class TimePickerRangePickFragment_ViewBinding implements Unbinder {
    public TimePickerRangePickFragment target;

    public TimePickerRangePickFragment_ViewBinding(TimePickerRangePickFragment target, View source) {
        this.target = target;
        // This throws if the id is absent or the view is not a WheelPicker, and names the field in
        // the message.
        target.pickerStart = Utils.findRequiredViewAsType(source, R.id.picker_start, "field 'pickerStart'", WheelPicker.class);
        target.pickerEnd = Utils.findRequiredViewAsType(source, R.id.picker_end, "field 'pickerEnd'", WheelPicker.class);
    }

    @Override
    public void unbind() {
        TimePickerRangePickFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pickerStart = null;
        target.pickerEnd = null;
    }
}
