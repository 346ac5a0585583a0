/*
 * Binds the item_home_page_2_article_one_pic layout, a ConstraintLayout item with an author image
 * and name, a picture, description text, like and comment labels with counts, and two layout
 * helpers. The inflate overloads create the tree and call bind. bind checks ten children in a
 * fixed order and builds the binding only if all are present, otherwise it throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomePageArticleOnePicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that is not drawn, yet bind treats it as
   * required. Removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierDescPic;

  @NonNull
  public final ImageView imgAuthor;

  @NonNull
  public final RoundImageView imgPic;

  /**
   * An android.widget.Space is an empty spacer view. Like the barrier, it is required, so the
   * layout must keep a view with this id.
   */
  @NonNull
  public final Space spaceAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  public ItemHomePageArticleOnePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDescPic, @NonNull ImageView imgAuthor, @NonNull RoundImageView imgPic,
      @NonNull Space spaceAuthor, @NonNull TextView tvAuthor, @NonNull TextView tvComment,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDesc, @NonNull TextView tvLike,
      @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.barrierDescPic = barrierDescPic;
    this.imgAuthor = imgAuthor;
    this.imgPic = imgPic;
    this.spaceAuthor = spaceAuthor;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageArticleOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageArticleOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name, item_home_page_2_article_one_pic, does not match the class name. A
    // non-null parent supplies layout params, and attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_page_2_article_one_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageArticleOnePicBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Every null lookup breaks out of this block to the throw below, and only a full set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.barrier_desc_pic;
      Barrier barrierDescPic = ViewBindings.findChildViewById(rootView, id);
      if (barrierDescPic == null) {
        break missingId;
      }

      id = R.id.img_author;
      ImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      // This id constant comes from com.folioreader.R rather than this module's R. The found view
      // must be a RoundImageView, or the assignment throws ClassCastException.
      id = com.folioreader.R.id.img_pic;
      RoundImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.space_author;
      Space spaceAuthor = ViewBindings.findChildViewById(rootView, id);
      if (spaceAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens last, after all ten children have been
      // found.
      return new ItemHomePageArticleOnePicBinding((ConstraintLayout) rootView, barrierDescPic,
          imgAuthor, imgPic, spaceAuthor, tvAuthor, tvComment, tvCommentNum, tvDesc, tvLike,
          tvLikeNum);
    }
    // id holds the value assigned just before the failing lookup. getResourceName converts it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
