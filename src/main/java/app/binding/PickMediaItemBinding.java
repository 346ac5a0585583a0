/*
 * Gives typed access to the perview_pick_media_item_layout layout, whose ConstraintLayout root
 * holds a LocalVideoControlView and a VideoPlayView. Both inflate overloads inflate the layout and
 * then call bind. bind looks up the control view first and the play view second, and aborts at the
 * first one missing with its resource name. On success it returns an immutable binding holding
 * both views and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.video.view.controlview.LocalVideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

public final class PickMediaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LocalVideoControlView videoControlView;

  @NonNull
  public final VideoPlayView videoPlayView;

  public PickMediaItemBinding(@NonNull ConstraintLayout root,
      @NonNull LocalVideoControlView videoControlView, @NonNull VideoPlayView videoPlayView) {
    this.root = root;
    this.videoControlView = videoControlView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated detached so the inflater returns it rather than parent; addView
    // applies the caller's flag and needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.perview_pick_media_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickMediaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.videoControlView;
      // Because the control view is checked first, a root that lacks both video views reports
      // videoControlView.
      LocalVideoControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoControlView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      // A view with id videoPlayView that is not a VideoPlayView throws ClassCastException on
      // assignment, not the missing-view exception.
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new PickMediaItemBinding((ConstraintLayout) rootView, videoControlView, videoPlayView);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/videoPlayView
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
