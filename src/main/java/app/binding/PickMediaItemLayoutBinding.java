/*
 * Binds pick_media_item_layout, a ConstraintLayout root with the ImageView im_cover and the
 * TextView tv_video_duration. Both inflate overloads go through bind. bind finds the two children
 * and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PickMediaItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imCover;

  @NonNull
  public final TextView tvVideoDuration;

  public PickMediaItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imCover,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.imCover = imCover;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickMediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickMediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflates detached. Attaching is done by addView below, so bind sees the root and
    // not the parent.
    View root = inflater.inflate(R.layout.pick_media_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickMediaItemLayoutBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // If im_cover is found but tv_video_duration is not, id holds R.id.tv_video_duration at the
    // break, and the message ends with that resource's name.
    missingId: {
      id = R.id.im_cover;
      ImageView imCover = ViewBindings.findChildViewById(rootView, id);
      if (imCover == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView came from a layout with
      // a different root type.
      return new PickMediaItemLayoutBinding((ConstraintLayout) rootView, imCover, tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
