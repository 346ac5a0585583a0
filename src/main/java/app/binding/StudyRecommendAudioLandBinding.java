/*
 * Holds typed references to the views of the horizontal recommended audio item: a type icon, a
 * cover image, go-play, title, subtitle and summary texts, and a gap view inside a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the seven children in
 * order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 推荐音频横向条目布局
 */
public final class StudyRecommendAudioLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * 间隔view
   */
  @NonNull
  public final View bottomGap;

  /**
   * 封面图片
   */
  @NonNull
  public final ImageFilterView coverImageView;

  /**
   * 前往播放文本
   */
  @NonNull
  public final TextView goPlayView;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleView;

  /**
   * 副标题
   */
  @NonNull
  public final TextView subtitleView;

  /**
   * 摘要
   */
  @NonNull
  public final TextView tvSummary;

  /**
   * 视频或音频类型图标
   */
  @NonNull
  public final ImageView typeView;

  /**
   * Parameter order does not follow field order: typeView comes first and bottomGap last, which
   * matches the order in which bind finds the views. Any reordering here must be mirrored in
   * bind's constructor call.
   */
  public StudyRecommendAudioLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView typeView, @NonNull ImageFilterView coverImageView,
      @NonNull TextView goPlayView, @NonNull TextView subtitleView, @NonNull TextView tvSummary,
      @NonNull TextView titleView, @NonNull View bottomGap) {
    this.rootView = rootView;
    this.bottomGap = bottomGap;
    this.coverImageView = coverImageView;
    this.goPlayView = goPlayView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.tvSummary = tvSummary;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRecommendAudioLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRecommendAudioLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_recommend_audio_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRecommendAudioLandBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing view. If
    // icon_video_or_audio and iv_cover are found but tv_go_play is not, the message names
    // tv_go_play.
    missingId: {
      id = R.id.icon_video_or_audio;
      ImageView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.tv_go_play;
      TextView goPlayView = ViewBindings.findChildViewById(rootView, id);
      if (goPlayView == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // This id comes from the com.folioreader R class rather than the app's own R. The layout
      // must hold a view with that id for the title lookup to succeed.
      id = com.folioreader.R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and arguments must follow the constructor's
      // parameter order, not the field order.
      return new StudyRecommendAudioLandBinding((ConstraintLayout) rootView, typeView,
          coverImageView, goPlayView, subtitleView, tvSummary, titleView, bottomGap);
    }
    // Reached only through a break; the message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
