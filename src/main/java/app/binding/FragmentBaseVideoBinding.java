/*
 * Turns the fragment_base_video layout into one holder of final fields for its player views,
 * containers and text labels. The inflate overloads create the tree and call bind, which looks up
 * twenty-three views by id in a fixed order inside a labeled block. The first view that is absent
 * leaves the block, and its resource name goes into a NullPointerException. The root must be a
 * VideoHolderConstraintLayout, and bind stores it twice, as root and as videoHolderLayout. The
 * view with id loading is not kept as a View but is wrapped in a nested VideoPlayLoadingBinding.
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

/**
 * A view binding class for the {@code fragment_base_video.xml} layout file.
 */
public final class FragmentBaseVideoBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. bind passes the same cast rootView for
   * both this field and videoHolderLayout.
   */
  @NonNull
  public final VideoHolderConstraintLayout root;

  @NonNull
  public final FragmentContainerView casterFragmentContainer;

  @NonNull
  public final ComposeView composeView;

  /**
   * A ConstraintLayout Group references other views by id and controls their visibility together;
   * it does not contain them as children.
   */
  @NonNull
  public final Group controlBar;

  /**
   * When built by bind this is the same object as root, kept as a separate field of the same type.
   */
  @NonNull
  public final VideoHolderConstraintLayout videoHolderLayout;

  @NonNull
  public final FrameLayout videoPlayerContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView castImage;

  @NonNull
  public final ImageView testImage;

  @NonNull
  public final ImageView videoCoverImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Nested binding for the view with id loading, made in bind by VideoPlayLoadingBinding.bind, so
   * that layout's views are reached through this object rather than by further lookups.
   */
  @NonNull
  public final VideoPlayLoadingBinding loadingLayout;

  @NonNull
  public final PointSeekBar progressBar;

  @NonNull
  public final TXCloudVideoView cloudVideoView;

  @NonNull
  public final VolumeBrightnessProgressLayout gestureProgressLayout;

  @NonNull
  public final VideoProgressLayout videoProgressLayout;

  @NonNull
  public final TextView changeQualityText;

  @NonNull
  public final TextView changeSpeedText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView videoTimeText;

  @NonNull
  public final ImageView playPauseImage;

  /**
   * Stores each argument unchecked; bind is the path that makes sure each one was found under the
   * root before this runs.
   */
  public FragmentBaseVideoBinding(@NonNull VideoHolderConstraintLayout root,
      @NonNull FragmentContainerView casterFragmentContainer, @NonNull ComposeView composeView,
      @NonNull Group controlBar, @NonNull VideoHolderConstraintLayout videoHolderLayout,
      @NonNull FrameLayout videoPlayerContainer, @NonNull ImageView backImage,
      @NonNull ImageView castImage, @NonNull ImageView testImage, @NonNull ImageView videoCoverImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout topLayout,
      @NonNull VideoPlayLoadingBinding loadingLayout, @NonNull PointSeekBar progressBar,
      @NonNull TXCloudVideoView cloudVideoView,
      @NonNull VolumeBrightnessProgressLayout gestureProgressLayout,
      @NonNull VideoProgressLayout videoProgressLayout, @NonNull TextView changeQualityText,
      @NonNull TextView changeSpeedText, @NonNull TextView subjectText, @NonNull TextView tipsText,
      @NonNull TextView titleText, @NonNull TextView userIdText, @NonNull TextView videoTimeText,
      @NonNull ImageView playPauseImage) {
    this.root = root;
    this.casterFragmentContainer = casterFragmentContainer;
    this.composeView = composeView;
    this.controlBar = controlBar;
    this.videoHolderLayout = videoHolderLayout;
    this.videoPlayerContainer = videoPlayerContainer;
    this.backImage = backImage;
    this.castImage = castImage;
    this.testImage = testImage;
    this.videoCoverImage = videoCoverImage;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.cloudVideoView = cloudVideoView;
    this.gestureProgressLayout = gestureProgressLayout;
    this.videoProgressLayout = videoProgressLayout;
    this.changeQualityText = changeQualityText;
    this.changeSpeedText = changeSpeedText;
    this.subjectText = subjectText;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.userIdText = userIdText;
    this.videoTimeText = videoTimeText;
    this.playPauseImage = playPauseImage;
  }

  @Override
  @NonNull
  public VideoHolderConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to that
    // parent, while inflate returns the root itself. Attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseVideoBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If caster_fragment_container and composeView
      // are both absent, the message names only caster_fragment_container, because the block is
      // left at the first null.
      id = R.id.caster_fragment_container;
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
      Group controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup. The cast throws ClassCastException if the
      // layout's root has another type, before any later lookup runs.
      VideoHolderConstraintLayout videoHolderLayout = (VideoHolderConstraintLayout) rootView;

      id = R.id.fl_video_player;
      FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView castImage = ViewBindings.findChildViewById(rootView, id);
      if (castImage == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView testImage = ViewBindings.findChildViewById(rootView, id);
      if (testImage == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView videoCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // This id, like the one for tv_title below, comes from the com.folioreader R class instead
      // of the app's own. The lookup still matches by integer id, so it succeeds only when a view
      // in this tree carries that value.
      id = com.folioreader.R.id.loading;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs after the null check, so bind never gets null here. Anything it throws leaves this
      // method directly, outside the missingId handling below.
      VideoPlayLoadingBinding binding_loadingLayout = VideoPlayLoadingBinding.bind(loadingLayout);

      id = R.id.progress_bar;
      PointSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.superplayer_cloud_video_view;
      TXCloudVideoView cloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoView == null) {
        break missingId;
      }

      id = R.id.superplayer_gesture_progress;
      VolumeBrightnessProgressLayout gestureProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (gestureProgressLayout == null) {
        break missingId;
      }

      id = R.id.superplayer_video_progress_layout;
      VideoProgressLayout videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_quality;
      TextView changeQualityText = ViewBindings.findChildViewById(rootView, id);
      if (changeQualityText == null) {
        break missingId;
      }

      id = R.id.tv_change_speed;
      TextView changeSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (changeSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_userId;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView videoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeText == null) {
        break missingId;
      }

      id = R.id.video_play_pause;
      ImageView playPauseImage = ViewBindings.findChildViewById(rootView, id);
      if (playPauseImage == null) {
        break missingId;
      }

      // The root goes in twice, as root and as videoHolderLayout. Arguments must follow the
      // constructor's parameter order: many neighbours share a type, such as the seven TextViews,
      // so a swap would still compile and bind the wrong views.
      return new FragmentBaseVideoBinding((VideoHolderConstraintLayout) rootView,
          casterFragmentContainer, composeView, controlBar,
          videoHolderLayout, videoPlayerContainer, backImage, castImage, testImage,
          videoCoverImage, bottomLayout, topLayout, binding_loadingLayout, progressBar,
          cloudVideoView, gestureProgressLayout, videoProgressLayout, changeQualityText,
          changeSpeedText, subjectText, tipsText, titleText, userIdText, videoTimeText,
          playPauseImage);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name, so the message ends in id/
    // followed by the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
