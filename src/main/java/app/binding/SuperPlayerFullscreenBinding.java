/*
 * Binds the full-screen video player controls: inflate builds superplayer_vod_player_fullscreen
 * and passes its root to bind, which resolves every control in a fixed order. It returns a binding
 * over the root RelativeLayout. Plain views are stored as found, while five included sub-layouts
 * are found as bare views and wrapped in their own binding classes, whose bind calls run in the
 * middle of this one. The first absent id stops the walk and raises a NullPointerException naming
 * it, and later controls are then never looked up.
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
import com.brimemex.dls.marble.common.view.MarqueeTextView;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;

public final class SuperPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView castIcon;

  @NonNull
  public final VolumeBrightnessProgressLayout gestureProgress;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView currentTimeText;

  /**
   * Field order here differs from constructor parameter order; the constructor, not this list,
   * decides which argument lands in which field.
   */
  @NonNull
  public final VideoLoadFailedBinding loadFailedRetryLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final LinearLayout openStairVipLayout;

  @NonNull
  public final PointSeekBar progressSeekBar;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final TextView backToLiveText;

  /**
   * Holds a nested binding built by LocationNetTipsBinding.bind, not the raw included view.
   */
  @NonNull
  public final LocationNetTipsBinding switchQualityLayout;

  @NonNull
  public final VideoPlayLoadingBinding playLoadingLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView openStairVipFullText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final VideoPaymentLandscapeBinding paymentLayout;

  @NonNull
  public final TextView speedText;

  /**
   * Declared as MarqueeTextView, so callers get that subclass without casting.
   */
  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final VideoProgressLayout videoProgressLayout;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView largeWaterMark;

  @NonNull
  public final TextView largeVttText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ReplayShareBinding replayLayout;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView loadInvalidText;

  @NonNull
  public final TextView choseText;

  @NonNull
  public final ImageView backIcon;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id name.
   * Many share a type, so bind must pass them in exactly this sequence, or views would be wired to
   * the wrong fields without a compile error.
   */
  public SuperPlayerFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView castIcon, @NonNull LinearLayout openStairVipLayout,
      @NonNull VideoPaymentLandscapeBinding paymentLayout, @NonNull TextView separator,
      @NonNull VolumeBrightnessProgressLayout gestureProgress, @NonNull ImageView backIcon,
      @NonNull ImageView lockIcon, @NonNull ImageView nextIcon, @NonNull ImageView pauseIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView largeWaterMark,
      @NonNull TextView largeVttText, @NonNull LinearLayout bottomLayout,
      @NonNull ReplayShareBinding replayLayout, @NonNull LocationNetTipsBinding switchQualityLayout,
      @NonNull VideoLoadFailedBinding loadFailedRetryLayout, @NonNull TextView loadInvalidText,
      @NonNull VideoPlayLoadingBinding playLoadingLayout, @NonNull RelativeLayout topLayout,
      @NonNull PointSeekBar progressSeekBar, @NonNull TextView backToLiveText,
      @NonNull TextView choseText, @NonNull TextView currentTimeText,
      @NonNull TextView durationText, @NonNull TextView qualityText, @NonNull TextView speedText,
      @NonNull MarqueeTextView titleText, @NonNull VideoProgressLayout videoProgressLayout,
      @NonNull TextView openStairVipFullText) {
    this.rootView = rootView;
    this.castIcon = castIcon;
    this.gestureProgress = gestureProgress;
    this.nextIcon = nextIcon;
    this.currentTimeText = currentTimeText;
    this.loadFailedRetryLayout = loadFailedRetryLayout;
    this.topLayout = topLayout;
    this.qualityText = qualityText;
    this.openStairVipLayout = openStairVipLayout;
    this.progressSeekBar = progressSeekBar;
    this.pauseIcon = pauseIcon;
    this.backToLiveText = backToLiveText;
    this.switchQualityLayout = switchQualityLayout;
    this.playLoadingLayout = playLoadingLayout;
    this.shareIcon = shareIcon;
    this.openStairVipFullText = openStairVipFullText;
    this.durationText = durationText;
    this.paymentLayout = paymentLayout;
    this.speedText = speedText;
    this.titleText = titleText;
    this.videoProgressLayout = videoProgressLayout;
    this.lockIcon = lockIcon;
    this.largeWaterMark = largeWaterMark;
    this.largeVttText = largeVttText;
    this.bottomLayout = bottomLayout;
    this.replayLayout = replayLayout;
    this.separator = separator;
    this.loadInvalidText = loadInvalidText;
    this.choseText = choseText;
    this.backIcon = backIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be read against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperPlayerFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.superplayer_vod_player_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperPlayerFullscreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Every break jumps past the return to the error code, so the constructor is only reached when
    // all lookups succeed.
    missingId: {
      id = R.id.iv_cast;
      ImageView castIcon = ViewBindings.findChildViewById(rootView, id);
      if (castIcon == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, which is also the constructor's parameter
      // order.
      id = R.id.ll_open_stair_vip;
      LinearLayout openStairVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openStairVipLayout == null) {
        break missingId;
      }

      id = R.id.player_video_payment_layout;
      // Typed as a plain View because the included layout is wrapped in its own binding next
      // rather than used as a widget.
      View paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from this nested bind surfaces before a
      // missing later control would be reported.
      VideoPaymentLandscapeBinding binding_paymentLayout = VideoPaymentLandscapeBinding.bind(paymentLayout);

      id = R.id.separate;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.superplayer_gesture_progress;
      // Custom widget types come back through the same generic lookup; a view with this id but of
      // another class throws ClassCastException at this assignment.
      VolumeBrightnessProgressLayout gestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgress == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_lock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_pause;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.superplayer_iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.superplayer_large_iv_water_mark;
      ImageView largeWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (largeWaterMark == null) {
        break missingId;
      }

      id = R.id.superplayer_large_tv_vtt_text;
      TextView largeVttText = ViewBindings.findChildViewById(rootView, id);
      if (largeVttText == null) {
        break missingId;
      }

      // Once this bottom bar is found, the next three lookups are all included sub-layouts that
      // get wrapped in turn.
      id = R.id.superplayer_ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.superplayer_ll_replay;
      View replayLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayLayout == null) {
        break missingId;
      }
      // Same find-then-wrap step as the payment layout; only the binding is passed on, not the raw
      // replay view.
      ReplayShareBinding binding_replayLayout = ReplayShareBinding.bind(replayLayout);

      id = R.id.superplayer_ll_switch_quality;
      View switchQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchQualityLayout == null) {
        break missingId;
      }
      // The switch-quality area is wrapped in LocationNetTipsBinding, so its field exposes that
      // binding's type rather than a layout widget.
      LocationNetTipsBinding binding_switchQualityLayout = LocationNetTipsBinding.bind(switchQualityLayout);

      id = R.id.superplayer_load_failed_retry;
      View loadFailedRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedRetryLayout == null) {
        break missingId;
      }
      VideoLoadFailedBinding binding_loadFailedRetryLayout = VideoLoadFailedBinding.bind(loadFailedRetryLayout);

      // Unlike its neighbours, the load-invalid message is a plain TextView rather than an
      // included layout, so it is stored directly.
      id = R.id.superplayer_load_invalid;
      TextView loadInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (loadInvalidText == null) {
        break missingId;
      }

      id = R.id.superplayer_play_loading;
      View playLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLoadingLayout == null) {
        break missingId;
      }
      // Last nested binding; each field that holds a sub-layout is built by its class's bind on
      // the view found just above it.
      VideoPlayLoadingBinding binding_playLoadingLayout = VideoPlayLoadingBinding.bind(playLoadingLayout);

      id = R.id.superplayer_rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.superplayer_seekbar_progress;
      PointSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_back_to_live;
      TextView backToLiveText = ViewBindings.findChildViewById(rootView, id);
      if (backToLiveText == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_chose;
      TextView choseText = ViewBindings.findChildViewById(rootView, id);
      if (choseText == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_current;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_quality;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.superplayer_tv_title;
      // MarqueeTextView is looked up like any TextView; only its declared type differs, and a
      // plain TextView under this id fails the cast.
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.superplayer_video_progress_layout;
      VideoProgressLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds have all twenty-nine child references been collected.
      id = R.id.tv_open_stair_vip_full;
      TextView openStairVipFullText = ViewBindings.findChildViewById(rootView, id);
      if (openStairVipFullText == null) {
        break missingId;
      }

      // Arguments are passed by position in lookup order to match the constructor. The root cast
      // requires a RelativeLayout and fails only after every lookup has succeeded.
      return new SuperPlayerFullscreenBinding((RelativeLayout) rootView, castIcon,
          openStairVipLayout, binding_paymentLayout, separator, gestureProgress, backIcon,
          lockIcon, nextIcon, pauseIcon, shareIcon, largeWaterMark, largeVttText, bottomLayout,
          binding_replayLayout, binding_switchQualityLayout, binding_loadFailedRetryLayout,
          loadInvalidText, binding_playLoadingLayout, topLayout, progressSeekBar, backToLiveText,
          choseText, currentTimeText, durationText, qualityText, speedText, titleText,
          videoProgressLayout, openStairVipFullText);
    }
    // For example, if superplayer_iv_lock were absent, the walk stops there with id holding that
    // resource, and the message ends with the name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
