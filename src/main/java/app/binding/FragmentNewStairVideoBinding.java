/*
 * Holds typed references to the views of the fragment_new_stair_video layout: the video surface,
 * window-mode and full-screen control rows, two seek bars, text labels, a list and two included
 * sub-layouts. The inflate overloads build the view tree and pass its root to bind. bind looks
 * each id up in a fixed order and wraps the two included layouts in their own binding classes. It
 * calls the constructor only once every lookup has succeeded; otherwise the chain ends and a
 * NullPointerException names the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.view.text.view.TagTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewStairVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LayoutCastControlPortraitBinding castControlArea;

  @NonNull
  public final FragmentContainerView casterFragmentContainer;

  /**
   * Same object as root: bind fills it by casting the root view, not by looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from R.id.fl_video_player, so the field name and the id differ; search for the id when
   * editing the XML.
   */
  @NonNull
  public final FrameLayout videoPlayerContainer;

  /**
   * The fullscreen_ views and their window-mode counterparts (ivNext, ivPause, progressBar,
   * tvVideoTime) are separate views with separate ids, so state set on one set is not reflected on
   * the other.
   */
  @NonNull
  public final TextView fullScreenTvVideoTime;

  @NonNull
  public final ImageView fullscreenIvNext;

  @NonNull
  public final ImageView fullscreenIvPause;

  @NonNull
  public final PointSeekBar fullscreenSeekbarProgress;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivChangeFullscreen;

  @NonNull
  public final ImageView ivFullBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final LinearLayout llChangeFullscreen;

  @NonNull
  public final LinearLayout llFullScreenControl;

  @NonNull
  public final LinearLayout llWindowControl;

  @NonNull
  public final PointSeekBar progressBar;

  /**
   * Bound from R.id.recyclerView, a camel-case id unlike most ids in this layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VideoLoadFailedBinding superplayerLoadFailedRetry;

  @NonNull
  public final TextView tvChose;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TagTextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vNext;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final View portraitHeader;

  @NonNull
  public final View portraitInfo;

  @NonNull
  public final View portraitFooter;

  @NonNull
  public final TextView tvFinish;

  /**
   * Stores the references without checks; only bind ensures each one is non-null, so code calling
   * this constructor directly must ensure that itself.
   */
  public FragmentNewStairVideoBinding(@NonNull ConstraintLayout root,
      @NonNull LayoutCastControlPortraitBinding castControlArea,
      @NonNull FragmentContainerView casterFragmentContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout videoPlayerContainer,
      @NonNull TextView fullScreenTvVideoTime, @NonNull ImageView fullscreenIvNext,
      @NonNull ImageView fullscreenIvPause, @NonNull PointSeekBar fullscreenSeekbarProgress,
      @NonNull ImageView ivCast, @NonNull ImageView ivChangeFullscreen,
      @NonNull ImageView ivFullBack, @NonNull ImageView ivNext, @NonNull ImageView ivPause,
      @NonNull LinearLayout llChangeFullscreen, @NonNull LinearLayout llFullScreenControl,
      @NonNull LinearLayout llWindowControl, @NonNull PointSeekBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull VideoLoadFailedBinding superplayerLoadFailedRetry, @NonNull TextView tvChose,
      @NonNull TextView tvNext, @NonNull TextView tvQuality, @NonNull TextView tvSpeed,
      @NonNull TextView tvTips, @NonNull TagTextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvVideoTime, @NonNull View vBottom, @NonNull View vNext,
      @NonNull TXCloudVideoView videoView, @NonNull View portraitHeader, @NonNull View portraitInfo,
      @NonNull View portraitFooter, @NonNull TextView tvFinish) {
    this.root = root;
    this.castControlArea = castControlArea;
    this.casterFragmentContainer = casterFragmentContainer;
    this.contentLayout = contentLayout;
    this.videoPlayerContainer = videoPlayerContainer;
    this.fullScreenTvVideoTime = fullScreenTvVideoTime;
    this.fullscreenIvNext = fullscreenIvNext;
    this.fullscreenIvPause = fullscreenIvPause;
    this.fullscreenSeekbarProgress = fullscreenSeekbarProgress;
    this.ivCast = ivCast;
    this.ivChangeFullscreen = ivChangeFullscreen;
    this.ivFullBack = ivFullBack;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.llChangeFullscreen = llChangeFullscreen;
    this.llFullScreenControl = llFullScreenControl;
    this.llWindowControl = llWindowControl;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.superplayerLoadFailedRetry = superplayerLoadFailedRetry;
    this.tvChose = tvChose;
    this.tvNext = tvNext;
    this.tvQuality = tvQuality;
    this.tvSpeed = tvSpeed;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvVideoTime = tvVideoTime;
    this.vBottom = vBottom;
    this.vNext = vNext;
    this.videoView = videoView;
    this.portraitHeader = portraitHeader;
    this.portraitInfo = portraitInfo;
    this.portraitFooter = portraitFooter;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, the root's layout_ attributes from the XML are not turned into layout
   * params; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentNewStairVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStairVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root. Attaching is done by hand so
    // bind gets the inflated root, not the parent, and a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_new_stair_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view already inflated from fragment_new_stair_video; it performs no
   * inflation and attaches nothing.
   */
  @NonNull
  public static FragmentNewStairVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores the id before its lookup, so when a break fires, id still holds the view
    // that was not found and the code after the block reports it. Later ids are never checked.
    missingId: {
      id = R.id.cast_control_area;
      View castControlArea = ViewBindings.findChildViewById(rootView, id);
      if (castControlArea == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before any later ids are
      // checked.
      LayoutCastControlPortraitBinding binding_castControlArea = LayoutCastControlPortraitBinding.bind(castControlArea);

      id = R.id.caster_fragment_container;
      FragmentContainerView casterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (casterFragmentContainer == null) {
        break missingId;
      }

      // This casts the root itself and runs after the first two lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here only if cast_control_area and
      // caster_fragment_container were both found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fl_video_player;
      FrameLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // From here on the lookups do not depend on one another; their order only decides which
      // missing id is reported first.
      id = R.id.full_screen_tv_video_time;
      TextView fullScreenTvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenTvVideoTime == null) {
        break missingId;
      }

      id = R.id.fullscreen_iv_next;
      ImageView fullscreenIvNext = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIvNext == null) {
        break missingId;
      }

      id = R.id.fullscreen_iv_pause;
      ImageView fullscreenIvPause = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIvPause == null) {
        break missingId;
      }

      id = R.id.fullscreen_seekbar_progress;
      PointSeekBar fullscreenSeekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSeekbarProgress == null) {
        break missingId;
      }

      id = R.id.iv_cast;
      ImageView ivCast = ViewBindings.findChildViewById(rootView, id);
      if (ivCast == null) {
        break missingId;
      }

      id = R.id.iv_change_fullscreen;
      ImageView ivChangeFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_full_back;
      ImageView ivFullBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFullBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ll_change_fullscreen;
      LinearLayout llChangeFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llChangeFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_full_screen_control;
      LinearLayout llFullScreenControl = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreenControl == null) {
        break missingId;
      }

      id = R.id.ll_window_control;
      LinearLayout llWindowControl = ViewBindings.findChildViewById(rootView, id);
      if (llWindowControl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      PointSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.superplayer_load_failed_retry;
      // Kept as a plain View because it is only handed to the included layout's binding class.
      View superplayerLoadFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (superplayerLoadFailedRetry == null) {
        break missingId;
      }
      VideoLoadFailedBinding binding_superplayerLoadFailedRetry = VideoLoadFailedBinding.bind(superplayerLoadFailedRetry);

      id = R.id.tv_chose;
      TextView tvChose = ViewBindings.findChildViewById(rootView, id);
      if (tvChose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The tv_title id comes from com.folioreader.R, not the app's R class, so the view in this
      // layout must carry that id.
      id = com.folioreader.R.id.tv_title;
      TagTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // v_bottom and v_next are plain Views; their lookups only check that the views are present.
      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_next;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.portrait_header;
      View portraitHeader = ViewBindings.findChildViewById(rootView, id);
      if (portraitHeader == null) {
        break missingId;
      }

      id = R.id.portrait_info;
      View portraitInfo = ViewBindings.findChildViewById(rootView, id);
      if (portraitInfo == null) {
        break missingId;
      }

      id = R.id.portrait_footer;
      View portraitFooter = ViewBindings.findChildViewById(rootView, id);
      if (portraitFooter == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Arguments follow the lookup order above, with root first. Many parameters share the
      // TextView or ImageView type, so a swapped pair would still compile; keep this call matching
      // the constructor.
      return new FragmentNewStairVideoBinding((ConstraintLayout) rootView, binding_castControlArea,
          casterFragmentContainer, contentLayout, videoPlayerContainer, fullScreenTvVideoTime,
          fullscreenIvNext, fullscreenIvPause, fullscreenSeekbarProgress, ivCast, ivChangeFullscreen,
          ivFullBack, ivNext, ivPause, llChangeFullscreen, llFullScreenControl, llWindowControl,
          progressBar, recyclerView, binding_superplayerLoadFailedRetry, tvChose, tvNext, tvQuality,
          tvSpeed, tvTips, tvTitle, tvType, tvVideoTime, vBottom, vNext, videoView, portraitHeader,
          portraitInfo, portraitFooter, tvFinish);
    }
    // Example: if fl_video_player is absent, id still holds R.id.fl_video_player when the break
    // fires, and getResourceName turns it into the package:type/entry name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
