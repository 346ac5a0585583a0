/*
 * Binds the floating player layout, a RelativeLayout root holding a TXCloudVideoView and an
 * ImageView. inflate builds it detached and passes the root to bind, which requires both children
 * by ID, the video view first, and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuperPlayerFloatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TXCloudVideoView superplayerFloatCloudVideoView;

  @NonNull
  public final ImageView superplayerIvClose;

  public SuperPlayerFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull TXCloudVideoView superplayerFloatCloudVideoView,
      @NonNull ImageView superplayerIvClose) {
    this.rootView = rootView;
    this.superplayerFloatCloudVideoView = superplayerFloatCloudVideoView;
    this.superplayerIvClose = superplayerIvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperPlayerFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperPlayerFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's own RelativeLayout and parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.superplayer_vod_player_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperPlayerFloatBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can report which one failed.
    int id;
    missingId: {
      id = R.id.superplayer_float_cloud_video_view;
      // The video view is looked up first, so if both children are missing the error names
      // superplayer_float_cloud_video_view.
      TXCloudVideoView superplayerFloatCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (superplayerFloatCloudVideoView == null) {
        break missingId;
      }
      id = R.id.superplayer_iv_close;
      ImageView superplayerIvClose = ViewBindings.findChildViewById(rootView, id);
      if (superplayerIvClose == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; any other root type throws ClassCastException.
      return new SuperPlayerFloatBinding((RelativeLayout) rootView, superplayerFloatCloudVideoView,
          superplayerIvClose);
    }
    // A required child view was not found.
    String missingId =
          rootView.getResources().getResourceName(id);
      // The message carries the full resource name from getResourceName, not the raw int.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
