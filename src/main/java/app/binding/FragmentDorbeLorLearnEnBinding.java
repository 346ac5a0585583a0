/*
 * Holds typed references to the views of the fragment_teen_ladder_learn_en layout, so callers
 * don't repeat id lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id in a fixed order. It either builds the binding with all
 * of them or throws, naming the first id it could not find. Every field is final, so the binding
 * reflects the tree as it was at bind time, and the root is exposed twice, as rootView and
 * rootLayout, which are the same object.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.VideoHolderConstraintLayout;
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view.PointSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDorbeLorLearnEnBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind stores the same object in rootLayout.
   */
  @NonNull
  public final VideoHolderConstraintLayout rootView;

  @NonNull
  public final ComposeView audioCover;

  @NonNull
  public final FragmentContainerView casterFragmentContainer;

  @NonNull
  public final View clickMeArrow;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, not to a view of its own.
   */
  @NonNull
  public final Group controlBar;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and rootView always
   * reference one object.
   */
  @NonNull
  public final VideoHolderConstraintLayout rootLayout;

  @NonNull
  public final ComposeView enCnSwitch;

  @NonNull
  public final FrameLayout flVideoPlayer;

  @NonNull
  public final Group groupClickMe;

  @NonNull
  public final ImageView ivBackToHome;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * Nested binding for the included loading layout rather than a raw view, so its children are
   * reached through this object's fields.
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
  public final TextView txtAudioOrVideo;

  @NonNull
  public final TextView txtClickMe;

  @NonNull
  public final ImageView videoPlayPause;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that ensures each one was
   * found in the same tree.
   */
  public FragmentDorbeLorLearnEnBinding(@NonNull VideoHolderConstraintLayout rootView,
      @NonNull ComposeView audioCover, @NonNull FragmentContainerView casterFragmentContainer,
      @NonNull View clickMeArrow, @NonNull Group controlBar,
      @NonNull VideoHolderConstraintLayout rootLayout, @NonNull ComposeView enCnSwitch,
      @NonNull FrameLayout flVideoPlayer, @NonNull Group groupClickMe, @NonNull ImageView ivBackToHome,
      @NonNull ImageView ivCast, @NonNull ImageView ivVideoCover, @NonNull ConstraintLayout llBottom,
      @NonNull ConstraintLayout llTop, @NonNull VideoPlayLoadingBinding loading,
      @NonNull PointSeekBar progressBar, @NonNull RecyclerView recyclerviewTop,
      @NonNull TXCloudVideoView superplayerCloudVideoView, @NonNull TextView tvChangeQuality,
      @NonNull TextView tvChangeSpeed, @NonNull TextView tvSubject, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvUserId, @NonNull TextView tvVideoTime,
      @NonNull TextView txtAudioOrVideo, @NonNull TextView txtClickMe,
      @NonNull ImageView videoPlayPause) {
    this.rootView = rootView;
    this.audioCover = audioCover;
    this.casterFragmentContainer = casterFragmentContainer;
    this.clickMeArrow = clickMeArrow;
    this.controlBar = controlBar;
    this.rootLayout = rootLayout;
    this.enCnSwitch = enCnSwitch;
    this.flVideoPlayer = flVideoPlayer;
    this.groupClickMe = groupClickMe;
    this.ivBackToHome = ivBackToHome;
    this.ivCast = ivCast;
    this.ivVideoCover = ivVideoCover;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.loading = loading;
    this.progressBar = progressBar;
    this.recyclerviewTop = recyclerviewTop;
    this.superplayerCloudVideoView = superplayerCloudVideoView;
    this.tvChangeQuality = tvChangeQuality;
    this.tvChangeSpeed = tvChangeSpeed;
    this.tvSubject = tvSubject;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvVideoTime = tvVideoTime;
    this.txtAudioOrVideo = txtAudioOrVideo;
    this.txtClickMe = txtClickMe;
    this.videoPlayPause = videoPlayPause;
  }

  /**
   * Narrows the View returned by ViewBinding to the layout's root type, so callers need no cast.
   */
  @Override
  @NonNull
  public VideoHolderConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentDorbeLorLearnEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDorbeLorLearnEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; the parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_teen_ladder_learn_en, parent, false);
    // Attaching by hand keeps root pointing at the layout root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches below rootView, not
   * rootView itself. Each result is assigned to a typed local, so a view of the wrong class throws
   * ClassCastException there.
   */
  @NonNull
  public static FragmentDorbeLorLearnEnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id. For
      // example, if audio_cover is present but caster_fragment_container is not, the block is left
      // with id equal to R.id.caster_fragment_container.
      id = R.id.audio_cover;
      ComposeView audioCover = ViewBindings.findChildViewById(rootView, id);
      if (audioCover == null) {
        break missingId;
      }

      id = R.id.caster_fragment_container;
      FragmentContainerView casterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (casterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.click_me_arrow;
      View clickMeArrow = ViewBindings.findChildViewById(rootView, id);
      if (clickMeArrow == null) {
        break missingId;
      }

      id = R.id.controlBar;
      Group controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, because the child search never returns the root. A
      // root of another type fails here with ClassCastException, not with the missing-view
      // message, even if later children are also missing.
      VideoHolderConstraintLayout rootLayout = (VideoHolderConstraintLayout) rootView;

      id = R.id.en_cn_switch;
      ComposeView enCnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enCnSwitch == null) {
        break missingId;
      }

      id = R.id.fl_video_player;
      FrameLayout flVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlayer == null) {
        break missingId;
      }

      id = R.id.group_click_me;
      Group groupClickMe = ViewBindings.findChildViewById(rootView, id);
      if (groupClickMe == null) {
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

      // This id comes from com.folioreader.R.id, not the app's R.id; the lookup succeeds only if the
      // view in this layout carries that same id value.
      id = com.folioreader.R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The found view is wrapped by VideoPlayLoadingBinding.bind, so the field holds a nested
      // binding built from that subtree.
      VideoPlayLoadingBinding binding_loading = VideoPlayLoadingBinding.bind(loading);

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

      // Like loading, this id is taken from com.folioreader.R.id, so the match depends on the view
      // in this layout carrying that id value.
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

      id = R.id.txt_audio_or_video;
      TextView txtAudioOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioOrVideo == null) {
        break missingId;
      }

      id = R.id.txt_click_me;
      TextView txtClickMe = ViewBindings.findChildViewById(rootView, id);
      if (txtClickMe == null) {
        break missingId;
      }

      id = R.id.video_play_pause;
      ImageView videoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPause == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast again to fill the
      // rootView field.
      return new FragmentDorbeLorLearnEnBinding((VideoHolderConstraintLayout) rootView,
          audioCover, casterFragmentContainer, clickMeArrow, controlBar, rootLayout, enCnSwitch,
          flVideoPlayer, groupClickMe, ivBackToHome, ivCast, ivVideoCover, llBottom, llTop,
          binding_loading, progressBar, recyclerviewTop, superplayerCloudVideoView, tvChangeQuality,
          tvChangeSpeed, tvSubject, tvTips, tvTitle, tvUserId, tvVideoTime, txtAudioOrVideo,
          txtClickMe, videoPlayPause);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, so the message names the view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field; callers get the error at
    // bind time instead of later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
