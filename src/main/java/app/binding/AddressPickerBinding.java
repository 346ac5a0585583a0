/*
 * Binds the address picker layout's two wheel pickers and two text actions to typed fields, so
 * callers reach them without repeated id lookups. inflate puts the layout's views straight into a
 * caller-supplied parent, and that parent then serves as the binding's root, so bind searches the
 * parent for the four children. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that id. Otherwise the constructor stores all four references and
 * getRoot returns the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker;
import com.brimemex.dls.marble.R;

public final class AddressPickerBinding implements ViewBinding {
  /**
   * Holds the view that bind was given; when the binding is built through inflate, this is the
   * parent itself rather than a view inflated from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final WheelPicker districtPicker;

  @NonNull
  public final WheelPicker provincePicker;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  public AddressPickerBinding(@NonNull View rootView, @NonNull WheelPicker districtPicker,
      @NonNull WheelPicker provincePicker, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.districtPicker = districtPicker;
    this.provincePicker = provincePicker;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, which is why parent, and not a
    // returned view, is handed to bind.
    inflater.inflate(R.layout.layout_address_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.picker_district;
      WheelPicker districtPicker = ViewBindings.findChildViewById(rootView, id);
      if (districtPicker == null) {
        break missingId;
      }

      id = R.id.picker_province;
      WheelPicker provincePicker = ViewBindings.findChildViewById(rootView, id);
      if (provincePicker == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new AddressPickerBinding(rootView, districtPicker, provincePicker, cancelText,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
