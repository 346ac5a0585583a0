/*
 * Turns the item_node_relatedreadings_list layout into a typed holder with a CardView root and
 * nine children. The inflate methods build the tree and hand the root to bind. Bind looks up
 * barrier, the article cover, space, the author, comment, comment count, like and like count
 * texts, and the title, in that order. The first missing child stops the lookups and raises a
 * NullPointerException naming it. All nine must exist, including the layout-only Barrier and
 * Space, before the root is cast and the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class RelatedReadingsItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A constraint helper with no content of its own, yet bind still requires it, so removing it
   * from the layout makes every bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundImageView rivArticleCover;

  /**
   * An empty spacer view, but as with barrier, bind fails if it is absent.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvComment;

  /**
   * Kept apart from tvComment; the two are found by different ids, tv_comment and tv_commentNum.
   */
  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLike;

  /**
   * Likewise separate from tvLike, found by tv_likeNum.
   */
  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTitle;

  public RelatedReadingsItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull RoundImageView rivArticleCover, @NonNull Space space, @NonNull TextView tvAuthor,
      @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvLike,
      @NonNull TextView tvLikeNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.rivArticleCover = rivArticleCover;
    this.space = space;
    this.tvAuthor = tvAuthor;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedReadingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the card starts detached with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedReadingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_node_relatedreadings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedReadingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        // Barrier is the first lookup, so when it is missing, none of the eight other children are
        // searched and the message names barrier.
        break missingId;
      }

      id = R.id.riv_article_cover;
      RoundImageView rivArticleCover = ViewBindings.findChildViewById(rootView, R.id.riv_article_cover);
      if (rivArticleCover == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        // Each later check can only fail after all earlier ones passed; for example, a missing
        // space means barrier and the cover were found and id holds R.id.space.
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.id.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      // The count views use mixed-case ids, tv_commentNum and tv_likeNum, and these must match the
      // layout exactly.
      id = R.id.tv_commentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, R.id.tv_commentNum);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, R.id.tv_like);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, R.id.tv_likeNum);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The title id comes from the com.folioreader R class rather than the app's own R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all nine lookups succeed; a root of another type throws
      // ClassCastException here.
      return new RelatedReadingsItemBinding((CardView) rootView, barrier, rivArticleCover, space,
          tvAuthor, tvComment, tvCommentNum, tvLike, tvLikeNum, tvTitle);
    }
    // id is whichever value was assigned just before the failing lookup, so the message always
    // names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
