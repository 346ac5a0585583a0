/*
 * Gives typed access to the views of the fragment_dlna_cast_landscape layout: a seek bar, two
 * constraint groups, image views, text views, a linear and a constraint container, a RecyclerView
 * and one plain view. inflate builds the layout and passes its root to bind. bind looks up all
 * twenty-one children by id in declaration order and returns an instance only when every one is
 * found. The root must be a ConstraintLayout for the final cast to succeed. The fields are final,
 * so a binding keeps the same views for its whole life and nothing here binds again after the
 * layout changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDlnaCastLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from cast_progress_bar. The layout element must be a PointSeekBar or a subclass, because
   * the generic lookup result is cast to the field type on assignment in bind and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final PointSeekBar castProgressBar;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group deviceListGroup;

  /**
   * A second Group, bound from group_linked. It is independent of deviceListGroup, so changing one
   * does not change the other.
   */
  @NonNull
  public final Group linkedGroup;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView playRect;

  @NonNull
  public final ImageView refreshDevice;

  @NonNull
  public final TextView resolutionLabel;

  /**
   * Typed as LinearLayout, while resolution below is a ConstraintLayout. Each field type must
   * match the element declared in the layout, or the typed assignment in bind throws.
   */
  @NonNull
  public final LinearLayout deviceHeader;

  @NonNull
  public final ConstraintLayout resolution;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView castHelp;

  @NonNull
  public final TextView deviceConnectTips;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView endCast;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView switchDevice;

  /**
   * Bound through an id taken from a different R class than the other lookups, so the view must
   * carry that exact numeric id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoTime;

  /**
   * A plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View deviceContent;

  /**
   * Parameter order matches the field order and the order of lookups in bind; adding a view means
   * changing both long lists together.
   */
  public FragmentDlnaCastLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PointSeekBar castProgressBar, @NonNull Group deviceListGroup,
      @NonNull Group linkedGroup, @NonNull ImageView back, @NonNull ImageView play,
      @NonNull ImageView playRect, @NonNull ImageView refreshDevice,
      @NonNull TextView resolutionLabel, @NonNull LinearLayout deviceHeader,
      @NonNull ConstraintLayout resolution, @NonNull RecyclerView deviceList,
      @NonNull TextView castHelp, @NonNull TextView deviceConnectTips,
      @NonNull TextView deviceName, @NonNull TextView endCast, @NonNull TextView resolutionText,
      @NonNull TextView status, @NonNull TextView switchDevice, @NonNull TextView title,
      @NonNull TextView videoTime, @NonNull View deviceContent) {
    this.rootView = rootView;
    this.castProgressBar = castProgressBar;
    this.deviceListGroup = deviceListGroup;
    this.linkedGroup = linkedGroup;
    this.back = back;
    this.play = play;
    this.playRect = playRect;
    this.refreshDevice = refreshDevice;
    this.resolutionLabel = resolutionLabel;
    this.deviceHeader = deviceHeader;
    this.resolution = resolution;
    this.deviceList = deviceList;
    this.castHelp = castHelp;
    this.deviceConnectTips = deviceConnectTips;
    this.deviceName = deviceName;
    this.endCast = endCast;
    this.resolutionText = resolutionText;
    this.status = status;
    this.switchDevice = switchDevice;
    this.title = title;
    this.videoTime = videoTime;
    this.deviceContent = deviceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDlnaCastLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlnaCastLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is done by the explicit addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_dlna_cast_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDlnaCastLandscapeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves id naming the missing view. For
      // example, a missing tv_status leaves id at R.id.tv_status after all sixteen earlier lookups
      // have succeeded.
      id = R.id.cast_progress_bar;
      PointSeekBar castProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (castProgressBar == null) {
        break missingId;
      }

      id = R.id.group_device_list;
      Group deviceListGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceListGroup == null) {
        break missingId;
      }

      id = R.id.group_linked;
      Group linkedGroup = ViewBindings.findChildViewById(rootView, id);
      if (linkedGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.iv_play_rect;
      ImageView playRect = ViewBindings.findChildViewById(rootView, id);
      if (playRect == null) {
        break missingId;
      }

      id = R.id.iv_refresh_device;
      ImageView refreshDevice = ViewBindings.findChildViewById(rootView, id);
      if (refreshDevice == null) {
        break missingId;
      }

      id = R.id.label_resolution;
      TextView resolutionLabel = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLabel == null) {
        break missingId;
      }

      id = R.id.ll_device_header;
      LinearLayout deviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceHeader == null) {
        break missingId;
      }

      id = R.id.ll_resolution;
      ConstraintLayout resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.tv_cast_help;
      TextView castHelp = ViewBindings.findChildViewById(rootView, id);
      if (castHelp == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_tips;
      TextView deviceConnectTips = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectTips == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_end_cast;
      TextView endCast = ViewBindings.findChildViewById(rootView, id);
      if (endCast == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_switch_device;
      TextView switchDevice = ViewBindings.findChildViewById(rootView, id);
      if (switchDevice == null) {
        break missingId;
      }

      // This is the only lookup whose id comes from another R class; a mismatch lands on the same
      // break and reports this id's name.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.v_device_content;
      View deviceContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceContent == null) {
        break missingId;
      }

      // Reached only after all twenty-one checks pass. The cast then requires the root itself to
      // be a ConstraintLayout.
      return new FragmentDlnaCastLandscapeBinding((ConstraintLayout) rootView, castProgressBar,
          deviceListGroup, linkedGroup, back, play, playRect, refreshDevice, resolutionLabel,
          deviceHeader, resolution, deviceList, castHelp, deviceConnectTips, deviceName, endCast,
          resolutionText, status, switchDevice, title, videoTime, deviceContent);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. If the
    // id has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
