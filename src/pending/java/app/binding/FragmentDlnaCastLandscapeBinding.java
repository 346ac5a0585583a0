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

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import w7.b_2;
import w7.c_2;

/**
 * Views of fragment_dlna_cast_landscape: 21 required children under a ConstraintLayout root. Field
 * names do not always follow the ids, for example deviceListGroup for group_device_list, and
 * resolution, a ConstraintLayout, for ll_resolution.
 */
public final class FragmentDlnaCastLandscapeBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final PointSeekBar castProgressBar;

  @o0_2
  public final Group deviceListGroup;

  @o0_2
  public final Group linkedGroup;

  @o0_2
  public final ImageView back;

  @o0_2
  public final ImageView play;

  @o0_2
  public final ImageView playRect;

  @o0_2
  public final ImageView refreshDevice;

  @o0_2
  public final TextView resolutionLabel;

  @o0_2
  public final LinearLayout deviceHeader;

  @o0_2
  public final ConstraintLayout resolution;

  @o0_2
  public final RecyclerView deviceList;

  @o0_2
  public final TextView castHelp;

  @o0_2
  public final TextView deviceConnectTips;

  @o0_2
  public final TextView deviceName;

  @o0_2
  public final TextView endCast;

  @o0_2
  public final TextView resolutionText;

  @o0_2
  public final TextView status;

  @o0_2
  public final TextView switchDevice;

  @o0_2
  public final TextView title;

  @o0_2
  public final TextView videoTime;

  @o0_2
  public final View deviceContent;

  /**
   * Parameters are positional: ten are TextViews and four are ImageViews, so a swapped pair
   * compiles and silently binds the wrong view. Fields, parameters and the call in bind must stay
   * in one order.
   */
  public FragmentDlnaCastLandscapeBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 PointSeekBar castProgressBar, @o0_2 Group deviceListGroup,
      @o0_2 Group linkedGroup, @o0_2 ImageView back, @o0_2 ImageView play,
      @o0_2 ImageView playRect, @o0_2 ImageView refreshDevice,
      @o0_2 TextView resolutionLabel, @o0_2 LinearLayout deviceHeader,
      @o0_2 ConstraintLayout resolution, @o0_2 RecyclerView deviceList,
      @o0_2 TextView castHelp, @o0_2 TextView deviceConnectTips,
      @o0_2 TextView deviceName, @o0_2 TextView endCast, @o0_2 TextView resolutionText,
      @o0_2 TextView status, @o0_2 TextView switchDevice, @o0_2 TextView title,
      @o0_2 TextView videoTime, @o0_2 View deviceContent) {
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
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentDlnaCastLandscapeBinding inflate(@o0_2 LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams; whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentDlnaCastLandscapeBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root. Attaching happens below, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dlna_cast_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentDlnaCastLandscapeBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labelled block exits to the error path on the first null. Only a full pass reaches the
    // return inside it.
    missingId: {
      // Lookup order decides which id is reported when several views are absent; it follows the
      // constructor order.
      id = R.id.cast_progress_bar;
      PointSeekBar castProgressBar = c_2.a(rootView, id);
      if (castProgressBar == null) {
        break missingId;
      }

      id = R.id.group_device_list;
      Group deviceListGroup = c_2.a(rootView, id);
      if (deviceListGroup == null) {
        break missingId;
      }

      id = R.id.group_linked;
      Group linkedGroup = c_2.a(rootView, id);
      if (linkedGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = c_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = c_2.a(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.iv_play_rect;
      ImageView playRect = c_2.a(rootView, id);
      if (playRect == null) {
        break missingId;
      }

      id = R.id.iv_refresh_device;
      ImageView refreshDevice = c_2.a(rootView, id);
      if (refreshDevice == null) {
        break missingId;
      }

      id = R.id.label_resolution;
      TextView resolutionLabel = c_2.a(rootView, id);
      if (resolutionLabel == null) {
        break missingId;
      }

      id = R.id.ll_device_header;
      LinearLayout deviceHeader = c_2.a(rootView, id);
      if (deviceHeader == null) {
        break missingId;
      }

      id = R.id.ll_resolution;
      ConstraintLayout resolution = c_2.a(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView deviceList = c_2.a(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.tv_cast_help;
      TextView castHelp = c_2.a(rootView, id);
      if (castHelp == null) {
        break missingId;
      }

      id = R.id.tv_device_connect_tips;
      TextView deviceConnectTips = c_2.a(rootView, id);
      if (deviceConnectTips == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = c_2.a(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_end_cast;
      TextView endCast = c_2.a(rootView, id);
      if (endCast == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView resolutionText = c_2.a(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = c_2.a(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_switch_device;
      TextView switchDevice = c_2.a(rootView, id);
      if (switchDevice == null) {
        break missingId;
      }

      // This id alone comes from com.folioreader.R. The layout's title view must use it or bind
      // stops here.
      id = com.folioreader.R.id.tv_title;
      TextView title = c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView videoTime = c_2.a(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.v_device_content;
      View deviceContent = c_2.a(rootView, id);
      if (deviceContent == null) {
        break missingId;
      }

      // The cast happens only after all 21 lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new FragmentDlnaCastLandscapeBinding((ConstraintLayout) rootView, castProgressBar,
          deviceListGroup, linkedGroup, back, play, playRect, refreshDevice, resolutionLabel,
          deviceHeader, resolution, deviceList, castHelp, deviceConnectTips, deviceName, endCast,
          resolutionText, status, switchDevice, title, videoTime, deviceContent);
    }
    // id holds the failed lookup. For example, a layout without tv_status fails after sixteen
    // successful lookups and reports the resource name of tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
