/*
 * Binds a refresh layout root that holds a RecyclerView. inflate creates the tree and passes it to
 * bind, which finds the list by id and uses the root itself as the refresh layout.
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

public final class CrazyListBinding implements ViewBinding {
  @NonNull
  public final SimpleRefreshLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds the same object as rootView, because bind fills both fields from the one root.
   */
  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public CrazyListBinding(@NonNull SimpleRefreshLayout rootView, @NonNull RecyclerView list,
      @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SimpleRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrazyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrazyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.fragment_crazylist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrazyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The list is the only lookup, so whenever the block is left early id holds rv_crazylist_list.
    missingId: {
      id = R.id.rv_crazylist_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The refresh layout is not looked up but cast from the root, so a root of another type
      // throws ClassCastException instead of the missing-view message.
      SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) rootView;

      return new CrazyListBinding((SimpleRefreshLayout) rootView, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
