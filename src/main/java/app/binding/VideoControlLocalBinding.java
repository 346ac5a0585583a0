/*
 * Binds a video control overlay on a FrameLayout root: a cover image, play, replay and full-screen
 * icons, a bottom container, a seek bar with current-time and duration labels, a separate progress
 * bar and an error label. Both inflate overloads produce a detached root, attach it to parent only
 * on request, and pass it to bind. bind resolves eleven children in a fixed order and throws at
 * the first absent id, so a binding it returns holds every view.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoControlLocalBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout layoutBottomContainer;

  /**
   * progress and progressBar are separate views with separate ids: the first is a SeekBar, the
   * second a plain ProgressBar.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPlayTime;

  public VideoControlLocalBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView imgFullScreen, @NonNull ImageView imgPlayBig,
      @NonNull ImageView imgPlaySmall, @NonNull ImageView imgReplay,
      @NonNull ConstraintLayout layoutBottomContainer, @NonNull SeekBar progress,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDuration, @NonNull TextView tvError,
      @NonNull TextView tvPlayTime) {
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

  @NonNull
  public static VideoControlLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and attachToParent is
    // false, so addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so attaching happens in one place, the addView below, and
    // only when attachToParent is true; true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_videocontrol_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlLocalBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported below.
    int id;
    // The eleven lookups stop at the first null; with the first ten present and tv_playTime
    // absent, id is R.id.tv_playTime and all the views found so far are discarded.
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
      // The SeekBar is found under R.id.progress; the generic result is cast on assignment, so a
      // different widget type under that id throws ClassCastException rather than the missing-id
      // exception.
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

      // The FrameLayout cast is the last step, reached only after all eleven children exist.
      return new VideoControlLocalBinding((FrameLayout) rootView, imgCover, imgFullScreen, imgPlayBig,
          imgPlaySmall, imgReplay, layoutBottomContainer, progress, progressBar, tvDuration, tvError,
          tvPlayTime);
    }
    // getResourceName gives a package:type/entry string, so the message ends with something like
    // :id/img_replay for the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
