/*
 * Wraps the views of the fragment_content_video layout in one object with typed, non-null fields.
 * Both inflate overloads end in bind. bind looks up the three required child views by id in a
 * fixed order, then either builds the binding or throws an exception naming the first id it could
 * not find. getRoot returns the ConstraintLayout root, which is the view callers place on screen.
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

public final class FragmentContentVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutEmptyScrollBinding exceptionView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public FragmentContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyScrollBinding exceptionView, @NonNull RecyclerView listView,
      @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params while still
    // returning the inflated root, which bind needs. When attachToParent is true, parent must not
    // be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nsv_exception;
      View nsvException = ViewBindings.findChildViewById(rootView, id);
      if (nsvException == null) {
        break missingId;
      }
      // The nsv_exception view is wrapped in its own LayoutEmptyScrollBinding, so exceptionView
      // exposes that nested layout rather than the raw view.
      LayoutEmptyScrollBinding binding_nsvException = LayoutEmptyScrollBinding.bind(nsvException);

      id = R.id.rv_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast here, so bind only succeeds on a view tree whose root is a
      // ConstraintLayout.
      return new FragmentContentVideoBinding((ConstraintLayout) rootView, binding_nsvException,
          listView, refreshLayout);
    }
    // Example: if rv_list is absent, id still holds R.id.rv_list at the break, so the message ends
    // with that id's full resource name in package:id/rv_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
