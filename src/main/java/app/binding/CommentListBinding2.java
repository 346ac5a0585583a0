/*
 * Binds the second comment list screen: a FrameLayout root with an inner FrameLayout, a bottom
 * ConstraintLayout, a TextView, a RecyclerView, a SimpleRefreshLayout and a TopbarLayout. inflate
 * creates the view tree, attaches it to the parent only when asked, and hands it to bind. bind
 * finds the six children in field order and throws a NullPointerException naming the first ID that
 * is missing. The returned binding keeps all seven views in final fields that are set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.view.text.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_commentlist_second. The unqualified R in this file is com.view.text.R, so
 * every other resource is named through com.brimemex.dls.marble.R.
 */
public final class CommentListBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A FrameLayout inside the root, separate from rootView, which is the tree's top-level view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final TextView etComment;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final SimpleRefreshLayout srlCommentList;

  @NonNull
  public final TopbarLayout topbarCommentList;

  /**
   * Takes the views in the same order bind finds them, so arguments must be given in that order.
   */
  public CommentListBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout ctlBottom, @NonNull TextView etComment,
      @NonNull RecyclerView rvCommentList, @NonNull SimpleRefreshLayout srlCommentList,
      @NonNull TopbarLayout topbarCommentList) {
    this.rootView = rootView;
    this.container = container;
    this.ctlBottom = ctlBottom;
    this.etComment = etComment;
    this.rvCommentList = rvCommentList;
    this.srlCommentList = srlCommentList;
    this.topbarCommentList = topbarCommentList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step runs after bind's input is created; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_commentlist_second, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListBinding2 bind(@NonNull View rootView) {
    // Each ID is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the one lookup that uses the imported R, so the view is found only if this ID
      // value is the one the layout gave the container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // From here on each ID is qualified, so the int stored in id belongs to the same R class the
      // layout was inflated from.
      id = com.brimemex.dls.marble.R.id.ctl_bottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.rv_commentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.srl_commentList;
      SimpleRefreshLayout srlCommentList = ViewBindings.findChildViewById(rootView, id);
      if (srlCommentList == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.topbar_commentList;
      TopbarLayout topbarCommentList = ViewBindings.findChildViewById(rootView, id);
      if (topbarCommentList == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a FrameLayout.
      return new CommentListBinding2((FrameLayout) rootView, container, ctlBottom, etComment,
          rvCommentList, srlCommentList, topbarCommentList);
    }
    // For example, if srl_commentList is absent, id holds its ID and the message ends with the
    // srl_commentList resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
