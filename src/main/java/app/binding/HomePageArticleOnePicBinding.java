/*
 * Binds the one-picture home-page article item, rooted at a ConstraintLayout, to eight child
 * views: a barrier, author and picture images, a spacer and four TextViews. inflate builds the
 * tree from item_home_page_article_one_pic, and bind checks each child in declaration order. bind
 * returns a binding only when none is missing. A missing child stops the checks at once and is
 * reported by resource name in a NullPointerException, so only the first gap shows up per call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePageArticleOnePicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and Space are layout helpers inside the ConstraintLayout; they are bound as required
   * views like the rest, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierDescPic;

  @NonNull
  public final RoundImageView imgAuthor;

  @NonNull
  public final RoundImageView imgPic;

  @NonNull
  public final Space spaceAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikeNum;

  public HomePageArticleOnePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDescPic, @NonNull RoundImageView imgAuthor,
      @NonNull RoundImageView imgPic, @NonNull Space spaceAuthor, @NonNull TextView tvAuthor,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDesc, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.barrierDescPic = barrierDescPic;
    this.imgAuthor = imgAuthor;
    this.imgPic = imgPic;
    this.spaceAuthor = spaceAuthor;
    this.tvAuthor = tvAuthor;
    this.tvCommentNum = tvCommentNum;
    this.tvDesc = tvDesc;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageArticleOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageArticleOnePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root rather than the parent, which is what
    // bind expects; attaching, if requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_home_page_article_one_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageArticleOnePicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.barrier_desc_pic;
      Barrier barrierDescPic = ViewBindings.findChildViewById(rootView, id);
      if (barrierDescPic == null) {
        break missingId;
      }

      id = R.id.img_author;
      RoundImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      // The picture id is read from com.folioreader.R, unlike the other ids, which come from the
      // app's R.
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

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // By here all eight references are non-null; the cast requires the inflated root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new HomePageArticleOnePicBinding((ConstraintLayout) rootView, barrierDescPic,
          imgAuthor, imgPic, spaceAuthor, tvAuthor, tvCommentNum, tvDesc, tvLikeNum);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing tv_desc,
    // for example, is reported by that entry's name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
