/*
 * Gives typed access to the views of a fragment layout built around video playback. These include
 * a VideoHolderConstraintLayout root, a cloud video view, a seek bar, progress overlays, top and
 * bottom bars, text labels, a ComposeView, a fragment container and an included loading layout.
 * inflate creates the layout and passes its root to bind. bind looks up 23 children one by one,
 * wraps the included layout in a LoadingBinding, and constructs the binding only after every
 * lookup succeeds. Any missing child ends bind with a NullPointerException naming that id, so
 * removing or renaming an id in the layout breaks every caller of bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QladderLearnBinding implements ViewBinding {
  @NonNull
  public final VideoHolderConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView casterFragmentContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Group controlBar;

  // The root view again, exposed under its own id
  @NonNull
  public final VideoHolderConstraintLayout videoHolderLayout;

  @NonNull
  public final FrameLayout flVideoPlayer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final PointSeekBar progressBar;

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
   * bind passes the same root as both the first and the fifth argument. The constructor stores
   * whatever it is given without checks.
   */
  public QladderLearnBinding(@NonNull VideoHolderConstraintLayout rootView,
      @NonNull FragmentContainerView casterFragmentContainer, @NonNull ComposeView composeView,
      @NonNull Group controlBar, @NonNull VideoHolderConstraintLayout videoHolderLayout,
      @NonNull FrameLayout flVideoPlayer, @NonNull ImageView imgBack,
      @NonNull ImageView ivCast, @NonNull ImageView ivTest, @NonNull ImageView ivVideoCover,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llTop,
      @NonNull LoadingBinding loading,
      @NonNull PointSeekBar progressBar, @NonNull TXCloudVideoView superplayerCloudVideoView,
      @NonNull VolumeBrightnessProgressLayout superplayerGestureProgress,
      @NonNull VideoProgressLayout superplayerVideoProgressLayout,
      @NonNull TextView tvChangeQuality, @NonNull TextView tvChangeSpeed, @NonNull TextView tvSubject,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvVideoTime, @NonNull ImageView videoPlayPause) {
    this.rootView = rootView;
    this.casterFragmentContainer = casterFragmentContainer;
    this.composeView = composeView;
    this.controlBar = controlBar;
    this.videoHolderLayout = videoHolderLayout;
    this.flVideoPlayer = flVideoPlayer;
    this.imgBack = imgBack;
    this.ivCast = ivCast;
    this.ivTest = ivTest;
    this.ivVideoCover = ivVideoCover;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.loading = loading;
    this.progressBar = progressBar;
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

  /**
   * Returns the specific root type, so callers can use VideoHolderConstraintLayout methods without
   * a cast.
   */
  @Override
  @NonNull
  public VideoHolderConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QladderLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout parameters from the XML are not applied
    // by a container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QladderLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ws_qladder_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QladderLearnBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, and the lookups run in the order written. When several
    // views are missing, the message names the earliest one in that order.
    int id;
    missingId: {
      id = R.id.caster_fragment_container;
      // findChildViewById searches below rootView and returns the result as the variable's type.
      // An id reused by a view of another class would fail with a ClassCastException rather than
      // returning null.
      FragmentContainerView casterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (casterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.controlBar;
      // Group is a ConstraintHelper, itself a View with an id in the tree, so the same lookup
      // finds it.
      Group controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      // The root is not found by id, since findChildViewById skips the view it starts from. It is
      // taken by casting rootView instead. This cast runs after the first three lookups, so a
      // wrong root type shows up as a ClassCastException only when those three children exist.
      VideoHolderConstraintLayout root = (VideoHolderConstraintLayout) rootView;

      id = R.id.fl_video_player;
      FrameLayout flVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlayer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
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

      // This id comes from another package's R class. The lookup yields a plain View, which is all
      // LoadingBinding.bind receives.
      id = com.folioreader.R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding, so the field exposes
      // LoadingBinding rather than a View. Its children are resolved inside
      // LoadingBinding.bind.
      LoadingBinding loadingBinding = LoadingBinding.bind(loading);

      id = R.id.progress_bar;
      PointSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.superplayer_cloud_video_view;
      TXCloudVideoView superplayerCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (superplayerCloudVideoView == null) {
        break missingId;
      }

      id = R.id.superplayer_gesture_progress;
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

      // The title id likewise comes from that other package's R class, as in the card bindings
      // above.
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

      // root fills both rootView and videoHolderLayout, so the two fields always refer to the same
      // view object.
      return new QladderLearnBinding(root, casterFragmentContainer,
          composeView, controlBar, root, flVideoPlayer, imgBack, ivCast, ivTest, ivVideoCover,
          llBottom, llTop, loadingBinding, progressBar, superplayerCloudVideoView,
          superplayerGestureProgress, superplayerVideoProgressLayout, tvChangeQuality,
          tvChangeSpeed, tvSubject, tvTips, tvTitle, tvUserId, tvVideoTime, videoPlayPause);
    }
    // This line is reached only through a break, with id set to the failed lookup. getResourceName
    // turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
