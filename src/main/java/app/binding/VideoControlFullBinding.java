/*
 * Wraps the layout_videocontrol_full layout, whose FrameLayout root holds six images, a bottom
 * container, a seek bar, a progress bar and three text views. inflate creates the tree and passes
 * it to bind, which finds twelve ids in a fixed order and builds the binding only if all exist.
 * The first absent id ends the search and is named in a NullPointerException. A failed bind
 * returns no partial binding.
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

public final class VideoControlFullBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound from id img_back, the same id the topbar binding reads for its own backImage.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView fullScreenImage;

  /**
   * Bound from img_play_big; it and playSmallImage come from separate ids and both must exist.
   */
  @NonNull
  public final ImageView playBigImage;

  @NonNull
  public final ImageView playSmallImage;

  @NonNull
  public final ImageView replayImage;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Bound from id progress, not progressBar; the two ids fill different fields with different
   * widget types.
   */
  @NonNull
  public final SeekBar progressSeekBar;

  /**
   * Bound from id progressBar; since a SeekBar is also a ProgressBar this field would accept
   * either widget, while progressSeekBar requires a SeekBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView durationText;

  /**
   * Bound from id tv_error; bind fails if it is absent, like every other field.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView playTimeText;

  public VideoControlFullBinding(@NonNull FrameLayout root, @NonNull ImageView backImage,
      @NonNull ImageView coverImage, @NonNull ImageView fullScreenImage,
      @NonNull ImageView playBigImage, @NonNull ImageView playSmallImage,
      @NonNull ImageView replayImage, @NonNull ConstraintLayout bottomContainer,
      @NonNull SeekBar progressSeekBar, @NonNull ProgressBar progressBar,
      @NonNull TextView durationText, @NonNull TextView errorText, @NonNull TextView playTimeText) {
    this.root = root;
    this.backImage = backImage;
    this.coverImage = coverImage;
    this.fullScreenImage = fullScreenImage;
    this.playBigImage = playBigImage;
    this.playSmallImage = playSmallImage;
    this.replayImage = replayImage;
    this.bottomContainer = bottomContainer;
    this.progressSeekBar = progressSeekBar;
    this.progressBar = progressBar;
    this.durationText = durationText;
    this.errorText = errorText;
    this.playTimeText = playTimeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoControlFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_videocontrol_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.img_fullScreen;
      ImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.img_play_big;
      ImageView playBigImage = ViewBindings.findChildViewById(rootView, id);
      if (playBigImage == null) {
        break missingId;
      }

      id = R.id.img_play_small;
      ImageView playSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (playSmallImage == null) {
        break missingId;
      }

      id = R.id.img_replay;
      ImageView replayImage = ViewBindings.findChildViewById(rootView, id);
      if (replayImage == null) {
        break missingId;
      }

      id = R.id.layout_bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view under id progress that is not a SeekBar throws ClassCastException on this
      // assignment and is not reported as a missing id.
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView playTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playTimeText == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      return new VideoControlFullBinding((FrameLayout) rootView, backImage, coverImage, fullScreenImage, playBigImage, playSmallImage, replayImage, bottomContainer, progressSeekBar, progressBar, durationText, errorText, playTimeText);
    }
    // Example: with img_back through img_replay all found but layout_bottomContainer absent, id
    // holds R.id.layout_bottomContainer here, so the message names that entry and the remaining
    // five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
