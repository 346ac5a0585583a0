package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker;
import com.brimemex.dls.marble.R;

/**
 * References to the views of dialog_date_picker: close icon, day/month/year pickers and the ready
 * text. All are required.
 */
public final class DialogDatePickerBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final ImageView iconClose;

  @d.o0_2
  public final WheelPicker pickerDay;

  @d.o0_2
  public final WheelPicker pickerMonth;

  @d.o0_2
  public final WheelPicker pickerYear;

  @d.o0_2
  public final TextView txtReady;

  public DialogDatePickerBinding(@d.o0_2 ConstraintLayout rootView, @d.o0_2 ImageView iconClose,
      @d.o0_2 WheelPicker pickerDay, @d.o0_2 WheelPicker pickerMonth,
      @d.o0_2 WheelPicker pickerYear, @d.o0_2 TextView txtReady) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.txtReady = txtReady;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent layout params.
   */
  @d.o0_2
  public static DialogDatePickerBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static DialogDatePickerBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the parent only supplies layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static DialogDatePickerBinding bind(@d.o0_2 View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Lookups stop at the first null, and id then names that view in the exception. The order here
    // fixes which one is reported.
    missingId: {
      id = R.id.icon_close;
      ImageView iconClose = w7.c_2.a(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The three picker IDs come from com.folioreader.R. The layout must declare WheelPicker
      // views with those exact ID values, or bind throws.
      id = com.folioreader.R.id.picker_day;
      WheelPicker pickerDay = w7.c_2.a(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = com.folioreader.R.id.picker_month;
      WheelPicker pickerMonth = w7.c_2.a(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = com.folioreader.R.id.picker_year;
      WheelPicker pickerYear = w7.c_2.a(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = w7.c_2.a(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after every lookup succeeds.
      return new DialogDatePickerBinding((ConstraintLayout) rootView, iconClose, pickerDay,
          pickerMonth, pickerYear, txtReady);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
