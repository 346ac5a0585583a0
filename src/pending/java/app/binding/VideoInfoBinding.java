package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;
import w7.b_2;
import w7.c_2;

/**
 * Holds the twenty child views of the cell_videodisplay_video_info layout under a LinearLayout
 * root. All are resolved once in bind.
 */
public final class VideoInfoBinding implements b_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final CircleImageView avatar;

  @o0_2
  public final View cover;

  @o0_2
  public final View gap;

  @o0_2
  public final View gapTime;

  @o0_2
  public final ImageView subtitleToggle;

  @o0_2
  public final ImageView targetGrade;

  @o0_2
  public final LinearLayout userNameLayout;

  @o0_2
  public final TextView attention;

  @o0_2
  public final TextView copy;

  @o0_2
  public final TextView identification;

  @o0_2
  public final TextView topic;

  @o0_2
  public final TextView userName;

  @o0_2
  public final TextView videoCreateTime;

  @o0_2
  public final TextView videoDetailTips;

  @o0_2
  public final TextView videoIntroduction;

  @o0_2
  public final TextView videoIntroductionDetail;

  @o0_2
  public final TextView videoPlayCount;

  @o0_2
  public final TextView videoSourceOriginal;

  @o0_2
  public final TextView videoSubtitle;

  @o0_2
  public final TextView videoTitle;

  /**
   * Assigns the views without checks. Argument order must match the field list, since many share
   * the TextView type and a swap would still compile.
   */
  public VideoInfoBinding(@o0_2 LinearLayout root, @o0_2 CircleImageView avatar,
      @o0_2 View cover, @o0_2 View gap, @o0_2 View gapTime,
      @o0_2 ImageView subtitleToggle, @o0_2 ImageView targetGrade,
      @o0_2 LinearLayout userNameLayout, @o0_2 TextView attention, @o0_2 TextView copy,
      @o0_2 TextView identification, @o0_2 TextView topic, @o0_2 TextView userName,
      @o0_2 TextView videoCreateTime, @o0_2 TextView videoDetailTips,
      @o0_2 TextView videoIntroduction, @o0_2 TextView videoIntroductionDetail,
      @o0_2 TextView videoPlayCount, @o0_2 TextView videoSourceOriginal,
      @o0_2 TextView videoSubtitle, @o0_2 TextView videoTitle) {
    this.root = root;
    this.avatar = avatar;
    this.cover = cover;
    this.gap = gap;
    this.gapTime = gapTime;
    this.subtitleToggle = subtitleToggle;
    this.targetGrade = targetGrade;
    this.userNameLayout = userNameLayout;
    this.attention = attention;
    this.copy = copy;
    this.identification = identification;
    this.topic = topic;
    this.userName = userName;
    this.videoCreateTime = videoCreateTime;
    this.videoDetailTips = videoDetailTips;
    this.videoIntroduction = videoIntroduction;
    this.videoIntroductionDetail = videoIntroductionDetail;
    this.videoPlayCount = videoPlayCount;
    this.videoSourceOriginal = videoSourceOriginal;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static VideoInfoBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, so the parent only supplies layout params. It is added to the
   * parent afterwards, and only when attachToParent is true. A null parent then fails in addView.
   */
  @o0_2
  public static VideoInfoBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_videodisplay_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twenty ids are checked in field order, and the first null result stops the search. Only
   * that id is named in the NullPointerException, so a layout missing several views reports them
   * one run at a time.
   */
  @o0_2
  public static VideoInfoBinding bind(@o0_2 View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      // The avatar must be a CircleImageView. A view of another type with this id passes the null
      // check but fails the cast with ClassCastException.
      id = R.id.civ_user_avatar;
      CircleImageView avatar = (CircleImageView) c_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // cover, gap and gapTime are typed as plain View, so any view type with these ids is
      // accepted.
      id = R.id.cover;
      View cover = c_2.a(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = c_2.a(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.gap_time;
      View gapTime = c_2.a(rootView, id);
      if (gapTime == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_open_or_close;
      ImageView subtitleToggle = (ImageView) c_2.a(rootView, id);
      if (subtitleToggle == null) {
        break missingId;
      }

      id = R.id.iv_target_grade;
      ImageView targetGrade = (ImageView) c_2.a(rootView, id);
      if (targetGrade == null) {
        break missingId;
      }

      // Must be a LinearLayout, or the cast throws ClassCastException before the remaining ids are
      // checked.
      id = R.id.ll_user_name;
      LinearLayout userNameLayout = (LinearLayout) c_2.a(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView attention = (TextView) c_2.a(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copy = (TextView) c_2.a(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView identification = (TextView) c_2.a(rootView, id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topic = (TextView) c_2.a(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = (TextView) c_2.a(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_video_create_time;
      TextView videoCreateTime = (TextView) c_2.a(rootView, id);
      if (videoCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_tips;
      TextView videoDetailTips = (TextView) c_2.a(rootView, id);
      if (videoDetailTips == null) {
        break missingId;
      }

      id = R.id.tv_video_introduction;
      TextView videoIntroduction = (TextView) c_2.a(rootView, id);
      if (videoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_video_introduction_detail;
      TextView videoIntroductionDetail = (TextView) c_2.a(rootView, id);
      if (videoIntroductionDetail == null) {
        break missingId;
      }

      id = R.id.tv_video_play_count;
      TextView videoPlayCount = (TextView) c_2.a(rootView, id);
      if (videoPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_video_source_original;
      TextView videoSourceOriginal = (TextView) c_2.a(rootView, id);
      if (videoSourceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_video_subtitle;
      TextView videoSubtitle = (TextView) c_2.a(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitle = (TextView) c_2.a(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A root of another type
      // fails here with ClassCastException, not with the missing-view message.
      return new VideoInfoBinding((LinearLayout) rootView, avatar, cover, gap, gapTime,
          subtitleToggle, targetGrade, userNameLayout, attention, copy, identification, topic,
          userName, videoCreateTime, videoDetailTips, videoIntroduction, videoIntroductionDetail,
          videoPlayCount, videoSourceOriginal, videoSubtitle, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
