/*
 * Binds the portrait cast-device dialog layout, a ConstraintLayout with seven typed children,
 * including a RecyclerView for the device list. Both inflate overloads inflate
 * dialog_cast_device_list_portrait without attaching, optionally add it to a parent, and hand it
 * to bind. bind finds iv_close, iv_refresh, ll_title, rv_device_list, tv_cast_help,
 * tv_choose_device and tv_device_connect_tips in that order. It stops at the first missing id and
 * throws, so a constructed binding never holds a null child. The constructor takes its views in
 * that same lookup order, which differs from the order the fields are declared in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCastDeviceListPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseDevice;

  @NonNull
  public final TextView connectTips;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The order is close icon, refresh icon, title layout, device list, help, choose-device text,
   * connect tips. The two ImageViews and the three TextViews share a type, so a misplaced argument
   * compiles.
   */
  public DialogCastDeviceListPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView refreshIcon,
      @NonNull LinearLayout titleLayout, @NonNull RecyclerView deviceList, @NonNull TextView help,
      @NonNull TextView chooseDevice, @NonNull TextView connectTips) {
    this.rootView = rootView;
    this.chooseDevice = chooseDevice;
    this.connectTips = connectTips;
    this.closeIcon = closeIcon;
    this.deviceList = deviceList;
    this.help = help;
    this.refreshIcon = refreshIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastDeviceListPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers that attach the view themselves, for example a dialog setting
    // its content. No parent is used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastDeviceListPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the return value is the dialog root itself. A given
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_cast_device_list_portrait, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and a null parent then fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastDeviceListPortraitBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Each lookup searches the views under rootView. A null result leaves id set to the id that
      // failed.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      // The RecyclerView is only bound here. No adapter or layout manager is set in this class.
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.tv_cast_help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.tv_choose_device;
      TextView chooseDevice = ViewBindings.findChildViewById(rootView, id);
      if (chooseDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_tips;
      TextView connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogCastDeviceListPortraitBinding((ConstraintLayout) rootView, closeIcon,
          refreshIcon, titleLayout, deviceList, help, chooseDevice, connectTips);
    }
    // For example, if rv_device_list is absent, the first three lookups succeed, id is
    // rv_device_list at the break, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
