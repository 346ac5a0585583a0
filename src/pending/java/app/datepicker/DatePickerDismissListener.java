/*
 * Popup dismiss callback that holds a DatePicker and its six wheel pickers, from year to second,
 * and on dismissal passes them all to DatePicker.updateResult. The fields are fixed at
 * construction, so each dismissal reports from the same wheels.
 */
package app.datepicker;

import android.widget.PopupWindow;

import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker;
import com.bratelor.dls.marble.baseui.viewgroup.DatePicker;

public final class DatePickerDismissListener implements PopupWindow.OnDismissListener {
    public final DatePicker datePicker;

    public final WheelPicker yearPicker;

    public final WheelPicker monthPicker;

    public final WheelPicker dayPicker;

    public final WheelPicker hourPicker;

    public final WheelPicker minutePicker;

    public final WheelPicker secondPicker;

    public DatePickerDismissListener(DatePicker datePicker, WheelPicker yearPicker, WheelPicker monthPicker,WheelPicker dayPicker, WheelPicker hourPicker, WheelPicker minutePicker, WheelPicker secondPicker) {
        this.datePicker = datePicker;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }

    @Override
    public void onDismiss() {
        // Arguments go in the same year-to-second order as the constructor's; swapping two here
        // would pass each wheel in another's position.
        DatePicker.updateResult(datePicker, yearPicker, monthPicker,dayPicker, hourPicker, minutePicker, secondPicker);
    }
}
