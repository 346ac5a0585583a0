/*
 * Binds the post-management screen: a LinearLayout with a top bar, a post search layout, a refresh
 * layout and a status recycler view. inflate creates the layout detached and delegates to bind.
 * bind finds the search layout, refresh layout, recycler view and top bar in that order and
 * returns them with the root cast to LinearLayout. The first child that cannot be found stops bind
 * with a NullPointerException carrying that id's resource name, so bind returns no binding with a
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.PostSearchLayout;
import com.brimemex.dls.marble.ahcommon.StatusRecyclerView;

public final class PostManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final PostSearchLayout postSearchLayout;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final StatusRecyclerView recyclerView;

  @NonNull
  public final TopbarLayout topBar;

  public PostManageBinding(@NonNull LinearLayout root,
      @NonNull PostSearchLayout postSearchLayout, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull StatusRecyclerView recyclerView, @NonNull TopbarLayout topBar) {
    this.root = root;
    this.postSearchLayout = postSearchLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PostManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attachment is decided below. attachToParent
    // true with a null parent throws at addView.
    View view = inflater.inflate(R.layout.activity_post_manage, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PostManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.post_search_layout;
      PostSearchLayout postSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (postSearchLayout == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_rv_list;
      StatusRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The top bar is looked up last, so a layout missing both it and an earlier child reports
      // the earlier child's id.
      id = R.id.topbar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as a missing id.
      return new PostManageBinding((LinearLayout) rootView, postSearchLayout, refreshLayout,
          recyclerView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
