/*
 * Holds typed references to the views of the item_device_info layout, so callers skip repeated id
 * lookups. Both inflate overloads end in bind. bind finds each required child by id in field order
 * and stops at the first one that is absent, throwing an exception that names it. When all five
 * children are found, bind passes them with the root to the constructor, and the binding never
 * changes after that.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.folioreader.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Stored as a plain View with no cast, so any view type under img_device is accepted.
   */
  @NonNull
  public final View imgDevice;

  @NonNull
  public final TextView txtDeviceModel;

  @NonNull
  public final TextView txtLastLoginTime;

  @NonNull
  public final TextView txtRemove;

  /**
   * The constructor runs no checks of its own; bind is the path that ensures every argument was
   * actually found.
   */
  public DeviceInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View imgDevice, @NonNull TextView txtDeviceModel, @NonNull TextView txtLastLoginTime,
      @NonNull TextView txtRemove) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDevice = imgDevice;
    this.txtDeviceModel = txtDeviceModel;
    this.txtLastLoginTime = txtLastLoginTime;
    this.txtRemove = txtRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and any attaching is done by hand below. That way bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_device_info, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Through the import, bare R here is com.folioreader.R. The other ids are qualified with
      // com.brimemex.dls.marble.R.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_device;
      View imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_deviceModel;
      TextView txtDeviceModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceModel == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_lastLoginTime;
      TextView txtLastLoginTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastLoginTime == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_remove;
      TextView txtRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even though every child lookup above succeeded.
      return new DeviceInfoItemBinding((ConstraintLayout) rootView, divider, imgDevice,
          txtDeviceModel, txtLastLoginTime, txtRemove);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
