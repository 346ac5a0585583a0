/*
 * Binds circle_feed_list_fragment, whose top view is a SimpleRefreshLayout holding a RecyclerView
 * found by id. The refresh layout is the root itself, so two fields point at one object. bind
 * either returns the holder or throws naming rv_circle_list as missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class CircleFeedListBinding implements ViewBinding {
  @NonNull
  public final SimpleRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvCircleList;

  /**
   * Same object as rootView, exposed under a second name for callers that work with the refresh
   * behaviour.
   */
  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public CircleFeedListBinding(@NonNull SimpleRefreshLayout rootView,
      @NonNull RecyclerView rvCircleList, @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rvCircleList = rvCircleList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SimpleRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. Attaching with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.circle_feed_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFeedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_circle_list;
      RecyclerView rvCircleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleList == null) {
        break missingId;
      }

      // Taken from the root and not looked up by id, so it cannot go missing. A root of another
      // type throws ClassCastException here, after the list lookup has already succeeded.
      SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) rootView;

      // The root is cast a second time for the rootView field. Both casts yield the same
      // reference.
      return new CircleFeedListBinding((SimpleRefreshLayout) rootView, rvCircleList, refreshLayout);
    }
    // Reached only when rv_circle_list is absent, since that is the only lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
