/*
 * Binds a card built from a merge layout, so its children are placed directly inside a
 * caller-supplied parent rather than under a root of their own. inflate adds the layout's children
 * to that parent and then binds against the parent itself, which makes the parent the binding's
 * root. bind resolves fourteen children in a fixed order: an avatar group, a nested
 * ConstraintLayout, a cover image, a Space and ten TextViews. It throws with the resource name of
 * the first missing id. Because no root type is assumed, bind accepts any view and casts nothing.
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

public final class RecommendCircleBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent given to inflate, or whatever view was given to
   * bind, not a view defined by this layout.
   */
  @NonNull
  public final View root;

  @NonNull
  public final AvatarGroupView avatars;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TransYRoundImageView cover;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView circleMembers;

  @NonNull
  public final TextView circleTitle;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView postSummary;

  @NonNull
  public final TextView postTitle;

  public RecommendCircleBinding(@NonNull View root, @NonNull AvatarGroupView avatars,
      @NonNull ConstraintLayout layoutContent, @NonNull TransYRoundImageView cover,
      @NonNull Space spaceTop, @NonNull TextView circleMembers, @NonNull TextView circleTitle,
      @NonNull TextView comment, @NonNull TextView commentNum, @NonNull TextView label,
      @NonNull TextView like, @NonNull TextView likeNum, @NonNull TextView line,
      @NonNull TextView postSummary, @NonNull TextView postTitle) {
    this.root = root;
    this.avatars = avatars;
    this.layoutContent = layoutContent;
    this.cover = cover;
    this.spaceTop = spaceTop;
    this.circleMembers = circleMembers;
    this.circleTitle = circleTitle;
    this.comment = comment;
    this.commentNum = commentNum;
    this.label = label;
    this.like = like;
    this.likeNum = likeNum;
    this.line = line;
    this.postSummary = postSummary;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Only this two-argument form exists, because a merge layout has no root of its own and cannot
   * be inflated without a parent or kept detached.
   */
  @NonNull
  public static RecommendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not enforced at runtime, so this explicit check makes a null parent fail
    // here with the message parent rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is a merge layout, so it is inflated straight into the parent.
    inflater.inflate(R.layout.card_recommend_circle, parent);
    // The lookups cover every descendant of parent, not only the views just added. A view already
    // in parent that carries one of these ids can therefore be matched first.
    return bind(parent);
  }

  @NonNull
  public static RecommendCircleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatars;
      AvatarGroupView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      TransYRoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_circle_members;
      TextView circleMembers = ViewBindings.findChildViewById(rootView, id);
      if (circleMembers == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView circleTitle = ViewBindings.findChildViewById(rootView, id);
      if (circleTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_post_summary;
      TextView postSummary = ViewBindings.findChildViewById(rootView, id);
      if (postSummary == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind works for whichever container the merge children were
      // added to.
      return new RecommendCircleBinding(rootView, avatars, layoutContent, cover, spaceTop,
          circleMembers, circleTitle, comment, commentNum, label, like, likeNum, line, postSummary,
          postTitle);
    }
    // Example: with every view present except tv_line, eleven lookups pass and the twelfth leaves
    // id at R.id.tv_line, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
