/*
 * Binds the work literature layout: a FrameLayout root with a book RecyclerView and a refresh
 * layout. The inflate overloads inflate the layout, attach the root to a parent only when asked,
 * and pass it to bind. bind finds the list first and the refresh layout second, throwing a
 * NullPointerException with the resource name of whichever is missing. It then casts the root and
 * builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class WorkLiteratureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public WorkLiteratureBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView bookList,
      @NonNull SimpleRefreshLayout refreshLayout) {
    this.root = rootView;
    this.bookList = bookList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WorkLiteratureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkLiteratureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_literature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkLiteratureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.rv_book;
      // findChildViewById searches the root's descendants, so the list can sit inside the refresh
      // layout rather than directly under the root.
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.srl_book;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a FrameLayout but has both
      // children throws ClassCastException here.
      return new WorkLiteratureBinding((FrameLayout) rootView, bookList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
