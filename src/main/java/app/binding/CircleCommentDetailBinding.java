/*
 * Inflates the comment-detail fragment layout and holds typed references to its LinearLayout root
 * and five required child views. The one-argument inflate delegates to the three-argument one.
 * That overload inflates without attaching, adds the root to the parent on request, and hands it
 * to bind. bind checks the children in field order and either constructs the binding or throws an
 * exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class CircleCommentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final TextView etComment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  @NonNull
  public final TopbarLayout topBar;

  public CircleCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlBottom, @NonNull TextView etComment,
      @NonNull RecyclerView recyclerView, @NonNull SimpleRefreshLayout simpleRefreshLayout,
      @NonNull TopbarLayout topBar) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.etComment = etComment;
    this.recyclerView = recyclerView;
    this.simpleRefreshLayout = simpleRefreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams at
    // inflation time; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // here, and adding is left to the explicit branch below.
    View root = inflater.inflate(R.layout.circle_comment_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Labeled block: each break jumps past the return straight to the exception code, which is why
    // id is reassigned before each lookup.
    missingId: {
      id = R.id.ctlBottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, R.id.ctlBottom);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.et_comment;
      TextView etComment = ViewBindings.findChildViewById(rootView, R.id.et_comment);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.simpleRefreshLayout);
      if (simpleRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      // Only reachable once all five lookups returned non-null; the cast assumes the layout's root
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new CircleCommentDetailBinding((LinearLayout) rootView, ctlBottom, etComment,
          recyclerView, simpleRefreshLayout, topBar);
    }
    // For example, if simpleRefreshLayout is absent, id equals R.id.simpleRefreshLayout and the
    // message ends with its resource name; topBar is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
