/*
 * Binds the join_edit_user_activity layout: a list, a refresh layout and a top bar under a
 * LinearLayout root. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up the three children in order and returns a binding only if all are present. Otherwise it
 * throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

@SuppressWarnings("all")
public final class JoinEditUserActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * Keeps the views as given; non-null holds because bind only calls this after every lookup
   * succeeded.
   */
  public JoinEditUserActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SimpleRefreshLayout simpleRefreshLayout, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.simpleRefreshLayout = simpleRefreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinEditUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinEditUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; false makes the returned view this layout's root,
    // which bind expects.
    View root = inflater.inflate(R.layout.join_edit_user_activity, parent, false);
    // Attachment is done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinEditUserActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step records its id before searching, so a break leaves the first missing one. For
    // example, a missing topbar after rv_list and simpleRefreshLayout resolve leaves id at
    // R.id.topbar.
    missingId: {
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

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new JoinEditUserActivityBinding((LinearLayout) rootView, rvList, simpleRefreshLayout,
          topbar);
    }
    // getResourceName converts the stored id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
