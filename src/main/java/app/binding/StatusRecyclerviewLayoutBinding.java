/*
 * Binds a layout that holds a RecyclerView alongside separate empty and error views. The layout is
 * inflated straight into a caller's container. Unlike the other bindings, its root is a plain
 * View. inflate binds parent itself, so the binding's root is the caller's container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.common.status_handler.ErrorView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  public StatusRecyclerviewLayoutBinding(@NonNull View root, @NonNull EmptyView emptyView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * parent is required. The explicit check throws a NullPointerException with the message "parent"
   * before any inflation.
   */
  @NonNull
  public static StatusRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the result to parent, so no addView
    // call follows.
    inflater.inflate(R.layout.status_recyclerview_layout, parent);
    // bind searches parent's whole subtree. Another child of parent that carries one of these ids
    // could be found instead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static StatusRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The id is spelled erro_view, while the field is errorView.
      id = R.id.erro_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No cast: rootView is stored as is, so any View type works as the root.
      return new StatusRecyclerviewLayoutBinding(rootView, emptyView, errorView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
