/*
 * Binds the views of R.layout.fragment_teen_ladder_learn to typed final fields so callers reach
 * each child without repeated lookups. Both inflate overloads end in bind. bind looks up every
 * required child under the root in a fixed order and stops at the first one that is absent. It
 * then either builds the binding through the constructor or throws with that child's resource
 * name. The root and the container field hold the same object, and the child with id loading is
 * wrapped in its own nested VideoPlayLoadingBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VideoProgressLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.VolumeBrightnessProgressLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentDorbeLorLearnBinding implements ViewBinding {
  /**
   * Same object as container, because bind casts the one inflated root to
   * VideoHolderConstraintLayout and passes it for both.
   */
  @NonNull
  public final VideoHolderConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView casterFragmentContainer;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility or elevation changes to
   * the views it references.
   */
  @NonNull
  public final Group controlBar;

  @NonNull
  public final VideoHolderConstraintLayout container;

  @NonNull
  public final FrameLayout flVideoPlayer;

  @NonNull
  public final ImageView ivBackToHome;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivCatalogue;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * This is a nested binding built from the child with id loading, not a widget, so the included
   * subtree is reached through this object.
   */
  @NonNull
  public final VideoPlayLoadingBinding loading;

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
   * Stores views that are already resolved and does no lookup or null check itself. bind passes
   * the same instance as rootView and container.
   */
  public FragmentDorbeLorLearnBinding(@NonNull VideoHolderConstraintLayout rootView,
      @NonNull FragmentContainerView casterFragmentContainer, @NonNull Group controlBar,
      @NonNull VideoHolderConstraintLayout container, @NonNull FrameLayout flVideoPlayer,
      @NonNull ImageView ivBackToHome, @NonNull ImageView ivCast, @NonNull ImageView ivCatalogue,
      @NonNull ImageView ivVideoCover, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llTop, @NonNull VideoPlayLoadingBinding loading,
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
    this.container = container;
    this.flVideoPlayer = flVideoPlayer;
    this.ivBackToHome = ivBackToHome;
    this.ivCast = ivCast;
    this.ivCatalogue = ivCatalogue;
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
    return rootView;
  }

  @NonNull
  public static FragmentDorbeLorLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorbeLorLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the layout's own view is returned for binding, and attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.fragment_teen_ladder_learn, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout's own root, so the binding's root is that view whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDorbeLorLearnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. For example, if iv_cast is absent, the caster container, controlBar, fl_video_player
    // and iv_back_to_home resolve, then the block is left with id equal to R.id.iv_cast.
    missingId: {
      id = R.id.caster_fragment_container;
      // findChildViewById searches beneath rootView's children, not rootView itself, and returns
      // null when nothing matches.
      FragmentContainerView casterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (casterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.controlBar;
      Group controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      // The container field is the root itself, so it is taken by cast rather than looked up. A
      // root of another type fails here with ClassCastException instead of the missing-view
      // message.
      VideoHolderConstraintLayout container = (VideoHolderConstraintLayout) rootView;

      id = R.id.fl_video_player;
      FrameLayout flVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_back_to_home;
      ImageView ivBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.iv_catalogue;
      ImageView ivCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogue == null) {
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

      id = R.id.loading;
      // Typed as a plain View because the included subtree is handed to its own binding next
      // rather than used as a widget.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Delegates the included subtree to VideoPlayLoadingBinding.bind. Any exception from that
      // call propagates from it, not through the id recorded here.
      VideoPlayLoadingBinding loading = VideoPlayLoadingBinding.bind(loadingView);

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

      id = R.id.tv_title;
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

      // Reached only when every lookup returned non-null. rootView is passed twice, once as the
      // root and once, already cast, as container.
      return new FragmentDorbeLorLearnBinding((VideoHolderConstraintLayout) rootView,
          casterFragmentContainer, controlBar, container, flVideoPlayer, ivBackToHome, ivCast,
          ivCatalogue, ivVideoCover, llBottom, llTop, loading, progressBar, recyclerviewTop,
          superplayerCloudVideoView, superplayerGestureProgress, superplayerVideoProgressLayout,
          tvChangeQuality, tvChangeSpeed, tvSubject, tvTips, tvTitle, tvUserId, tvVideoTime,
          videoPlayPause);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // One absent required view aborts binding entirely; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
