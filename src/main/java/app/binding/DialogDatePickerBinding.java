/*
 * Binds a dialog layout whose ConstraintLayout root holds a close icon, three WheelPicker views
 * for day, month and year, and a text view. inflate creates the layout and hands its root to bind,
 * which resolves the five children in order and builds the binding from them. The first missing ID
 * ends the lookups and is reported by name in a NullPointerException. The binding only exposes the
 * views and adds no picker behaviour.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker;
import com.brimemex.dls.marble.R;

/**
 * The constructor sets the fields once, and they point into the same view tree that getRoot
 * returns.
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final WheelPicker pickerDay;

  @NonNull
  public final WheelPicker pickerMonth;

  @NonNull
  public final WheelPicker pickerYear;

  @NonNull
  public final TextView txtReady;

  public DialogDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconClose,
      @NonNull WheelPicker pickerDay, @NonNull WheelPicker pickerMonth,
      @NonNull WheelPicker pickerYear, @NonNull TextView txtReady) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.txtReady = txtReady;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the returned view is the layout root. Attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in declaration order and each one sets id before searching, so the error path
    // reports the first absent view. If picker_month is missing, icon_close and picker_day succeed
    // and id is left at picker_month.
    missingId: {
      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The three picker IDs come from another package's R class. The lookup compares int IDs
      // only, so the pickers in the layout must use those same values.
      id = com.folioreader.R.id.picker_day;
      WheelPicker pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = com.folioreader.R.id.picker_month;
      WheelPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = com.folioreader.R.id.picker_year;
      WheelPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.txt_ready;
      TextView txtReady = ViewBindings.findChildViewById(rootView, id);
      if (txtReady == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogDatePickerBinding((ConstraintLayout) rootView, iconClose, pickerDay,
          pickerMonth, pickerYear, txtReady);
    }
    // getResourceName converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
