/*
 * Collects the views of fragment_stair_video into one holder with public final fields, among them
 * a TXCloudVideoView, a SimpleOutlineLayout, a RoundImageView and a nested loading binding.
 * inflate builds the tree and passes its root to bind. bind resolves sixteen children in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that names it. The
 * loading child is not kept as a raw view; it is passed to VideoPlayLoadingBinding.bind, so
 * callers reach its contents through loadingBinding. The root itself must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class StairVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoPlayer;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final LinearLayout llUserInfoAndLike;

  /**
   * Holds a binding, not a view, built from the child found under the loading id.
   */
  @NonNull
  public final VideoPlayLoadingBinding loadingBinding;

  @NonNull
  public final SimpleOutlineLayout solVideoPlayer;

  @NonNull
  public final TXCloudVideoView superplayerCloudVideoView;

  @NonNull
  public final TextView tvAuthorUsername;

  @NonNull
  public final TextView tvLikeOrVideoCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoDetailDuration;

  @NonNull
  public final View vCover;

  @NonNull
  public final ImageView videoPlayPause;

  /**
   * The constructor stores the given references as they are and checks nothing. Callers outside
   * bind must pass views from one tree, in parameter order, because several parameters share a
   * type and could be swapped without a compile error.
   */
  public StairVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flVideoPlayer,
      @NonNull ImageView ivAudioClose, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout layoutUserInfo, @NonNull LinearLayout llUserInfoAndLike,
      @NonNull VideoPlayLoadingBinding loadingBinding,
      @NonNull SimpleOutlineLayout solVideoPlayer,
      @NonNull TXCloudVideoView superplayerCloudVideoView, @NonNull TextView tvAuthorUsername,
      @NonNull TextView tvLikeOrVideoCount, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoDetailDuration, @NonNull View vCover,
      @NonNull ImageView videoPlayPause) {
    this.rootView = rootView;
    this.flVideoPlayer = flVideoPlayer;
    this.ivAudioClose = ivAudioClose;
    this.ivAvatar = ivAvatar;
    this.ivVideoCover = ivVideoCover;
    this.ivVip = ivVip;
    this.layoutUserInfo = layoutUserInfo;
    this.llUserInfoAndLike = llUserInfoAndLike;
    this.loadingBinding = loadingBinding;
    this.solVideoPlayer = solVideoPlayer;
    this.superplayerCloudVideoView = superplayerCloudVideoView;
    this.tvAuthorUsername = tvAuthorUsername;
    this.tvLikeOrVideoCount = tvLikeOrVideoCount;
    this.tvTitle = tvTitle;
    this.tvVideoDetailDuration = tvVideoDetailDuration;
    this.vCover = vCover;
    this.videoPlayPause = videoPlayPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StairVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StairVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects. parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stair_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StairVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_video_player;
      // Lookups run in the order of the fields. For example, a tree lacking both iv_vip and
      // v_cover reports only iv_vip, because the block breaks before v_cover is searched.
      FrameLayout flVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_audio_close;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup assigns straight to RoundImageView. A view with this id of another type
      // therefore raises a ClassCastException rather than the missing-view error.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_info_and_like;
      LinearLayout llUserInfoAndLike = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoAndLike == null) {
        break missingId;
      }

      id = com.folioreader.R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      // If the loading view is missing, the block breaks out before the nested bind is called.
      if (loading == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here and ends this bind too, so
      // the remaining ids are not checked.
      VideoPlayLoadingBinding loadingBinding = VideoPlayLoadingBinding.bind(loading);

      id = R.id.sol_video_player;
      SimpleOutlineLayout solVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (solVideoPlayer == null) {
        break missingId;
      }

      id = R.id.superplayer_cloud_video_view;
      TXCloudVideoView superplayerCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (superplayerCloudVideoView == null) {
        break missingId;
      }

      id = R.id.tv_author_username;
      TextView tvAuthorUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorUsername == null) {
        break missingId;
      }

      id = R.id.tv_like_or_video_count;
      TextView tvLikeOrVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeOrVideoCount == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_duration;
      TextView tvVideoDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailDuration == null) {
        break missingId;
      }

      id = R.id.v_cover;
      // vCover is typed as a plain View, so any view type with this id is accepted.
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      id = R.id.video_play_pause;
      ImageView videoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayPause == null) {
        break missingId;
      }

      // The root cast runs last, only after all sixteen lookups and the nested bind have
      // succeeded.
      return new StairVideoBinding((ConstraintLayout) rootView, flVideoPlayer, ivAudioClose,
          ivAvatar, ivVideoCover, ivVip, layoutUserInfo, llUserInfoAndLike, loadingBinding,
          solVideoPlayer, superplayerCloudVideoView, tvAuthorUsername, tvLikeOrVideoCount, tvTitle,
          tvVideoDetailDuration, vCover, videoPlayPause);
    }
    // Only the break path reaches this line, so id names the first failed lookup. getResourceName
    // maps it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
