/*
 * Binds a video information section: a LinearLayout root holding an avatar, three plain views, two
 * image views, a nested LinearLayout and thirteen text views. inflate builds that layout and
 * passes the root to bind, which fetches the twenty children one after another in a fixed order.
 * The binding is created only after every lookup succeeds. The first absent child ends the search,
 * and its id's resource name goes into a NullPointerException. Fields are final and set once in
 * the constructor, so rebinding means creating a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Held as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final View gap;

  @NonNull
  public final View gapTime;

  @NonNull
  public final ImageView subtitleToggle;

  @NonNull
  public final ImageView targetGrade;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final TextView attention;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView identification;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoCreateTime;

  @NonNull
  public final TextView videoDetailTips;

  @NonNull
  public final TextView videoIntroduction;

  @NonNull
  public final TextView videoIntroductionDetail;

  @NonNull
  public final TextView videoPlayCount;

  @NonNull
  public final TextView videoSourceOriginal;

  @NonNull
  public final TextView videoSubtitle;

  @NonNull
  public final TextView videoTitle;

  /**
   * Takes the root and twenty children in the same order bind looks them up. It does no checks of
   * its own, so calling it directly skips the missing-view test.
   */
  public VideoInfoBinding(@NonNull LinearLayout root, @NonNull CircleImageView avatar,
      @NonNull View cover, @NonNull View gap, @NonNull View gapTime,
      @NonNull ImageView subtitleToggle, @NonNull ImageView targetGrade,
      @NonNull LinearLayout userNameLayout, @NonNull TextView attention, @NonNull TextView copy,
      @NonNull TextView identification, @NonNull TextView topic, @NonNull TextView userName,
      @NonNull TextView videoCreateTime, @NonNull TextView videoDetailTips,
      @NonNull TextView videoIntroduction, @NonNull TextView videoIntroductionDetail,
      @NonNull TextView videoPlayCount, @NonNull TextView videoSourceOriginal,
      @NonNull TextView videoSubtitle, @NonNull TextView videoTitle) {
    // These are plain assignments with no checks; the @NonNull annotations are not enforced at run
    // time.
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The root is attached below, which throws if
    // attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.cell_videodisplay_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInfoBinding bind(@NonNull View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    // id always holds the id of the lookup in progress. If the eighth lookup, tv_attention,
    // returns null, the break jumps past the return with that id, and the seven views already
    // found are dropped.
    missingId: {
      id = R.id.civ_user_avatar;
      // A view of another class with this id fails this cast with a ClassCastException before the
      // null check is reached.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      // cover, gap and gap_time are fetched as plain Views with no cast, so only their absence can
      // stop the bind.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.gap_time;
      View gapTime = ViewBindings.findChildViewById(rootView, id);
      if (gapTime == null) {
        break missingId;
      }

      id = R.id.iv_subtitle_open_or_close;
      ImageView subtitleToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleToggle == null) {
        break missingId;
      }

      id = R.id.iv_target_grade;
      ImageView targetGrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (targetGrade == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout userNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView attention = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView identification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (identification == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_video_create_time;
      TextView videoCreateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_tips;
      TextView videoDetailTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDetailTips == null) {
        break missingId;
      }

      // tv_video_introduction and tv_video_introduction_detail are two separate lookups, and each
      // must exist. A missing detail view is reported only after the shorter one was found.
      id = R.id.tv_video_introduction;
      TextView videoIntroduction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_video_introduction_detail;
      TextView videoIntroductionDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoIntroductionDetail == null) {
        break missingId;
      }

      id = R.id.tv_video_play_count;
      TextView videoPlayCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_video_source_original;
      TextView videoSourceOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoSourceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_video_subtitle;
      TextView videoSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // This return is reached only when all twenty lookups returned views. The root cast assumes
      // the layout's top view is a LinearLayout.
      return new VideoInfoBinding((LinearLayout) rootView, avatar, cover, gap, gapTime,
          subtitleToggle, targetGrade, userNameLayout, attention, copy, identification, topic,
          userName, videoCreateTime, videoDetailTips, videoIntroduction, videoIntroductionDetail,
          videoPlayCount, videoSourceOriginal, videoSubtitle, videoTitle);
    }
    // getResourceName gives the package:type/name form of the failed id, so the message identifies
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
