/*
 * Binds a video control overlay with a FrameLayout root holding a cover image, a large play image,
 * a ProgressBar, an error text and a time text. bind looks up the five children in a fixed order,
 * stops at the first absent one and reports its resource name in a NullPointerException. The root
 * is cast only in the final constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoControlListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgPlayBig;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvVideoControlTime;

  public VideoControlListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgPlayBig, @NonNull ProgressBar progressBar, @NonNull TextView tvError,
      @NonNull TextView tvVideoControlTime) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPlayBig = imgPlayBig;
    this.progressBar = progressBar;
    this.tvError = tvError;
    this.tvVideoControlTime = tvVideoControlTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching; addView attaches afterwards when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_videocontrol_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.img_cover;
      // Lookups search below rootView; a root that is not a ViewGroup makes this first lookup
      // null, so such a root is reported as missing img_cover.
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_play_big;
      ImageView imgPlayBig = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBig == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_video_control_time;
      TextView tvVideoControlTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoControlTime == null) {
        break missingId;
      }

      // Reached only when all five children are present; a root that is a ViewGroup but not a
      // FrameLayout throws ClassCastException here.
      return new VideoControlListBinding((FrameLayout) rootView, imgCover, imgPlayBig, progressBar,
          tvError, tvVideoControlTime);
    }
    // Example: if progressBar and tv_error are both absent, id holds R.id.progressBar at the
    // break, so only progressBar is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
