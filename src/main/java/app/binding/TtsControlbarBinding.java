/*
 * Binds view_tts_controlbar, a FrameLayout bar holding a left ConstraintLayout container, seven
 * ImageView controls, a ProgressBar, two LottieAnimationView instances and a
 * TTSCircleProgressView. Callers get a binding from inflate, which inflates the layout, optionally
 * attaches it and then binds. They can also call bind on a view already inflated from a layout
 * with these ids. bind checks twelve ids in sequence and throws on the first one absent; all but
 * img_delete are taken from the imported R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.tts.TTSCircleProgressView;

public final class TtsControlbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView playListImage;

  @NonNull
  public final ImageView playModeImage;

  @NonNull
  public final ImageView playModeExpandImage;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LottieAnimationView articleAnimation;

  @NonNull
  public final LottieAnimationView musicAnimation;

  /**
   * Looked up under R.id.progressBar, while loadingBar uses R.id.loadingBar; the two are different
   * views of different types.
   */
  @NonNull
  public final TTSCircleProgressView progressView;

  public TtsControlbarBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout leftContainer,
      @NonNull ImageView deleteImage, @NonNull ImageView nextImage, @NonNull ImageView playImage,
      @NonNull ImageView playListImage, @NonNull ImageView playModeImage,
      @NonNull ImageView playModeExpandImage, @NonNull ImageView prevImage,
      @NonNull ProgressBar loadingBar, @NonNull LottieAnimationView articleAnimation,
      @NonNull LottieAnimationView musicAnimation, @NonNull TTSCircleProgressView progressView) {
    this.root = root;
    this.leftContainer = leftContainer;
    this.deleteImage = deleteImage;
    this.nextImage = nextImage;
    this.playImage = playImage;
    this.playListImage = playListImage;
    this.playModeImage = playModeImage;
    this.playModeExpandImage = playModeExpandImage;
    this.prevImage = prevImage;
    this.loadingBar = loadingBar;
    this.articleAnimation = articleAnimation;
    this.musicAnimation = musicAnimation;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TtsControlbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtsControlbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the FrameLayout root itself instead of the
    // parent. When a parent is given, it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_tts_controlbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null. The one-argument inflate always
      // passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsControlbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.container_left;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      // The only id here taken from com.folioreader.R. It has to be the id the layout actually
      // assigns to the delete image, or bind throws naming it.
      id = com.folioreader.R.id.img_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.img_playList;
      ImageView playListImage = ViewBindings.findChildViewById(rootView, id);
      if (playListImage == null) {
        break missingId;
      }

      id = R.id.img_playMode;
      ImageView playModeImage = ViewBindings.findChildViewById(rootView, id);
      if (playModeImage == null) {
        break missingId;
      }

      // Note the different spellings: img_playMode feeds playModeImage and img_playmode_expand
      // feeds playModeExpandImage, two separate views.
      id = R.id.img_playmode_expand;
      ImageView playModeExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (playModeExpandImage == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_article;
      LottieAnimationView articleAnimation = ViewBindings.findChildViewById(rootView, id);
      if (articleAnimation == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_music;
      LottieAnimationView musicAnimation = ViewBindings.findChildViewById(rootView, id);
      if (musicAnimation == null) {
        break missingId;
      }

      // A view under this id must be a TTSCircleProgressView; a plain ProgressBar there would fail
      // the assignment with ClassCastException, not with the missing-view message.
      id = R.id.progressBar;
      TTSCircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Twelve children plus the root are passed in constructor parameter order. Seven share the
      // ImageView type and two share the LottieAnimationView type, so a swapped argument would
      // compile and bind the wrong view.
      return new TtsControlbarBinding((FrameLayout) rootView, leftContainer, deleteImage, nextImage,
          playImage, playListImage, playModeImage, playModeExpandImage, prevImage, loadingBar,
          articleAnimation, musicAnimation, progressView);
    }
    // If the layout lacks several of these views, only the first in lookup order is named, e.g.
    // container_left before img_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
