/*
 * Inflates a ConstraintLayout-rooted layout and holds direct references to its three required
 * child views: a nested empty-state binding, a RecyclerView and a SimpleRefreshLayout. Both
 * inflate overloads end in bind, which also works on a root that is already inflated. bind either
 * returns a complete binding or throws, so callers never get a partly filled instance.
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

public final class ContentInsightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyScrollBinding nsvException;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  public ContentInsightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyScrollBinding nsvException, @NonNull RecyclerView rvList,
      @NonNull SimpleRefreshLayout simpleRefreshLayout) {
    this.rootView = rootView;
    this.nsvException = nsvException;
    this.rvList = rvList;
    this.simpleRefreshLayout = simpleRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // and bind needs that root; passing parent still lets it supply layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_content_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInsightBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each break jumps to the error path below, so the first missing id in lookup order is the one
    // reported: with nsv_exception present and rv_list absent, the message names rv_list.
    missingId: {
      id = R.id.nsv_exception;
      View nsvException = ViewBindings.findChildViewById(rootView, id);
      if (nsvException == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before rv_list and
      // simpleRefreshLayout are looked up.
      LayoutEmptyScrollBinding binding_nsvException = LayoutEmptyScrollBinding.bind(nsvException);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root of another type fails with
      // ClassCastException, not the missing-id error.
      return new ContentInsightBinding((ConstraintLayout) rootView, binding_nsvException, rvList,
          simpleRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
