/*
 * Holds direct references to the views of one favorite-article item so callers can fill them
 * without repeated lookups. Either inflate overload builds the item_favorite_article layout and
 * passes its root to bind. bind looks up seven child views in a fixed order and builds the binding
 * only if every one is found. Callers that already have an inflated root can call bind directly,
 * and the final fields keep the views found at that moment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class FavoriteArticleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView check;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView summary;

  public FavoriteArticleItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull ImageView check, @NonNull RoundImageView cover, @NonNull TextView author,
      @NonNull TextView commentNum, @NonNull TextView likeNum, @NonNull TextView summary) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.check = check;
    this.cover = cover;
    this.author = author;
    this.commentNum = commentNum;
    this.likeNum = likeNum;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to create layout params from, so the root's
   * layout_ attributes are not applied as params.
   */
  @NonNull
  public static FavoriteArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent without adding
    // the view, so bind always gets the item root and never parent. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_favorite_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteArticleItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Checks run in the order written, so if iv_check and tv_summary are both missing, id still
    // holds iv_check when the block is left, and only that name is reported.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches the root's descendants but not the root itself, so an id placed
      // on the root view would not pass this check.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here, after all seven children were found.
      return new FavoriteArticleItemBinding((LinearLayout) rootView, avatar, check, cover, author,
          commentNum, likeNum, summary);
    }
    // getResourceName turns the int id into its package:type/entry name, so the error names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
