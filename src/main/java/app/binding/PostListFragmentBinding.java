/*
 * Binds the post_list_fragment view tree: a root ConstraintLayout, a RecyclerView, a
 * SimpleRefreshLayout, and an included view wrapped in its own LayoutEmptyScrollBinding. Both
 * inflate overloads end in bind. bind finds the included view first and hands it to
 * LayoutEmptyScrollBinding.bind, then looks up the remaining children. It returns a binding only
 * when every step succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a nested binding, not a raw View. It is built by LayoutEmptyScrollBinding.bind from
   * the view found under nsv_exception.
   */
  @NonNull
  public final LayoutEmptyScrollBinding nsvException;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  public PostListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyScrollBinding nsvException,
      @NonNull RecyclerView rvList,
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
  public static PostListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so passing true for attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.post_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a miss leaves the block with that id intact. For
    // example, if nsv_exception and rv_list are found but simpleRefreshLayout is not, the error
    // names simpleRefreshLayout.
    missingId: {
      id = R.id.nsv_exception;
      View nsvException = ViewBindings.findChildViewById(rootView, id);
      if (nsvException == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. If it throws, its exception propagates out
      // of this method, and the missing-id message below is never reached.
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

      // The root must be a ConstraintLayout. The nested binding, not the raw included view, is
      // what gets stored.
      return new PostListFragmentBinding((ConstraintLayout) rootView, binding_nsvException, rvList,
          simpleRefreshLayout);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
