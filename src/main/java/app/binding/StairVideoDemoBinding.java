/*
 * Binds the stair video demo screen, a ConstraintLayout root with a fragment container, two
 * TextViews and a video view. inflate builds the tree from activity_stair_video_demo and passes it
 * to bind. bind checks each child by id and calls the constructor only when all four are present.
 * The root appears twice in the binding, as rootView and as container, both pointing at one
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class StairVideoDemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root itself in bind rather than looked up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TXCloudVideoView videoView;

  public StairVideoDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView fragmentContainer,
      @NonNull TextView tvChange, @NonNull TextView tvTop, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.tvChange = tvChange;
    this.tvTop = tvTop;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StairVideoDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StairVideoDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is only added to parent below when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_stair_video_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StairVideoDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException before any missing-id check is made.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups follow the order fragment_container, tv_change, tv_top, video_view. id is set
      // before each search so that a break reports the view that was missing.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same reference already stored in container.
      return new StairVideoDemoBinding((ConstraintLayout) rootView, container, fragmentContainer,
          tvChange, tvTop, videoView);
    }
    // The message names the first missing id. For example, if tv_top is absent while
    // fragment_container and tv_change exist, it ends in "<package>:id/tv_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
