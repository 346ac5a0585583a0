/*
 * Gives typed access to the activity_circle_members layout: a RecyclerView, a SimpleRefreshLayout
 * and a TopbarLayout under a LinearLayout root. Inflation always happens detached. bind then finds
 * each child by id in turn and either builds the binding or throws a NullPointerException naming
 * the first id it could not find. The fields are final and set once in the constructor, so a
 * binding stays tied to the views it was built from.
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

public final class CircleMembersActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCircleMembers;

  @NonNull
  public final SimpleRefreshLayout srlCircleMembers;

  @NonNull
  public final TopbarLayout topbar;

  public CircleMembersActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCircleMembers, @NonNull SimpleRefreshLayout srlCircleMembers,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvCircleMembers = rvCircleMembers;
    this.srlCircleMembers = srlCircleMembers;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleMembersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMembersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_members, parent, false);
    if (attachToParent) {
      // addView attaches the root with the layout params that inflate built from parent. A null
      // parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMembersActivityBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be reported by name.
    int id;
    // If rv_circle_members is missing, id equals R.id.rv_circle_members at the break, and the
    // other two lookups are never attempted.
    missingId: {
      id = R.id.rv_circle_members;
      RecyclerView rvCircleMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleMembers == null) {
        break missingId;
      }

      id = R.id.srl_circle_members;
      SimpleRefreshLayout srlCircleMembers = ViewBindings.findChildViewById(rootView, id);
      if (srlCircleMembers == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind is given a root of another
      // type, such as a view from a different layout.
      return new CircleMembersActivityBinding((LinearLayout) rootView, rvCircleMembers,
          srlCircleMembers, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
