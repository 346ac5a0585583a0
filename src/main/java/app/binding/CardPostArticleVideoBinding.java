/*
 * Wraps the card_post_article_video layout so callers reach its seventeen views, the root
 * included, through typed final fields instead of repeated lookups. Either inflate method builds
 * the view tree from the layout and hands it to bind. bind resolves every required child by id in
 * a fixed order and only then calls the constructor. If any child is absent, bind stops at that id
 * and throws with the id's resource name, and the root must be a LinearLayout for the final cast
 * to succeed. An instance holds nothing beyond the view references it is given.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import com.brimemex.dls.marble.moudle.video.view.controlview.ListVideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPostArticleVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommentLayout commentLayout;

  /**
   * Bound from R.id.container_video, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final RoundRectLayout videoContainer;

  @NonNull
  public final ImageView gradeImage;

  @NonNull
  public final ImageView gradeBigImage;

  @NonNull
  public final RoundImageView userProfileImage;

  @NonNull
  public final RoundImageView userProfileBigImage;

  @NonNull
  public final FrameLayout rightBottomLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final SuperTextView followVideoText;

  @NonNull
  public final SuperTextView followVideoBigText;

  @NonNull
  public final CopyToChangeSpanBehindTextView contentText;

  @NonNull
  public final TextView recommendText;

  /**
   * Bound from tv_title in com.folioreader's R class; every other field here takes its id from the
   * app's own R.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameBigText;

  /**
   * Bound from R.id.videoControlView; videoPlayView below comes from R.id.videoPlayView.
   */
  @NonNull
  public final ListVideoControlView videoControlView;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Stores the given views without checking them. bind supplies them in this parameter order after
   * confirming none is null. Several parameters share a type, such as the two SuperTextViews, so
   * swapped arguments would still compile.
   */
  public CardPostArticleVideoBinding(@NonNull LinearLayout root,
      @NonNull CommentLayout commentLayout, @NonNull RoundRectLayout videoContainer,
      @NonNull ImageView gradeImage, @NonNull ImageView gradeBigImage,
      @NonNull RoundImageView userProfileImage, @NonNull RoundImageView userProfileBigImage,
      @NonNull FrameLayout rightBottomLayout, @NonNull ConstraintLayout rightLayout,
      @NonNull SuperTextView followVideoText, @NonNull SuperTextView followVideoBigText,
      @NonNull CopyToChangeSpanBehindTextView contentText, @NonNull TextView recommendText,
      @NonNull TextView titleText, @NonNull TextView userNameBigText,
      @NonNull ListVideoControlView videoControlView, @NonNull VideoPlayView videoPlayView) {
    this.root = root;
    this.commentLayout = commentLayout;
    this.videoContainer = videoContainer;
    this.gradeImage = gradeImage;
    this.gradeBigImage = gradeBigImage;
    this.userProfileImage = userProfileImage;
    this.userProfileBigImage = userProfileBigImage;
    this.rightBottomLayout = rightBottomLayout;
    this.rightLayout = rightLayout;
    this.followVideoText = followVideoText;
    this.followVideoBigText = followVideoBigText;
    this.contentText = contentText;
    this.recommendText = recommendText;
    this.titleText = titleText;
    this.userNameBigText = userNameBigText;
    this.videoControlView = videoControlView;
    this.videoPlayView = videoPlayView;
  }

  /**
   * Returns the same root object the constructor received, typed as LinearLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes from the XML are not
   * turned into layout params at this point.
   */
  @NonNull
  public static CardPostArticleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostArticleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the card's own root rather than the
    // parent. A non-null parent still supplies layout params. Attaching is done by hand on the
    // next lines, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_post_article_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes when the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Looks up each of the sixteen child views with ViewBindings.findChildViewById, which searches
   * the descendants of rootView but not rootView itself.
   */
  @NonNull
  public static CardPostArticleVideoBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The labeled block lets the first failed lookup jump straight to the throw below and skip the
    // rest; reaching the return means every lookup succeeded. For example, if comment_layout and
    // container_video are found but img_grade_video is not, the block exits with id equal to
    // R.id.img_grade_video, and the later lookups never run.
    missingId: {
      id = R.id.comment_layout;
      CommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.container_video;
      RoundRectLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.img_grade_video;
      ImageView gradeImage = ViewBindings.findChildViewById(rootView, id);
      if (gradeImage == null) {
        break missingId;
      }

      id = R.id.img_grade_video_big;
      ImageView gradeBigImage = ViewBindings.findChildViewById(rootView, id);
      if (gradeBigImage == null) {
        break missingId;
      }

      id = R.id.img_user_profile_video;
      RoundImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.img_user_profile_video_big;
      RoundImageView userProfileBigImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileBigImage == null) {
        break missingId;
      }

      id = R.id.right_bottom_layout;
      FrameLayout rightBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.stv_follow_video;
      SuperTextView followVideoText = ViewBindings.findChildViewById(rootView, id);
      if (followVideoText == null) {
        break missingId;
      }

      id = R.id.stv_follow_video_big;
      SuperTextView followVideoBigText = ViewBindings.findChildViewById(rootView, id);
      if (followVideoBigText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CopyToChangeSpanBehindTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      // The lookup uses the library R class's id value, so the view inside this layout must carry
      // that value to be found.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_user_name_video_big;
      TextView userNameBigText = ViewBindings.findChildViewById(rootView, id);
      if (userNameBigText == null) {
        break missingId;
      }

      id = R.id.videoControlView;
      ListVideoControlView videoControlView = ViewBindings.findChildViewById(rootView, id);
      if (videoControlView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      VideoPlayView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException here even
      // when all children were found.
      return new CardPostArticleVideoBinding((LinearLayout) rootView, commentLayout, videoContainer,
          gradeImage, gradeBigImage, userProfileImage, userProfileBigImage, rightBottomLayout,
          rightLayout, followVideoText, followVideoBigText, contentText, recommendText, titleText,
          userNameBigText, videoControlView, videoPlayView);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns it
    // into a full name ending in id/<entry>, for example id/img_grade_video.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child is reported as this NullPointerException, with the resource name just
    // built appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
