/*
 * Binds a social row for a home page video: an author avatar, comment, like and share images, and
 * author, comment-count and like-count texts. There is no inflate without a parent. The layout is
 * inflated straight into a required parent, and that parent itself becomes the root, so bind finds
 * the inflated children by searching under it. bind throws a NullPointerException naming the first
 * of its seven ids that it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeVideoSocialBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whichever view was passed to bind. After inflate it is the
   * parent group, not a view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundImageView imgAuthor;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  public HomeVideoSocialBinding(@NonNull View rootView, @NonNull RoundImageView imgAuthor,
      @NonNull ImageView imgComment, @NonNull ImageView imgLike, @NonNull ImageView imgShare,
      @NonNull TextView tvAuthor, @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.tvAuthor = tvAuthor;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoSocialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since the parent both receives
    // the inflated views and is bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent, so they are
    // already children of parent when bind searches it.
    inflater.inflate(R.layout.layout_home_page_video_social, parent);
    return HomeVideoSocialBinding.bind(parent);
  }

  @NonNull
  public static HomeVideoSocialBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_author;
      RoundImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_commentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      return new HomeVideoSocialBinding(rootView, imgAuthor, imgComment, imgLike, imgShare,
          tvAuthor, tvCommentNum, tvLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
