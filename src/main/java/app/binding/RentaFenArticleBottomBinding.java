/*
 * Binds the article bottom bar layout: a comment entry TextView, comment, favor and like icons
 * each paired with a count TextView, and two plain View lines. bind checks nine child IDs in a
 * fixed order. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing ID. The inflate overloads inflate
 * layout_knowledge_tree_article_bottom and then call bind. Callers update icons and counts through
 * the final fields, and the class holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentaFenArticleBottomBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Despite the et prefix, this field is typed TextView, so any TextView subclass under et_comment
   * binds. An EditText there would still bind, but only TextView methods are visible without a
   * cast.
   */
  @NonNull public final TextView etComment;

  /**
   * Each icon is a separate field from its count, such as imgLike and tvLikeNum, and nothing in
   * this class keeps them in step.
   */
  @NonNull public final ImageView imgComment;

  @NonNull public final ImageView imgFavor;

  @NonNull public final ImageView imgLike;

  @NonNull public final TextView tvCommentNum;

  @NonNull public final TextView tvFavorNum;

  @NonNull public final TextView tvLikeNum;

  @NonNull public final View vDivider;

  @NonNull public final View vLine;

  public RentaFenArticleBottomBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView etComment, @NonNull ImageView imgComment, @NonNull ImageView imgFavor,
      @NonNull ImageView imgLike, @NonNull TextView tvCommentNum, @NonNull TextView tvFavorNum,
      @NonNull TextView tvLikeNum, @NonNull View vDivider, @NonNull View vLine) {
    this.rootLayout = rootLayout;
    this.etComment = etComment;
    this.imgComment = imgComment;
    this.imgFavor = imgFavor;
    this.imgLike = imgLike;
    this.tvCommentNum = tvCommentNum;
    this.tvFavorNum = tvFavorNum;
    this.tvLikeNum = tvLikeNum;
    this.vDivider = vDivider;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RentaFenArticleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenArticleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; addView runs afterwards and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_knowledge_tree_article_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenArticleBottomBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_favor;
      ImageView imgFavor = ViewBindings.findChildViewById(rootView, id);
      if (imgFavor == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      // The three count TextViews use camel-case IDs such as tv_commentNum, unlike the snake-case
      // IDs above.
      id = R.id.tv_commentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_favorNum;
      TextView tvFavorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorNum == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // v_divider is looked up through com.folioreader.R, while v_line and the other seven IDs use
      // the app's R.
      id = com.folioreader.R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The nine children plus the cast root go to the constructor in field order. The ImageViews
      // and TextViews sit in same-typed runs, so a swapped pair would still compile.
      return new RentaFenArticleBottomBinding((ConstraintLayout) rootView, etComment,
          imgComment, imgFavor, imgLike, tvCommentNum, tvFavorNum, tvLikeNum, vDivider, vLine);
    }
    // getResourceName returns a name of the form package:type/entry. For example, a missing like
    // count produces "Missing required view with ID: <package>:id/tv_likeNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
