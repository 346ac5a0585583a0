/*
 * Wraps the views of one article list item layout, a CardView root holding four images, a
 * LinearLayout and seven text views, so callers reach them as typed fields instead of repeated
 * lookups. Either inflate overload builds the view tree from item_articlelist and hands it to
 * bind. bind looks up each child by id in a fixed order and either returns a filled binding or
 * throws, naming the first id it could not find. The fields are final and set once in the
 * constructor, so a binding always matches the tree it was built from, and a different tree needs
 * a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleListItemBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind gets it by casting the view it is given, so that
   * view must be a CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imgArticlePic;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgPraise;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final LinearLayout layoutArticle;

  @NonNull
  public final TextView tvArticleContent;

  @NonNull
  public final TextView tvArticleSource;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the views unchanged; bind calls it only after every lookup has succeeded, so no
   * argument is null on that path.
   */
  public ArticleListItemBinding(@NonNull CardView rootView, @NonNull ImageView imgArticlePic,
      @NonNull ImageView imgComment, @NonNull ImageView imgPraise, @NonNull ImageView imgUserIcon,
      @NonNull LinearLayout layoutArticle, @NonNull TextView tvArticleContent,
      @NonNull TextView tvArticleSource, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvCommentNum, @NonNull TextView tvPraiseNum, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgArticlePic = imgArticlePic;
    this.imgComment = imgComment;
    this.imgPraise = imgPraise;
    this.imgUserIcon = imgUserIcon;
    this.layoutArticle = layoutArticle;
    this.tvArticleContent = tvArticleContent;
    this.tvArticleSource = tvArticleSource;
    this.tvArticleTitle = tvArticleTitle;
    this.tvCommentNum = tvCommentNum;
    this.tvPraiseNum = tvPraiseNum;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater has no container to
   * build layout params from, so the root's own layout_width and layout_height are ignored until
   * it is added somewhere.
   */
  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach lets the root get layout
    // params generated by parent, yet still returns the item root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_articlelist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several views are missing only the first is reported; for
   * example, with img_praise and tv_time both absent the message names img_praise.
   */
  @NonNull
  public static ArticleListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_articlePic;
      // findChildViewById searches the views below rootView, so nesting depth inside the card does
      // not matter, but rootView itself is never matched.
      ImageView imgArticlePic = ViewBindings.findChildViewById(rootView, R.id.img_articlePic);
      if (imgArticlePic == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, R.id.img_comment);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = ViewBindings.findChildViewById(rootView, R.id.img_praise);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.img_userIcon;
      ImageView imgUserIcon = ViewBindings.findChildViewById(rootView, R.id.img_userIcon);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.layout_article;
      LinearLayout layoutArticle = ViewBindings.findChildViewById(rootView, R.id.layout_article);
      if (layoutArticle == null) {
        break missingId;
      }

      id = R.id.tv_articleContent;
      TextView tvArticleContent = ViewBindings.findChildViewById(rootView, R.id.tv_articleContent);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.tv_articleSource;
      TextView tvArticleSource = ViewBindings.findChildViewById(rootView, R.id.tv_articleSource);
      if (tvArticleSource == null) {
        break missingId;
      }

      id = R.id.tv_articleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, R.id.tv_articleTitle);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_commentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, R.id.tv_commentNum);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_praiseNum;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, R.id.tv_praiseNum);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_userName);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a CardView.
      return new ArticleListItemBinding((CardView) rootView, imgArticlePic, imgComment, imgPraise,
          imgUserIcon, layoutArticle, tvArticleContent, tvArticleSource, tvArticleTitle,
          tvCommentNum, tvPraiseNum, tvTime, tvUserName);
    }
    // Turns the id of the failed lookup into its full resource name, in the package:type/entry
    // form, for the message; with img_comment missing the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
