/*
 * Binds a recommendation card layout that is inflated directly into a parent supplied by the
 * caller, so that parent becomes the binding's root. inflate adds the layout's views to the parent
 * and hands the parent to bind. bind resolves fourteen required child views in a fixed order and
 * stops at the first one that is absent. On success the constructor stores every reference; on
 * failure a NullPointerException names the missing resource. getRoot returns the parent view, not
 * a view taken from the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.AvatarGroupView;
import com.brimemex.dls.marble.moudle.community.circle.ui.TransYRoundImageView;

public final class CardRecommendCircle2Binding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. When the binding is built through inflate this is the
   * parent ViewGroup, which is why the field is typed as a plain View rather than a layout class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AvatarGroupView avatars;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TransYRoundImageView rivCover;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvCircleMembers;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPostSummary;

  @NonNull
  public final TextView tvPostTitle;

  /**
   * Takes views that are already resolved and does no lookups or null checks of its own, so bind
   * is the normal entry point.
   */
  public CardRecommendCircle2Binding(@NonNull View rootView, @NonNull AvatarGroupView avatars,
      @NonNull ConstraintLayout layoutContent, @NonNull TransYRoundImageView rivCover,
      @NonNull Space spaceTop, @NonNull TextView tvCircleMembers, @NonNull TextView tvCircleTitle,
      @NonNull TextView tvComment, @NonNull TextView tvCommentNum, @NonNull TextView tvLabel,
      @NonNull TextView tvLike, @NonNull TextView tvLikeNum, @NonNull TextView tvLine,
      @NonNull TextView tvPostSummary, @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.layoutContent = layoutContent;
    this.rivCover = rivCover;
    this.spaceTop = spaceTop;
    this.tvCircleMembers = tvCircleMembers;
    this.tvCircleTitle = tvCircleTitle;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.tvLine = tvLine;
    this.tvPostSummary = tvPostSummary;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecommendCircle2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The @NonNull annotation is not enforced at runtime, so this guard is needed. A null parent
    // fails here with the message parent rather than inside the inflater.
    if (root == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to root. Calling this twice on the same
    // parent appends a second set of views, and bind then resolves the first match in child order.
    inflater.inflate(R.layout.card_recommend_circle2, root);
    return bind(root);
  }

  @NonNull
  public static CardRecommendCircle2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource ID into id before searching. Breaking out of this labeled
    // block therefore leaves id naming the first view that could not be found, and the views after
    // it are never searched.
    missingId: {
      id = R.id.avatars;
      // ViewBindings.findChildViewById searches only the descendants of rootView and skips
      // rootView itself. It returns null if no descendant has the ID or if rootView is not a
      // ViewGroup.
      AvatarGroupView avatars = ViewBindings.findChildViewById(rootView, R.id.avatars);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      TransYRoundImageView rivCover = ViewBindings.findChildViewById(rootView, R.id.riv_cover);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, R.id.space_top);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_circle_members;
      TextView tvCircleMembers = ViewBindings.findChildViewById(rootView, R.id.tv_circle_members);
      if (tvCircleMembers == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, R.id.tv_circle_title);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, R.id.tv_comment_num);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, R.id.tv_like);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, R.id.tv_like_num);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, R.id.tv_line);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_post_summary;
      TextView tvPostSummary = ViewBindings.findChildViewById(rootView, R.id.tv_post_summary);
      if (tvPostSummary == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, R.id.tv_post_title);
      if (tvPostTitle == null) {
        break missingId;
      }

      return new CardRecommendCircle2Binding(rootView, avatars, layoutContent, rivCover, spaceTop,
          tvCircleMembers, tvCircleTitle, tvComment, tvCommentNum, tvLabel, tvLike, tvLikeNum,
          tvLine, tvPostSummary, tvPostTitle);
    }
    // Example: if every lookup up to tv_like succeeds but tv_like_num is absent, id is
    // R.id.tv_like_num here. getResourceName turns it into a package:id/tv_like_num style name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
