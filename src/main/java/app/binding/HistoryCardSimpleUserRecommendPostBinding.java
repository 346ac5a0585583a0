/*
 * Binds a card layout with a ConstraintLayout root holding a Group, a round image and six text
 * views. Both inflate overloads end in bind, which finds the eight children one by one in field
 * order. The binding is built only when every lookup succeeds; the first one that fails ends the
 * search and raises a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Mapping layout history_card_simple_user_recommend_post to history_card_simple_user_recommend_post.xml
 */
public final class HistoryCardSimpleUserRecommendPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing it
   * changes those views together.
   */
  @NonNull
  public final Group groupLikeComment;

  @NonNull
  public final RoundImageView imgOne;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTitle;

  public HistoryCardSimpleUserRecommendPostBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupLikeComment, @NonNull RoundImageView imgOne,
      @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvContent,
      @NonNull TextView tvLike, @NonNull TextView tvLikeNum, @NonNull TextView tvTitle) {
    this.root = root;
    this.groupLikeComment = groupLikeComment;
    this.imgOne = imgOne;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryCardSimpleUserRecommendPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardSimpleUserRecommendPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the card root; the root is added to parent
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.history_card_simple_user_recommend_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardSimpleUserRecommendPostBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view just
      // missed.
      id = R.id.group_like_comment;
      Group groupLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (groupLikeComment == null) {
        break missingId;
      }

      id = R.id.img_one;
      RoundImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The title id is the only one taken from another package's R class, so the card layout must
      // use that id for tv_title.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all eight lookups pass.
      return new HistoryCardSimpleUserRecommendPostBinding((ConstraintLayout) rootView,
          groupLikeComment, imgOne, tvComment, tvCommentNum, tvContent, tvLike, tvLikeNum, tvTitle);
    }
    // Turns the int id into its package:type/entry name so the message is readable, for example
    // ending in id/tv_like_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
