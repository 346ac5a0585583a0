/*
 * Holds typed references to the views of the activity_container_tree_list layout: a FrameLayout
 * root with a RecyclerView, a SimpleRefreshLayout, a TopbarLayout and a count TextView. Both
 * inflate overloads go through bind, which looks up each child by id once. bind either returns a
 * binding with every field set or throws, so no field is null after construction. Callers reach
 * the views through the fields instead of repeating lookups, and getRoot returns the root to set
 * as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class ContainerTreeListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerTrees;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvCount;

  public ContainerTreeListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerTrees, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull TopbarLayout topbar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.recyclerTrees = recyclerTrees;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerTreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerTreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than parent, which is what
    // bind needs; a non-null parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_container_tree_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerTreeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still names the view that was not found;
      // checking stops at the first absent child and later ones are never tried.
      id = R.id.rv_containerTrees;
      RecyclerView recyclerTrees = ViewBindings.findChildViewById(rootView, R.id.rv_containerTrees);
      if (recyclerTrees == null) {
        break missingId;
      }

      id = R.id.srl_containerTrees;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.srl_containerTrees);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      // The inflated root must be a FrameLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new ContainerTreeListBinding((FrameLayout) rootView, recyclerTrees, refreshLayout,
          topbar, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
