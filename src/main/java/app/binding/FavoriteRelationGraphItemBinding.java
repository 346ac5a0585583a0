/*
 * Binds R.layout.item_favorite_relation_graph, a LinearLayout holding a check image, a rounded
 * cover image and four text views, to an object with one final field per view. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and then hand
 * the root to bind. bind checks the six children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns a fully populated
 * instance.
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

public final class FavoriteRelationGraphItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the given views directly; nothing here checks that they belong to the same layout.
   */
  public FavoriteRelationGraphItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull RoundImageView ivCover, @NonNull TextView tvAuthor,
      @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRelationGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteRelationGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the item's LinearLayout and never
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_favorite_relation_graph, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRelationGraphItemBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error after the block reports the view that
    // was actually missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, R.id.tv_author);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, R.id.tv_comment_num);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, R.id.tv_like_num);
      if (tvLikeNum == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others. The same constant must
      // be used both for id and for the lookup, or the exception would name the wrong resource.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the item's root to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new FavoriteRelationGraphItemBinding((LinearLayout) rootView, ivCheck, ivCover,
          tvAuthor, tvCommentNum, tvLikeNum, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
