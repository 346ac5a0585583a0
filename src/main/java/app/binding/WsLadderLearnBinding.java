/*
 * Holds direct references to every view of the ladder-learn video screen: the video surface, the
 * top and bottom control bars, progress and gesture overlays, the text and image controls, a
 * fragment container, and an included loading layout. inflate builds the tree and hands its root
 * to bind; bind can also wrap a tree inflated elsewhere. bind looks up each child below the root
 * in a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name. The included loading layout is wrapped in its own LoadingBinding. The root must be a
 * VideoHolderConstraintLayout and is exposed as both rootView and root.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class WsLadderLearnBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind stores the exact view it was
   * given.
   */
  @NonNull
  public final VideoHolderConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView casterFragmentContainer;

  /**
   * A ConstraintLayout Group: changing its visibility applies to all the views it references,
   * which lets the controls be shown or hidden together.
   */
  @NonNull
  public final Group controlBar;

  /**
   * The same object as rootView, stored under a second field.
   */
  @NonNull
  public final VideoHolderConstraintLayout root;

  @NonNull
  public final FrameLayout flVideoPlayer;

  @NonNull
  public final AlphaEffectButton ivBackToHome;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final AlphaEffectButton ivCatalogue;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * An included layout, kept as its own binding rather than as a plain View. Its views are reached
   * through this object.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final PointSeekBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewTop;

  @NonNull
  public final TXCloudVideoView superplayerCloudVideoView;

  @NonNull
  public final VolumeBrightnessProgressLayout superplayerGestureProgress;

  @NonNull
  public final VideoProgressLayout superplayerVideoProgressLayout;

  @NonNull
  public final TextView tvChangeQuality;

  @NonNull
  public final TextView tvChangeSpeed;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final ImageView videoPlayPause;

  /**
   * Stores each argument as passed, without any checks. bind is the path that guarantees every
   * argument was found below the root.
   */
  public WsLadderLearnBinding(@NonNull VideoHolderConstraintLayout rootView,
      @NonNull FragmentContainerView casterFragmentContainer, @NonNull Group controlBar,
      @NonNull VideoHolderConstraintLayout root, @NonNull FrameLayout flVideoPlayer,
      @NonNull AlphaEffectButton ivBackToHome, @NonNull ImageView ivCast,
      @NonNull AlphaEffectButton ivCatalogue, @NonNull ImageView ivStep, @NonNull ImageView ivTest,
      @NonNull ImageView ivVideoCover, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llTop, @NonNull LoadingBinding loading,
      @NonNull PointSeekBar progressBar, @NonNull RecyclerView recyclerviewTop,
      @NonNull TXCloudVideoView superplayerCloudVideoView,
      @NonNull VolumeBrightnessProgressLayout superplayerGestureProgress,
      @NonNull VideoProgressLayout superplayerVideoProgressLayout,
      @NonNull TextView tvChangeQuality, @NonNull TextView tvChangeSpeed,
      @NonNull TextView tvSubject, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvUserId, @NonNull TextView tvVideoTime,
      @NonNull ImageView videoPlayPause) {
    this.rootView = rootView;
    this.casterFragmentContainer = casterFragmentContainer;
    this.controlBar = controlBar;
    this.root = root;
    this.flVideoPlayer = flVideoPlayer;
    this.ivBackToHome = ivBackToHome;
    this.ivCast = ivCast;
    this.ivCatalogue = ivCatalogue;
    this.ivStep = ivStep;
    this.ivTest = ivTest;
    this.ivVideoCover = ivVideoCover;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.loading = loading;
    this.progressBar = progressBar;
    this.recyclerviewTop = recyclerviewTop;
    this.superplayerCloudVideoView = superplayerCloudVideoView;
    this.superplayerGestureProgress = superplayerGestureProgress;
    this.superplayerVideoProgressLayout = superplayerVideoProgressLayout;
    this.tvChangeQuality = tvChangeQuality;
    this.tvChangeSpeed = tvChangeSpeed;
    this.tvSubject = tvSubject;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvVideoTime = tvVideoTime;
    this.videoPlayPause = videoPlayPause;
  }

  @Override
  @NonNull
  public VideoHolderConstraintLayout getRoot() {
    // The return type narrows to VideoHolderConstraintLayout, so callers need no cast to use that
    // class.
    return rootView;
  }

  @NonNull
  public static WsLadderLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the fragment layout's own root rather than the parent. A
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_learn, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderLearnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.caster_fragment_container;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // on assignment, so a view of another class under this id throws ClassCastException.
      FragmentContainerView casterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (casterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.controlBar;
      // The Group is found like any other child, even though it is a helper that draws nothing of
      // its own.
      Group controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      // This cast runs early, after only two lookups. A root of the wrong type throws
      // ClassCastException before most missing children could be reported.
      VideoHolderConstraintLayout root = (VideoHolderConstraintLayout) rootView;

      id = R.id.fl_video_player;
      FrameLayout flVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back_to_home;
      AlphaEffectButton ivBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.iv_catalogue;
      AlphaEffectButton ivCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogue == null) {
        break missingId;
      }

      id = R.id.iv_step;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = com.folioreader.R.id.loading;
      // The loading child is fetched as a plain View because it is handed on to a nested binding
      // instead of being stored directly.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws leaves this
      // method unchanged, ahead of checks on later children such as the progress bar.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = R.id.progress_bar;
      PointSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_top;
      RecyclerView recyclerviewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTop == null) {
        break missingId;
      }

      id = R.id.superplayer_cloud_video_view;
      TXCloudVideoView superplayerCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (superplayerCloudVideoView == null) {
        break missingId;
      }

      id = R.id.superplayer_gesture_progress;
      // The generic lookup casts here as well. A view under this id that is not a
      // VolumeBrightnessProgressLayout throws ClassCastException.
      VolumeBrightnessProgressLayout superplayerGestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (superplayerGestureProgress == null) {
        break missingId;
      }

      id = R.id.superplayer_video_progress_layout;
      VideoProgressLayout superplayerVideoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (superplayerVideoProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_quality;
      TextView tvChangeQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeQuality == null) {
        break missingId;
      }

      id = R.id.tv_change_speed;
      TextView tvChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The title id comes from another package's R class; the other ids here use the app's own R,
      // apart from the loading id.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.video_play_pause;
      ImageView videoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPause == null) {
        break missingId;
      }

      // The root is passed twice, cast for rootView and already cast as root. The nested loading
      // binding goes in where the constructor expects a LoadingBinding.
      return new WsLadderLearnBinding((VideoHolderConstraintLayout) rootView,
          casterFragmentContainer, controlBar, root, flVideoPlayer, ivBackToHome, ivCast,
          ivCatalogue, ivStep, ivTest, ivVideoCover, llBottom, llTop, binding_loading, progressBar,
          recyclerviewTop, superplayerCloudVideoView, superplayerGestureProgress,
          superplayerVideoProgressLayout, tvChangeQuality, tvChangeSpeed, tvSubject, tvTips,
          tvTitle, tvUserId, tvVideoTime, videoPlayPause);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
