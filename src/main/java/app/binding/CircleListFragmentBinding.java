/*
 * Binds the fragment_circle_list layout, whose root is a SimpleRefreshLayout wrapping a
 * RecyclerView. bind resolves the list by id and exposes the root twice, as rootView and as
 * refreshLayout, so both fields refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleListFragmentBinding implements ViewBinding {
  @NonNull
  public final SimpleRefreshLayout rootView;

  @NonNull
  public final RecyclerView circleList;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public CircleListFragmentBinding(@NonNull SimpleRefreshLayout rootView,
      @NonNull RecyclerView circleList, @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.circleList = circleList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SimpleRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. When attachToParent is
    // true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // rv_circle is the only id looked up, so it is the only name the exception below can carry.
    missingId: {
      id = R.id.rv_circle;
      RecyclerView circleList = ViewBindings.findChildViewById(rootView, id);
      if (circleList == null) {
        break missingId;
      }

      // Taken from the root by a cast, not found by id, so this step cannot break to the
      // missing-view path. A root of another type throws ClassCastException here.
      SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) rootView;

      return new CircleListFragmentBinding((SimpleRefreshLayout) rootView, circleList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
