/*
 * Binds a message list layout whose root is a SimpleRefreshLayout wrapping a RecyclerView. bind
 * finds the list by id, reuses the root as smartRefreshLayout, and throws naming rv_list if the
 * list is absent.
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

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  public final SimpleRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The same object as rootView: it is the root cast, not a separate child view.
   */
  @NonNull
  public final SimpleRefreshLayout smartRefreshLayout;

  public MessageFragmentBinding(@NonNull SimpleRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SimpleRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SimpleRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.rv_list;
      // The search covers only views below the root, so the RecyclerView must be a descendant; a
      // view with this id of another class throws ClassCastException at this assignment.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // No lookup is made here, so this line cannot lead to the missing-id path; a root of another
      // type throws ClassCastException after rv_list was found.
      SimpleRefreshLayout smartRefreshLayout = (SimpleRefreshLayout) rootView;

      return new MessageFragmentBinding((SimpleRefreshLayout) rootView, rvList,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
