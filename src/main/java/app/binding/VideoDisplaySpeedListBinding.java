/*
 * Gives typed access to the popupwindow_videodisplay_speed_list layout, whose LinearLayout root
 * holds one RecyclerView. The inflate overloads create the tree and delegate to bind. bind looks
 * up the RecyclerView and returns an immutable binding, or throws naming the id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class VideoDisplaySpeedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rcvVideoPlaySpeed;

  public VideoDisplaySpeedListBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rcvVideoPlaySpeed) {
    this.root = root;
    this.rcvVideoPlaySpeed = rcvVideoPlaySpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDisplaySpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDisplaySpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to this layout's root rather than parent;
    // attaching afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_videodisplay_speed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDisplaySpeedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup searches rootView's descendants, so the RecyclerView may sit at any depth under
      // the root.
      id = R.id.rcv_video_play_speed;
      RecyclerView rcvVideoPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoPlaySpeed == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new VideoDisplaySpeedListBinding((LinearLayout) rootView, rcvVideoPlaySpeed);
    }
    // With only one lookup, this message can only name rcv_video_play_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
