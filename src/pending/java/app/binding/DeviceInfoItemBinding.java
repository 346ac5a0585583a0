package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.folioreader.R;
import d.o0_2;
import d.q0_2;
import w7.b_2;
import w7.c_2;

/**
 * A binding returned by bind always has all five child views, because any null lookup leaves the
 * block before the constructor runs.
 */
public final class DeviceInfoItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final View divider;

  @o0_2
  public final View imgDevice;

  @o0_2
  public final TextView txtDeviceModel;

  @o0_2
  public final TextView txtLastLoginTime;

  @o0_2
  public final TextView txtRemove;

  public DeviceInfoItemBinding(@o0_2 ConstraintLayout rootView, @o0_2 View divider,
      @o0_2 View imgDevice, @o0_2 TextView txtDeviceModel, @o0_2 TextView txtLastLoginTime,
      @o0_2 TextView txtRemove) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgDevice = imgDevice;
    this.txtDeviceModel = txtDeviceModel;
    this.txtLastLoginTime = txtLastLoginTime;
    this.txtRemove = txtRemove;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DeviceInfoItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DeviceInfoItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot is always false, and attaching
    // happens by hand below.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_device_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DeviceInfoItemBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // Through the import, bare R here is com.folioreader.R. The other ids are qualified with
      // com.brimemex.dls.marble.R.
      id = R.id.divider;
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_device;
      View imgDevice = c_2.a(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_deviceModel;
      TextView txtDeviceModel = (TextView) c_2.a(rootView, id);
      if (txtDeviceModel == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_lastLoginTime;
      TextView txtLastLoginTime = (TextView) c_2.a(rootView, id);
      if (txtLastLoginTime == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_remove;
      TextView txtRemove = (TextView) c_2.a(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new DeviceInfoItemBinding((ConstraintLayout) rootView, divider, imgDevice,
          txtDeviceModel, txtLastLoginTime, txtRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
