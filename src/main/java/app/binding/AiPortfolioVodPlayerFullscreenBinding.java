/*
 * Holds typed references to the full-screen video player controls of
 * R.layout.ai_portfolio_vod_player_fullscreen under a RelativeLayout root. bind resolves sixteen
 * child ids in a fixed order. Two of them, the load-failure view and the loading view, are wrapped
 * through VideoLoadFailedBinding.bind and VideoPlayLoadingBinding.bind, so this binding exposes
 * them as nested bindings rather than as raw views. The first lookup that returns null ends the
 * search and throws with that id's resource name, and the ids after it are never checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.MarqueeTextView;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AiPortfolioVodPlayerFullscreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Backed by the view with id separate, not an id named caption, so searching the layout for this
   * field means searching for separate.
   */
  @NonNull
  public final TextView caption;

  @NonNull
  public final VolumeBrightnessProgressLayout gestureProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView largeIvWaterMark;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds the nested binding built from the view found at superplayer_load_failed_retry, so
   * callers reach that area's children through this object rather than through a view field.
   */
  @NonNull
  public final VideoLoadFailedBinding loadFailedRetry;

  @NonNull
  public final TextView loadInvalid;

  /**
   * Holds the nested binding built from the view at superplayer_play_loading; it is built the same
   * way as loadFailedRetry.
   */
  @NonNull
  public final VideoPlayLoadingBinding playLoading;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final PointSeekBar seekbarProgress;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final VideoProgressLayout videoProgressLayout;

  public AiPortfolioVodPlayerFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caption, @NonNull VolumeBrightnessProgressLayout gestureProgress,
      @NonNull ImageView ivBack, @NonNull ImageView ivLock, @NonNull ImageView ivPause,
      @NonNull ImageView largeIvWaterMark, @NonNull LinearLayout llBottom,
      @NonNull VideoLoadFailedBinding loadFailedRetry, @NonNull TextView loadInvalid,
      @NonNull VideoPlayLoadingBinding playLoading, @NonNull RelativeLayout rlTop,
      @NonNull PointSeekBar seekbarProgress, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull MarqueeTextView tvTitle,
      @NonNull VideoProgressLayout videoProgressLayout) {
    this.rootView = rootView;
    this.caption = caption;
    this.gestureProgress = gestureProgress;
    this.ivBack = ivBack;
    this.ivLock = ivLock;
    this.ivPause = ivPause;
    this.largeIvWaterMark = largeIvWaterMark;
    this.llBottom = llBottom;
    this.loadFailedRetry = loadFailedRetry;
    this.loadInvalid = loadInvalid;
    this.playLoading = playLoading;
    this.rlTop = rlTop;
    this.seekbarProgress = seekbarProgress;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.videoProgressLayout = videoProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiPortfolioVodPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and must be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiPortfolioVodPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to parent is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.ai_portfolio_vod_player_fullscreen, parent, false);
    if (attachToParent) {
      // The root is added before bind checks any id, so a missing-id failure still leaves it
      // inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPortfolioVodPlayerFullscreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // The TextView stored as caption is found under separate; the two names differ here while
      // the other fields follow their ids.
      id = R.id.separate;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.superplayer_gesture_progress;
      VolumeBrightnessProgressLayout gestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgress == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.superplayer_large_iv_water_mark;
      ImageView largeIvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (largeIvWaterMark == null) {
        break missingId;
      }

      id = R.id.superplayer_ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.superplayer_load_failed_retry;
      // This is typed as a plain View because it is only handed to VideoLoadFailedBinding.bind,
      // which resolves the children of that area itself.
      View loadFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedRetry == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // from here and the ids after this point are not checked.
      VideoLoadFailedBinding binding_loadFailedRetry = VideoLoadFailedBinding.bind(loadFailedRetry);

      id = R.id.superplayer_load_invalid;
      TextView loadInvalid = ViewBindings.findChildViewById(rootView, id);
      if (loadInvalid == null) {
        break missingId;
      }

      id = R.id.superplayer_play_loading;
      // As with loadFailedRetry, only non-null is checked here; the view's own children are left
      // to the nested binding.
      View playLoading = ViewBindings.findChildViewById(rootView, id);
      if (playLoading == null) {
        break missingId;
      }
      // Any exception from this nested bind stops the outer bind at this point, before
      // superplayer_rl_top and the later ids are looked up.
      VideoPlayLoadingBinding binding_playLoading = VideoPlayLoadingBinding.bind(playLoading);

      id = R.id.superplayer_rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.superplayer_seekbar_progress;
      PointSeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.superplayer_video_progress_layout;
      VideoProgressLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      // The nested bindings, not the raw views found for them, fill the constructor's
      // loadFailedRetry and playLoading parameters.
      return new AiPortfolioVodPlayerFullscreenBinding((RelativeLayout) rootView, caption,
          gestureProgress, ivBack, ivLock, ivPause, largeIvWaterMark, llBottom,
          binding_loadFailedRetry, loadInvalid, binding_playLoading, rlTop, seekbarProgress,
          tvCurrent, tvDuration, tvTitle, videoProgressLayout);
    }
    // id holds whichever of the sixteen ids failed last, so the message names that view and not a
    // nested binding's internal id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
