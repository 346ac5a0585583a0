/*
 * Binds the comment screen layout: inflate loads it detached, optionally adds it to a parent and
 * hands the root to bind, which resolves seven required children in a fixed order and builds the
 * holder. The ConstraintLayout root is stored twice, as rootView and as contentRoot, so both
 * fields refer to the same view. The lookups stop at the first child not found, and bind throws a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeLine.ui.view.PlaceHolderStatusView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is a reference into the inflated view tree, set once by the constructor and never
 * reassigned.
 */
public final class CommentActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final PlaceHolderStatusView plStatusView;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final SimpleRefreshLayout srlCommentList;

  @NonNull
  public final TextView tvMessage;

  /**
   * Declared as an ImageView, so callers get image methods on it, not text methods.
   */
  @NonNull
  public final ImageView tvOff;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBack;

  public CommentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull LinearLayout linContent,
      @NonNull PlaceHolderStatusView plStatusView, @NonNull RecyclerView rvCommentList,
      @NonNull SimpleRefreshLayout srlCommentList, @NonNull TextView tvMessage,
      @NonNull ImageView tvOff, @NonNull View viewBack) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.linContent = linContent;
    this.plStatusView = plStatusView;
    this.rvCommentList = rvCommentList;
    this.srlCommentList = srlCommentList;
    this.tvMessage = tvMessage;
    this.tvOff = tvOff;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_comment_activity, parent, false);
    // attachToParent true requires a non-null parent; with null, this addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // contentRoot is the root itself, not a looked-up child, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException before any lookup runs.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.pl_status_view;
      PlaceHolderStatusView plStatusView = ViewBindings.findChildViewById(rootView, id);
      if (plStatusView == null) {
        break missingId;
      }

      id = R.id.rv_commentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.srl_commentList;
      SimpleRefreshLayout srlCommentList = ViewBindings.findChildViewById(rootView, id);
      if (srlCommentList == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_off;
      ImageView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new CommentActivityBinding((ConstraintLayout) rootView, contentRoot, linContent,
          plStatusView, rvCommentList, srlCommentList, tvMessage, tvOff, viewBack);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name. For example, if lin_content and pl_status_view were found but
    // rv_commentList was not, the message names rv_commentList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
