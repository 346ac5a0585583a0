/*
 * Gives typed access to the views of the item_community_comment_detail layout: a ConstraintLayout
 * root holding a UserPortraitView, an AHLinkTextView and three TextViews. Inflating goes through
 * bind, which finds each child by id under the root and only then builds the binding, so an
 * instance returned by bind holds all five children. bind also works on a tree inflated elsewhere,
 * as long as it carries these ids.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;

public final class CommentDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final UserPortraitView imgAuthor;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final AHLinkTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNumLike;

  public CommentDetailBinding(@NonNull ConstraintLayout root, @NonNull UserPortraitView imgAuthor,
      @NonNull TextView tvAuthor, @NonNull AHLinkTextView tvContent,
      @NonNull TextView tvCreateTime, @NonNull TextView tvNumLike) {
    this.root = root;
    this.imgAuthor = imgAuthor;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvNumLike = tvNumLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so the view is added to parent
    // only after inflating; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_community_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and id holds the last id tried; for example, if img_author is
      // found but tv_author is not, the exception names tv_author.
      id = R.id.img_author;
      UserPortraitView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AHLinkTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_num_like;
      TextView tvNumLike = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLike == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all five lookups succeed, so a
      // root of another type fails here with ClassCastException.
      return new CommentDetailBinding((ConstraintLayout) rootView, imgAuthor, tvAuthor, tvContent,
          tvCreateTime, tvNumLike);
    }
    // Reached only by a break above, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
