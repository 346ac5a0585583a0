/*
 * Loads the fragment_content_like layout and gives typed access to three of its child views
 * alongside the ConstraintLayout root. Both inflate overloads inflate the layout detached and then
 * pass its root to bind. bind looks up each child by id and builds the binding only when all three
 * are found. An absent child ends the lookup with a NullPointerException naming its resource.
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

public final class ContentLikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyScrollBinding exceptionView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  public ContentLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyScrollBinding exceptionView, @NonNull RecyclerView rvList,
      @NonNull SimpleRefreshLayout simpleRefreshLayout) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.rvList = rvList;
    this.simpleRefreshLayout = simpleRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the root detached, so it is added at most once, in the next step, when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_content_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLikeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be named in the error
    int id;
    id = R.id.nsv_exception;
    // The nested checks run in a fixed order, so the first absent view is the one reported: if
    // nsv_exception is missing, rv_list and simpleRefreshLayout are never looked up.
    View exceptionView = ViewBindings.findChildViewById(rootView, id);
    if (exceptionView != null) {
      // The found view is wrapped in its own binding type rather than kept as a plain View, so
      // callers reach its children through exceptionView.
      LayoutEmptyScrollBinding binding_exceptionView = LayoutEmptyScrollBinding.bind(exceptionView);
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList != null) {
        id = R.id.simpleRefreshLayout;
        SimpleRefreshLayout simpleRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (simpleRefreshLayout != null) {
          // The cast requires the layout root to be a ConstraintLayout; any other root type throws
          // ClassCastException here.
          return new ContentLikeBinding((ConstraintLayout) rootView, binding_exceptionView, rvList,
              simpleRefreshLayout);
        }
      }
    }
    // This line is reached only after a failed lookup. id still holds the id that was being
    // searched, and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
