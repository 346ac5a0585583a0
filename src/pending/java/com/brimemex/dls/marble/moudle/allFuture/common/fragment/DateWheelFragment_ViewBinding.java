/*
 * Assigns DateWheelFragment's three wheel pickers from the inflated layout, failing with the field
 * name if an id is missing or has another type. unbind nulls the three fields and throws if the
 * binding was already cleared. No listeners are detached here, since the fragment sets its wheel
 * listeners itself in initPickers.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.wheelpicker.WheelPicker;

public class DateWheelFragment_ViewBinding implements Unbinder {
  private DateWheelFragment target;

  public DateWheelFragment_ViewBinding(DateWheelFragment target, View source) {
    this.target = target;

    target.pickerYear = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'pickerYear'", WheelPicker.class);
    target.pickerMonth = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'pickerMonth'", WheelPicker.class);
    target.pickerDay = Utils.findRequiredViewAsType(source, R.id.picker_day, "field 'pickerDay'", WheelPicker.class);
  }

  @Override
  public void unbind() {
    DateWheelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerYear = null;
    target.pickerMonth = null;
    target.pickerDay = null;
  }
}
