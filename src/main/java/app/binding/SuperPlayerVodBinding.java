/*
 * Binds the video-on-demand player window: it resolves control views under a RelativeLayout root
 * and wraps five included sub-layouts in their own binding types. The controls include the back,
 * pause, fullscreen, cast and share buttons, the seek bar, and the time and title text. inflate
 * loads superplayer_vod_player_window and hands the root to bind. bind checks every id in a fixed
 * order, stops at the first missing one and throws naming it, or else passes everything to the
 * 26-argument constructor. Fields for included layouts hold binding objects rather than views, so
 * their inner views are reached through those objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;

public final class SuperPlayerVodBinding implements ViewBinding {
  /**
   * bind casts to RelativeLayout only after all child lookups succeed, so a root of another class
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView superplayerIvCast;

  /**
   * Holds a binding, not a view: bind finds the include root with id player_video_payment_layout
   * and wraps it, so its inner views are reached as fields of this object.
   */
  @NonNull
  public final VideoPaymentLayoutWindowBinding superplayerPaymentLayout;

  @NonNull
  public final TextView superplayerContinuePlay;

  @NonNull
  public final VolumeBrightnessProgressLayout superplayerGestureProgress;

  @NonNull
  public final ImageView superplayerIvBack;

  @NonNull
  public final ImageView superplayerIvFullscreen;

  @NonNull
  public final ImageView superplayerIvPause;

  @NonNull
  public final ImageView superplayerIvShareMore;

  @NonNull
  public final LinearLayout superplayerLlBottom;

  @NonNull
  public final LinearLayout superplayerLlNotWifi;

  /**
   * Wraps the view with id superplayer_ll_replay as a ReplayShareBinding; its children are reached
   * through that binding, not through this class.
   */
  @NonNull
  public final ReplayShareBinding superplayerLlReplay;

  /**
   * Wraps the view with id superplayer_ll_switch_quality as a LocationNetTipsBinding; the views
   * reachable from it are whatever that binding type declares.
   */
  @NonNull
  public final LocationNetTipsBinding superplayerLlSwitchQuality;

  @NonNull
  public final VideoLoadFailedBinding superplayerLoadFailedRetry;

  @NonNull
  public final TextView superplayerLoadInvalid;

  @NonNull
  public final VideoPlayLoadingBinding superplayerPlayLoading;

  /**
   * Resolved as a LinearLayout from id superplayer_rl_top; a view of another class under that id
   * fails the cast during bind.
   */
  @NonNull
  public final LinearLayout superplayerRlTop;

  @NonNull
  public final PointSeekBar superplayerSeekbarProgress;

  @NonNull
  public final ImageView superplayerSmallIvBackground;

  @NonNull
  public final ImageView superplayerSmallIvWaterMark;

  @NonNull
  public final TextView superplayerTvBackToLive;

  @NonNull
  public final TextView superplayerTvCurrent;

  @NonNull
  public final TextView superplayerTvDuration;

  @NonNull
  public final TextView superplayerTvTitle;

  @NonNull
  public final VideoProgressLayout superplayerVideoProgressLayout;

  @NonNull
  public final TextView tvOpenStairVip;

  /**
   * Arguments are positional and many share a type, with seven ImageViews and seven TextViews, so
   * swapping two still compiles; bind's call passes them in field order and other callers must do
   * the same.
   */
  public SuperPlayerVodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView superplayerIvCast,
      @NonNull VideoPaymentLayoutWindowBinding superplayerPaymentLayout,
      @NonNull TextView superplayerContinuePlay,
      @NonNull VolumeBrightnessProgressLayout superplayerGestureProgress,
      @NonNull ImageView superplayerIvBack, @NonNull ImageView superplayerIvFullscreen,
      @NonNull ImageView superplayerIvPause, @NonNull ImageView superplayerIvShareMore,
      @NonNull LinearLayout superplayerLlBottom, @NonNull LinearLayout superplayerLlNotWifi,
      @NonNull ReplayShareBinding superplayerLlReplay,
      @NonNull LocationNetTipsBinding superplayerLlSwitchQuality,
      @NonNull VideoLoadFailedBinding superplayerLoadFailedRetry,
      @NonNull TextView superplayerLoadInvalid,
      @NonNull VideoPlayLoadingBinding superplayerPlayLoading,
      @NonNull LinearLayout superplayerRlTop, @NonNull PointSeekBar superplayerSeekbarProgress,
      @NonNull ImageView superplayerSmallIvBackground, @NonNull ImageView superplayerSmallIvWaterMark,
      @NonNull TextView superplayerTvBackToLive, @NonNull TextView superplayerTvCurrent,
      @NonNull TextView superplayerTvDuration, @NonNull TextView superplayerTvTitle,
      @NonNull VideoProgressLayout superplayerVideoProgressLayout,
      @NonNull TextView tvOpenStairVip) {
    this.rootView = rootView;
    this.superplayerIvCast = superplayerIvCast;
    this.superplayerPaymentLayout = superplayerPaymentLayout;
    this.superplayerContinuePlay = superplayerContinuePlay;
    this.superplayerGestureProgress = superplayerGestureProgress;
    this.superplayerIvBack = superplayerIvBack;
    this.superplayerIvFullscreen = superplayerIvFullscreen;
    this.superplayerIvPause = superplayerIvPause;
    this.superplayerIvShareMore = superplayerIvShareMore;
    this.superplayerLlBottom = superplayerLlBottom;
    this.superplayerLlNotWifi = superplayerLlNotWifi;
    this.superplayerLlReplay = superplayerLlReplay;
    this.superplayerLlSwitchQuality = superplayerLlSwitchQuality;
    this.superplayerLoadFailedRetry = superplayerLoadFailedRetry;
    this.superplayerLoadInvalid = superplayerLoadInvalid;
    this.superplayerPlayLoading = superplayerPlayLoading;
    this.superplayerRlTop = superplayerRlTop;
    this.superplayerSeekbarProgress = superplayerSeekbarProgress;
    this.superplayerSmallIvBackground = superplayerSmallIvBackground;
    this.superplayerSmallIvWaterMark = superplayerSmallIvWaterMark;
    this.superplayerTvBackToLive = superplayerTvBackToLive;
    this.superplayerTvCurrent = superplayerTvCurrent;
    this.superplayerTvDuration = superplayerTvDuration;
    this.superplayerTvTitle = superplayerTvTitle;
    this.superplayerVideoProgressLayout = superplayerVideoProgressLayout;
    this.tvOpenStairVip = tvOpenStairVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the view a caller adds to its
    // container.
    return rootView;
  }

  @NonNull
  public static SuperPlayerVodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperPlayerVodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by addView below, and
    // attachToParent true needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.superplayer_vod_player_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperPlayerVodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this block's order and the first missing id ends it, so only that id is
      // reported even if later ones are also absent. Field names do not always follow the ids:
      // this field comes from iv_cast.
      id = R.id.iv_cast;
      ImageView superplayerIvCast = ViewBindings.findChildViewById(rootView, id);
      if (superplayerIvCast == null) {
        break missingId;
      }

      id = R.id.player_video_payment_layout;
      // Looked up as a plain View because the id marks an included layout; the null check comes
      // first so that the nested bind is never handed null.
      View superplayerPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (superplayerPaymentLayout == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method at once, before any later id
      // here is checked.
      VideoPaymentLayoutWindowBinding binding_superplayerPaymentLayout = VideoPaymentLayoutWindowBinding.bind(superplayerPaymentLayout);

      id = R.id.superplayer_continue_play;
      TextView superplayerContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (superplayerContinuePlay == null) {
        break missingId;
      }

      id = R.id.superplayer_gesture_progress;
      VolumeBrightnessProgressLayout superplayerGestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (superplayerGestureProgress == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_back;
      ImageView superplayerIvBack = ViewBindings.findChildViewById(rootView, id);
      if (superplayerIvBack == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_fullscreen;
      ImageView superplayerIvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (superplayerIvFullscreen == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_pause;
      ImageView superplayerIvPause = ViewBindings.findChildViewById(rootView, id);
      if (superplayerIvPause == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_share_more;
      ImageView superplayerIvShareMore = ViewBindings.findChildViewById(rootView, id);
      if (superplayerIvShareMore == null) {
        break missingId;
      }

      id = R.id.superplayer_ll_bottom;
      LinearLayout superplayerLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLlBottom == null) {
        break missingId;
      }

      id = R.id.superplayer_ll_not_wifi;
      LinearLayout superplayerLlNotWifi = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLlNotWifi == null) {
        break missingId;
      }

      id = R.id.superplayer_ll_replay;
      View superplayerLlReplay = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLlReplay == null) {
        break missingId;
      }
      // Same three steps as the payment layout: find the include root as a View, break if it is
      // absent, then wrap it in its binding type.
      ReplayShareBinding binding_superplayerLlReplay = ReplayShareBinding.bind(superplayerLlReplay);

      id = R.id.superplayer_ll_switch_quality;
      View superplayerLlSwitchQuality = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLlSwitchQuality == null) {
        break missingId;
      }
      LocationNetTipsBinding binding_superplayerLlSwitchQuality = LocationNetTipsBinding.bind(superplayerLlSwitchQuality);

      id = R.id.superplayer_load_failed_retry;
      View superplayerLoadFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLoadFailedRetry == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view found just above, is what reaches the constructor.
      VideoLoadFailedBinding binding_superplayerLoadFailedRetry = VideoLoadFailedBinding.bind(superplayerLoadFailedRetry);

      id = R.id.superplayer_load_invalid;
      TextView superplayerLoadInvalid = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLoadInvalid == null) {
        break missingId;
      }

      id = R.id.superplayer_play_loading;
      View superplayerPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (superplayerPlayLoading == null) {
        break missingId;
      }
      VideoPlayLoadingBinding binding_superplayerPlayLoading = VideoPlayLoadingBinding.bind(superplayerPlayLoading);

      id = R.id.superplayer_rl_top;
      LinearLayout superplayerRlTop = ViewBindings.findChildViewById(rootView, id);
      if (superplayerRlTop == null) {
        break missingId;
      }

      id = R.id.superplayer_seekbar_progress;
      // PointSeekBar, VolumeBrightnessProgressLayout and VideoProgressLayout are custom classes;
      // the cast on assignment means a plain view under these ids throws ClassCastException rather
      // than breaking.
      PointSeekBar superplayerSeekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (superplayerSeekbarProgress == null) {
        break missingId;
      }

      id = R.id.superplayer_small_iv_background;
      ImageView superplayerSmallIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (superplayerSmallIvBackground == null) {
        break missingId;
      }

      id = R.id.superplayer_small_iv_water_mark;
      ImageView superplayerSmallIvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (superplayerSmallIvWaterMark == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_back_to_live;
      TextView superplayerTvBackToLive = ViewBindings.findChildViewById(rootView, id);
      if (superplayerTvBackToLive == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_current;
      TextView superplayerTvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (superplayerTvCurrent == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_duration;
      TextView superplayerTvDuration = ViewBindings.findChildViewById(rootView, id);
      if (superplayerTvDuration == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_title;
      TextView superplayerTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (superplayerTvTitle == null) {
        break missingId;
      }

      id = R.id.superplayer_video_progress_layout;
      VideoProgressLayout superplayerVideoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (superplayerVideoProgressLayout == null) {
        break missingId;
      }

      // Last lookup; like iv_cast and player_video_payment_layout, this id lacks the superplayer
      // prefix, so search layouts by the id shown here rather than by the field name.
      id = R.id.tv_open_stair_vip;
      TextView tvOpenStairVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStairVip == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root is cast here, and the five wrapped
      // bindings take the places of their raw include views.
      return new SuperPlayerVodBinding((RelativeLayout) rootView, superplayerIvCast,
          binding_superplayerPaymentLayout, superplayerContinuePlay, superplayerGestureProgress,
          superplayerIvBack, superplayerIvFullscreen, superplayerIvPause, superplayerIvShareMore,
          superplayerLlBottom, superplayerLlNotWifi, binding_superplayerLlReplay,
          binding_superplayerLlSwitchQuality, binding_superplayerLoadFailedRetry,
          superplayerLoadInvalid, binding_superplayerPlayLoading, superplayerRlTop,
          superplayerSeekbarProgress, superplayerSmallIvBackground, superplayerSmallIvWaterMark,
          superplayerTvBackToLive, superplayerTvCurrent, superplayerTvDuration, superplayerTvTitle,
          superplayerVideoProgressLayout, tvOpenStairVip);
    }
    // Reached only through a break; builds the message from the full package:id/entry name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
