/*
 * Holds typed references to every view of a community comment item. inflate builds
 * R.layout.item_community_comment, optionally adds it to a parent, and passes it to bind. bind
 * looks up twelve child views in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id. Only when all twelve are found does it construct the
 * binding, whose root is the item's ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityCommentBinding implements ViewBinding {
  /**
   * The item's top view: the same object bind received and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final UserPortraitView imgAuthor;

  @NonNull
  public final ImageView imgBoutique;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerImg;

  @NonNull
  public final RecyclerView recyclerViewComment;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final AHLinkTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNumLike;

  @NonNull
  public final View vReplyBg;

  /**
   * Stores views that are already resolved and checks none of them; bind is the path that verifies
   * each view exists before calling this.
   */
  public ItemCommunityCommentBinding(@NonNull ConstraintLayout root,
      @NonNull UserPortraitView imgAuthor, @NonNull ImageView imgBoutique, @NonNull View line,
      @NonNull RecyclerView recyclerImg, @NonNull RecyclerView recyclerViewComment,
      @NonNull Space space, @NonNull TextView tvAuthor, @NonNull TextView tvCommentNum,
      @NonNull AHLinkTextView tvContent, @NonNull TextView tvCreateTime,
      @NonNull TextView tvNumLike, @NonNull View vReplyBg) {
    this.root = root;
    this.imgAuthor = imgAuthor;
    this.imgBoutique = imgBoutique;
    this.line = line;
    this.recyclerImg = recyclerImg;
    this.recyclerViewComment = recyclerViewComment;
    this.space = space;
    this.tvAuthor = tvAuthor;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvNumLike = tvNumLike;
    this.vReplyBg = vReplyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the item root rather than
    // the parent, and bind needs that root. The parent is used here only for layout params;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCommentBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_author;
      UserPortraitView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_boutique;
      ImageView imgBoutique = ViewBindings.findChildViewById(rootView, id);
      if (imgBoutique == null) {
        break missingId;
      }

      // Unlike the other ids here, line's id is read from com.folioreader.R rather than this
      // module's R class.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_img;
      RecyclerView recyclerImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImg == null) {
        break missingId;
      }

      id = R.id.recycler_view_comment;
      RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewComment == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.v_reply_bg;
      View vReplyBg = ViewBindings.findChildViewById(rootView, id);
      if (vReplyBg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is given a view of another
      // type, even after every child was found.
      return new ItemCommunityCommentBinding((ConstraintLayout) rootView, imgAuthor, imgBoutique,
          line, recyclerImg, recyclerViewComment, space, tvAuthor, tvCommentNum, tvContent,
          tvCreateTime, tvNumLike, vReplyBg);
    }
    // Reached only through a break, with id still set to the lookup that returned null. For
    // example, if tv_author is absent, the message names tv_author even though img_author,
    // img_boutique, line and the views before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
