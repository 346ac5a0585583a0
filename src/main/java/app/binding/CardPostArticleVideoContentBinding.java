/*
 * Gives typed access to the views of the card_post_article_video_content layout, whose root is a
 * LinearLayout. Either inflate method builds the view tree and passes its root to bind. bind looks
 * up sixteen required child views by id and hands them, with the root, to the constructor. Every
 * field is final and set once, so a binding always reflects the tree it was built from. If any
 * required view is absent, bind throws a NullPointerException naming the first missing id in
 * lookup order.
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
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.CopyToChangeSpanBehindTextView;
import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentContentLayout;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;
import com.brimemex.dls.marble.moudle.video.view.controlview.ListVideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

public final class CardPostArticleVideoContentBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot; bind fills it by casting the view it is given to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentContentLayout commentLayout;

  @NonNull
  public final RoundRectLayout containerVideo;

  @NonNull
  public final FavorFooter favorFooter;

  @NonNull
  public final ImageView imgGradeVideo;

  @NonNull
  public final ImageView imgGradeVideoBig;

  @NonNull
  public final RoundImageView imgUserProfileVideo;

  @NonNull
  public final RoundImageView imgUserProfileVideoBig;

  @NonNull
  public final FrameLayout rightBottomLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final SuperTextView stvFollowVideo;

  @NonNull
  public final SuperTextView stvFollowVideoBig;

  @NonNull
  public final CopyToChangeSpanBehindTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNameVideoBig;

  @NonNull
  public final ListVideoControlView videoControlView;

  @NonNull
  public final VideoPlayView videoPlayView;

  /**
   * Stores each reference unchanged with no lookup or null check, so code calling it directly must
   * supply the right views itself.
   */
  public CardPostArticleVideoContentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentContentLayout commentLayout, @NonNull RoundRectLayout containerVideo,
      @NonNull FavorFooter favorFooter, @NonNull ImageView imgGradeVideo,
      @NonNull ImageView imgGradeVideoBig, @NonNull RoundImageView imgUserProfileVideo,
      @NonNull RoundImageView imgUserProfileVideoBig, @NonNull FrameLayout rightBottomLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull SuperTextView stvFollowVideo,
      @NonNull SuperTextView stvFollowVideoBig, @NonNull CopyToChangeSpanBehindTextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNameVideoBig,
      @NonNull ListVideoControlView videoControlView, @NonNull VideoPlayView videoPlayView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.containerVideo = containerVideo;
    this.favorFooter = favorFooter;
    this.imgGradeVideo = imgGradeVideo;
    this.imgGradeVideoBig = imgGradeVideoBig;
    this.imgUserProfileVideo = imgUserProfileVideo;
    this.imgUserProfileVideoBig = imgUserProfileVideoBig;
    this.rightBottomLayout = rightBottomLayout;
    this.rightLayout = rightLayout;
    this.stvFollowVideo = stvFollowVideo;
    this.stvFollowVideoBig = stvFollowVideoBig;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUserNameVideoBig = tvUserNameVideoBig;
    this.videoControlView = videoControlView;
    this.videoPlayView = videoPlayView;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container from which to build the root's layout params.
   * They are left for whichever code later adds the view.
   */
  @NonNull
  public static CardPostArticleVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static CardPostArticleVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while leaving the attach to the explicit addView below. As a result, the returned
    // view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.card_post_article_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding is built from the same root whether or not it was
    // added.
    return bind(root);
  }

  /**
   * Expects the root of this layout; a root of another type fails the LinearLayout cast after all
   * lookups pass.
   */
  @NonNull
  public static CardPostArticleVideoContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // holding the id of the first view not found. For example, if favor_footer is absent, id
    // equals R.id.favor_footer: the two earlier lookups have already succeeded and the later ones
    // never run.
    missingId: {
      id = R.id.comment_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when nothing matches.
      CommentContentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.container_video;
      RoundRectLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.favor_footer;
      FavorFooter favorFooter = ViewBindings.findChildViewById(rootView, id);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.img_grade_video;
      ImageView imgGradeVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgGradeVideo == null) {
        break missingId;
      }

      id = R.id.img_grade_video_big;
      ImageView imgGradeVideoBig = ViewBindings.findChildViewById(rootView, id);
      if (imgGradeVideoBig == null) {
        break missingId;
      }

      id = R.id.img_user_profile_video;
      RoundImageView imgUserProfileVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfileVideo == null) {
        break missingId;
      }

      id = R.id.img_user_profile_video_big;
      RoundImageView imgUserProfileVideoBig = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfileVideoBig == null) {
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
      SuperTextView stvFollowVideo = ViewBindings.findChildViewById(rootView, id);
      if (stvFollowVideo == null) {
        break missingId;
      }

      id = R.id.stv_follow_video_big;
      SuperTextView stvFollowVideoBig = ViewBindings.findChildViewById(rootView, id);
      if (stvFollowVideoBig == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CopyToChangeSpanBehindTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a different R class.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name_video_big;
      TextView tvUserNameVideoBig = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameVideoBig == null) {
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

      // Reached only when all sixteen lookups returned non-null views.
      return new CardPostArticleVideoContentBinding((LinearLayout) rootView, commentLayout,
          containerVideo, favorFooter, imgGradeVideo, imgGradeVideoBig, imgUserProfileVideo,
          imgUserProfileVideoBig, rightBottomLayout, rightLayout, stvFollowVideo, stvFollowVideoBig,
          tvContent, tvTitle, tvUserNameVideoBig, videoControlView, videoPlayView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
