/*
 * Holds typed references to the views of the item_home_page_article_no_pic layout: a
 * ConstraintLayout root, a RoundImageView and four text views. inflate creates the layout and
 * hands its root to bind. bind finds each child by id among the root's descendants and builds the
 * holder only when all five are present.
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

public final class HomePageArticleNoPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLikeNum;

  public HomePageArticleNoPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgAuthor, @NonNull TextView tvAuthor,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDesc, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.imgAuthor = imgAuthor;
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
  public static HomePageArticleNoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageArticleNoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Inflating with true would return parent rather
    // than the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_home_page_article_no_pic, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageArticleNoPicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. For
    // example, a missing tv_desc stops the chain at the fourth of five lookups, and tv_like_num is
    // not checked.
    missingId: {
      id = R.id.img_author;
      RoundImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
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

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HomePageArticleNoPicBinding((ConstraintLayout) rootView, imgAuthor, tvAuthor,
          tvCommentNum, tvDesc, tvLikeNum);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view rather
    // than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
