/*
 * Binds the ah_fragment_homepage_homepage_follow layout, exposing its ConstraintLayout root, a
 * RecyclerView and a SimpleRefreshLayout. inflate produces the view tree and delegates to bind.
 * bind requires both children, throws naming the first one not found, and otherwise constructs the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.simpleRefreshLayout.
   */
  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public HomepageFollowBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SimpleRefreshLayout refreshLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static HomepageFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps this layout's root as the return value. A given parent only shapes
    // layout params, and the explicit addView below needs it non-null.
    View root = inflater.inflate(R.layout.ah_fragment_homepage_homepage_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageFollowBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // If rv is found but simpleRefreshLayout is not, the block exits with id set to
    // R.id.simpleRefreshLayout, and that name goes into the exception.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both children exist here; the root must still be a ConstraintLayout for the cast.
      return new HomepageFollowBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
