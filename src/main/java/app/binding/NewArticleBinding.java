/*
 * Binds the fragment_new_article layout, whose root is a FrameLayout, to typed fields: a bottom
 * ConstraintLayout, a comment TextView, four ImageViews, a RecyclerView, a constraint Group and
 * two count labels. A binding comes either from inflate, which always calls bind, or from bind
 * called directly on an already inflated view. bind resolves the ten children in a fixed order. It
 * either returns a complete binding or throws, naming the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NewArticleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final TextView etComment;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgFavor;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A ConstraintLayout Group is found by id like any other view, and it is required here, so a
   * layout without it makes bind throw.
   */
  @NonNull
  public final Group teenModeShow;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * Stores the given references without checking them; bind is where each view's presence is
   * confirmed before this constructor is called.
   */
  public NewArticleBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ctlBottom,
      @NonNull TextView etComment, @NonNull ImageView imgComment, @NonNull ImageView imgFavor,
      @NonNull ImageView imgLike, @NonNull ImageView imgShare, @NonNull RecyclerView recyclerView,
      @NonNull Group teenModeShow, @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.etComment = etComment;
    this.imgComment = imgComment;
    this.imgFavor = imgFavor;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
    this.recyclerView = recyclerView;
    this.teenModeShow = teenModeShow;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_article, parent, false);
    // The inflater is told not to attach, so the root is attached at most once, here. Passing true
    // with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewArticleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on any break it still holds the id that failed. If
    // ctl_bottom through img_share are found but recycler_view is not, the message reports
    // recycler_view and the last three lookups never run.
    missingId: {
      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_favor;
      ImageView imgFavor = ViewBindings.findChildViewById(rootView, id);
      if (imgFavor == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.teen_mode_show;
      Group teenModeShow = ViewBindings.findChildViewById(rootView, id);
      if (teenModeShow == null) {
        break missingId;
      }

      id = R.id.tv_commentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new NewArticleBinding((FrameLayout) rootView, ctlBottom, etComment, imgComment,
          imgFavor, imgLike, imgShare, recyclerView, teenModeShow, tvCommentNum, tvLikeNum);
    }
    // getResourceName converts the numeric id back to a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
