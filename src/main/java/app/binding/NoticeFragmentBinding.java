/*
 * Binds notice_fragment, whose root is itself a SimpleRefreshLayout holding a RecyclerView: bind
 * finds the list by id and uses the root for both the rootLayout and refreshLayout fields.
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

public final class NoticeFragmentBinding implements ViewBinding {
  @NonNull
  public final SimpleRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Same object as rootLayout, taken from the root view in bind rather than found by id.
   */
  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  public NoticeFragmentBinding(@NonNull SimpleRefreshLayout rootLayout,
      @NonNull RecyclerView rvList, @NonNull SimpleRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.rvList = rvList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SimpleRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the SimpleRefreshLayout itself; when attachToParent is true it is
    // added to parent afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.notice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // rv_list is the only lookup, so it is the only id the exception can name.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Since the root is reused, no lookup can fail here; a root of another type throws
      // ClassCastException instead.
      SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) rootView;

      return new NoticeFragmentBinding((SimpleRefreshLayout) rootView, rvList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
