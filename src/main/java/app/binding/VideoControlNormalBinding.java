/*
 * Binds the normal video control layout, whose FrameLayout root holds eleven children: a cover and
 * several play, replay and full-screen images, a bottom container, a seek bar, a progress bar, and
 * duration, error and play-time texts. inflate builds the layout and passes the root to bind. bind
 * looks up every child in a fixed order and builds the binding only after all eleven are found.
 * The first child that is absent ends the lookups and throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class VideoControlNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final ImageView imgPlayBig;

  @NonNull
  public final ImageView imgPlaySmall;

  @NonNull
  public final ImageView imgReplay;

  /**
   * A ConstraintLayout found somewhere under the FrameLayout root by id layout_bottomContainer.
   */
  @NonNull
  public final ConstraintLayout layoutBottomContainer;

  /**
   * The view with id progress must be a SeekBar. The separate progressBar field holds a
   * ProgressBar found under a different id, and the two must not be confused when changing the
   * layout.
   */
  @NonNull
  public final SeekBar progress;

  /**
   * Typed as a plain ProgressBar, so any ProgressBar subclass with id progressBar is accepted
   * here.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPlayTime;

  public VideoControlNormalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCover, @NonNull ImageView imgFullScreen,
      @NonNull ImageView imgPlayBig, @NonNull ImageView imgPlaySmall,
      @NonNull ImageView imgReplay, @NonNull ConstraintLayout layoutBottomContainer,
      @NonNull SeekBar progress, @NonNull ProgressBar progressBar, @NonNull TextView tvDuration,
      @NonNull TextView tvError, @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgFullScreen = imgFullScreen;
    this.imgPlayBig = imgPlayBig;
    this.imgPlaySmall = imgPlaySmall;
    this.imgReplay = imgReplay;
    this.layoutBottomContainer = layoutBottomContainer;
    this.progress = progress;
    this.progressBar = progressBar;
    this.tvDuration = tvDuration;
    this.tvError = tvError;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for adding getRoot
   * to a container.
   */
  @NonNull
  public static VideoControlNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the returned view is this layout's root;
    // attaching by hand requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_videocontrol_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With eleven lookups in field order, the reported id is always the earliest absent one. For
   * example, if img_replay and tv_error are both missing, only img_replay is named.
   */
  @NonNull
  public static VideoControlNormalBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_fullScreen;
      ImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.img_play_big;
      ImageView imgPlayBig = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBig == null) {
        break missingId;
      }

      id = R.id.img_play_small;
      ImageView imgPlaySmall = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaySmall == null) {
        break missingId;
      }

      id = R.id.img_replay;
      ImageView imgReplay = ViewBindings.findChildViewById(rootView, id);
      if (imgReplay == null) {
        break missingId;
      }

      id = R.id.layout_bottomContainer;
      ConstraintLayout layoutBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the cast runs only once every child was
      // found.
      return new VideoControlNormalBinding((FrameLayout) rootView, imgCover, imgFullScreen,
          imgPlayBig, imgPlaySmall, imgReplay, layoutBottomContainer, progress, progressBar,
          tvDuration, tvError, tvPlayTime);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
