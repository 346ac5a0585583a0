/*
 * Binds the replay screen layout, whose root is a VideoHolderConstraintLayout, to typed references
 * for its video player surface, controls, text labels and a nested loading binding. The inflate
 * overloads create the hierarchy from R.layout.fragment_ws_ladder_replay and pass it to bind. bind
 * resolves each required child by id in a fixed order. The root itself is reused as contentLayout,
 * and the loading include is bound through VideoPlayLoadingBinding.bind. An instance is returned
 * only when every lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * This class wraps the view {@link R.layout#fragment_ws_ladder_replay}. It
 * contains direct references to the view hierarchy it represents.
 */
@SuppressWarnings("unused")
public final class LadderReplayBinding implements ViewBinding {
  /** Root view corresponding to the view hierarchy represented in this ViewBinding. */
  @NonNull
  public final VideoHolderConstraintLayout root;

  // view references
  @NonNull
  public final Group controlBar;

  /**
   * When built by bind this is the same object as root, not a separate child; code changing one
   * changes the other.
   */
  @NonNull
  public final VideoHolderConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout videoPlayerContainer;

  /**
   * Typed as a Guideline only because of the cast in bind; it is held like the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AlphaEffectButton backIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * A nested binding object rather than a view; its own root is the child found under the loading
   * id in bind.
   */
  @NonNull
  public final VideoPlayLoadingBinding loading;

  /**
   * Typed as PointSeekBar, so the view with this id must be that class or a subclass or bind
   * throws ClassCastException.
   */
  @NonNull
  public final PointSeekBar progressBar;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final VolumeBrightnessProgressLayout gestureProgress;

  @NonNull
  public final VideoProgressLayout videoProgressLayout;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView changeQualityText;

  @NonNull
  public final TextView changeSpeedText;

  @NonNull
  public final TextView copyRightTipsText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoTimeText;

  @NonNull
  public final TextView watermarkText;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * Twenty-two views plus the root are stored as given; bind passes root and contentLayout as the
   * same object, but this constructor does not enforce that.
   */
  public LadderReplayBinding(@NonNull VideoHolderConstraintLayout rootView,
      @NonNull Group controlBar, @NonNull VideoHolderConstraintLayout contentLayout,
      @NonNull FrameLayout videoPlayerContainer, @NonNull Guideline guideline,
      @NonNull AlphaEffectButton backIcon, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout bottomBar, @NonNull VideoPlayLoadingBinding loading,
      @NonNull PointSeekBar progressBar, @NonNull TXCloudVideoView cloudVideoView,
      @NonNull VolumeBrightnessProgressLayout gestureProgress,
      @NonNull VideoProgressLayout videoProgressLayout, @NonNull ConstraintLayout topBar,
      @NonNull TextView changeQualityText, @NonNull TextView changeSpeedText,
      @NonNull TextView copyRightTipsText, @NonNull TextView subjectText,
      @NonNull TextView tipsText, @NonNull TextView titleText, @NonNull TextView videoTimeText,
      @NonNull TextView watermarkText, @NonNull ImageView playPauseButton) {
    this.root = rootView;
    this.controlBar = controlBar;
    this.contentLayout = contentLayout;
    this.videoPlayerContainer = videoPlayerContainer;
    this.guideline = guideline;
    this.backIcon = backIcon;
    this.coverImage = coverImage;
    this.bottomBar = bottomBar;
    this.loading = loading;
    this.progressBar = progressBar;
    this.cloudVideoView = cloudVideoView;
    this.gestureProgress = gestureProgress;
    this.videoProgressLayout = videoProgressLayout;
    this.topBar = topBar;
    this.changeQualityText = changeQualityText;
    this.changeSpeedText = changeSpeedText;
    this.copyRightTipsText = copyRightTipsText;
    this.subjectText = subjectText;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.videoTimeText = videoTimeText;
    this.watermarkText = watermarkText;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public VideoHolderConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource and adds it to {@code parent}
   * if {@code attachToParent} is set.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LadderReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent, while parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_replay, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree holding the required ids; a root that is not a
   * VideoHolderConstraintLayout fails with ClassCastException once controlBar is found.
   */
  @NonNull
  public static LadderReplayBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Every lookup sets id first, so a break leaves id naming the failed view. Example: with
    // controlBar and fl_video_player present but guideline absent, id ends as R.id.guideline and
    // no later view is looked up.
    missingId: {
      // findChildViewById only searches beneath rootView, so a non-ViewGroup root fails at this
      // first lookup.
      id = R.id.controlBar;
      @SuppressWarnings("ConstantConditions")
      @NonNull Group controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      // Not a lookup: findChildViewById never returns rootView, so the root is cast directly. This
      // cast runs after controlBar is found and before every other lookup, and it cannot break out
      // of the block.
      @NonNull VideoHolderConstraintLayout contentLayout = (VideoHolderConstraintLayout) rootView;

      id = R.id.fl_video_player;
      @SuppressWarnings("ConstantConditions")
      @NonNull FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      @SuppressWarnings("ConstantConditions")
      @NonNull Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_back;
      @SuppressWarnings("ConstantConditions")
      @NonNull AlphaEffectButton backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      @SuppressWarnings("ConstantConditions")
      @NonNull ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The id comes from com.folioreader.R; top is the single child carrying it, which serves as
      // the root for the nested binding.
      id = com.folioreader.R.id.loading;
      @SuppressWarnings("ConstantConditions")
      @NonNull View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Anything VideoPlayLoadingBinding.bind throws is not caught here, so it leaves this method
      // instead of the missing-id message below, and the lookups after it do not run.
      @NonNull VideoPlayLoadingBinding loading = VideoPlayLoadingBinding.bind(top);

      id = R.id.progress_bar;
      @SuppressWarnings("ConstantConditions")
      @NonNull PointSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The player surface type comes from com.tencent.rtmp.ui; a view with this id of another
      // class throws ClassCastException at the assignment.
      id = R.id.superplayer_cloud_video_view;
      @SuppressWarnings("ConstantConditions")
      @NonNull TXCloudVideoView cloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoView == null) {
        break missingId;
      }

      // The assignment casts the generic result, so a class mismatch throws ClassCastException
      // rather than the missing-view error.
      id = R.id.superplayer_gesture_progress;
      @SuppressWarnings("ConstantConditions")
      @NonNull VolumeBrightnessProgressLayout gestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgress == null) {
        break missingId;
      }

      id = R.id.superplayer_video_progress_layout;
      @SuppressWarnings("ConstantConditions")
      @NonNull VideoProgressLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      @SuppressWarnings("ConstantConditions")
      @NonNull ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_change_quality;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView changeQualityText = ViewBindings.findChildViewById(rootView, id);
      if (changeQualityText == null) {
        break missingId;
      }

      id = R.id.tv_change_speed;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView changeSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_copy_right_tips;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView copyRightTipsText = ViewBindings.findChildViewById(rootView, id);
      if (copyRightTipsText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Like the loading id, this tv_title id is taken from com.folioreader.R; matching is by
      // integer value only.
      id = com.folioreader.R.id.tv_title;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView videoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeText == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView watermarkText = ViewBindings.findChildViewById(rootView, id);
      if (watermarkText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all required views, the root cast and the
      // nested loading binding succeeded.
      id = R.id.video_play_pause;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the first two are the root cast again
      // and contentLayout, which are one object.
      return new LadderReplayBinding((VideoHolderConstraintLayout) rootView, controlBar,
        contentLayout, videoPlayerContainer, guideline, backIcon, coverImage, bottomBar, loading,
        progressBar, cloudVideoView, gestureProgress, videoProgressLayout, topBar, changeQualityText,
        changeSpeedText, copyRightTipsText, subjectText, tipsText, titleText, videoTimeText,
        watermarkText, playPauseButton);
    }
    // getResourceName returns the package:type/entry form of the id, for example
    // "<package>:id/guideline" in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
