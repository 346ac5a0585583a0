/*
 * Wraps an article list item made of a divider view, three images and six text views. The views
 * are resolved once and kept in final fields. inflate builds the item and passes it to bind, and
 * an item view inflated elsewhere can go straight to bind. bind checks ten ids in a fixed order
 * and throws on the first one that is absent. Otherwise it returns a binding whose fields are all
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to R.layout.item_ghn_article_001, rooted at a ConstraintLayout. The
 * unqualified R here is com.folioreader.R. Only divider and tv_title use it; the other ids name
 * com.brimemex.dls.marble.R.
 */
public final class ItemGhnArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class placed under the divider id passes the lookup and the
   * type is never checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemGhnArticleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconLike, @NonNull ImageView iconTag, @NonNull ImageView imgCover,
      @NonNull TextView tvAuthor, @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconLike = iconLike;
    this.iconTag = iconTag;
    this.imgCover = imgCover;
    this.tvAuthor = tvAuthor;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGhnArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached case: there is no parent and nothing is added, so placing getRoot() in
    // a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGhnArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with com.brimemex.dls.marble.R because R is imported from another
    // package. It is inflated detached so the item root is returned. Passing attachToParent as
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_ghn_article_001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws after the item has already
    // been put into parent, and the half-bound view stays there.
    return bind(root);
  }

  @NonNull
  public static ItemGhnArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view breaks out and is reported.
    int id;
    missingId: {
      // divider comes first. If it is absent, the message names it and none of the other nine ids
      // are tried.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: with icon_like absent, the break happens here with id set to icon_like. divider
      // was found, but none of the remaining eight views are looked up.
      id = com.brimemex.dls.marble.R.id.icon_like;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.icon_tag;
      ImageView iconTag = ViewBindings.findChildViewById(rootView, id);
      if (iconTag == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is the last lookup. Its failure can only be reported after all nine earlier views
      // were found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups passed. The cast to ConstraintLayout can still throw ClassCastException if
      // bind was handed a root of another type.
      return new ItemGhnArticleBinding((ConstraintLayout) rootView, divider, iconLike, iconTag,
          imgCover, tvAuthor, tvCommentNum, tvLikeNum, tvTag, tvTime, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know. In
    // that case, that exception is what reaches the caller instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
