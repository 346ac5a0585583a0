/*
 * Binds eight child views to a ConstraintLayout root: three picture slots, an author image and
 * four text fields. inflate always inflates the layout detached, adds the root to the parent
 * itself if asked, and then hands the root to bind. bind finds each child below the root by id,
 * stops at the first one that is absent, and builds the object only when all eight are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Instances are fixed holders: every field is final and set once by the constructor. The
 * constructor does no checks of its own, so non-null fields depend on the caller, normally bind.
 */
public final class ItemHomePageArticleThreePicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgAuthor;

  @NonNull
  public final RoundImageView imgPic1;

  @NonNull
  public final RoundImageView imgPic2;

  @NonNull
  public final RoundImageView imgPic3;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikeNum;

  public ItemHomePageArticleThreePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgAuthor, @NonNull RoundImageView imgPic1,
      @NonNull RoundImageView imgPic2, @NonNull RoundImageView imgPic3,
      @NonNull TextView tvAuthor, @NonNull TextView tvCommentNum, @NonNull TextView tvDesc,
      @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
    this.imgPic1 = imgPic1;
    this.imgPic2 = imgPic2;
    this.imgPic3 = imgPic3;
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
  public static ItemHomePageArticleThreePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageArticleThreePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_article_three_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageArticleThreePicBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one falls through to the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, img_author first and tv_like_num last, and that order
      // decides which id is reported when several are absent. For example, if img_pic2 and tv_desc
      // are both missing, the message names img_pic2.
      id = R.id.img_author;
      RoundImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_pic1;
      RoundImageView imgPic1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPic1 == null) {
        break missingId;
      }

      id = R.id.img_pic2;
      RoundImageView imgPic2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPic2 == null) {
        break missingId;
      }

      id = R.id.img_pic3;
      RoundImageView imgPic3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPic3 == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that failure
      // can only come after all eight lookups succeed.
      return new ItemHomePageArticleThreePicBinding((ConstraintLayout) rootView, imgAuthor,
          imgPic1, imgPic2, imgPic3, tvAuthor, tvCommentNum, tvDesc, tvLikeNum);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // while the exception type stays NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
