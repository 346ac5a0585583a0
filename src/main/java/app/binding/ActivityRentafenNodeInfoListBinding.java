/*
 * Connects the activity_rentafen_node_info_list layout to code: inflate creates the views and
 * calls bind, which fetches the RecyclerView and TopbarLayout by id or throws naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_rentafen_node_info_list: a LinearLayout root holding a
 * RecyclerView and a TopbarLayout.
 */
public final class ActivityRentafenNodeInfoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvInfos;

  @NonNull
  public final TopbarLayout topbar;

  public ActivityRentafenNodeInfoListBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView rvInfos, @NonNull TopbarLayout topbar) {
    this.rootLayout = rootLayout;
    this.rvInfos = rvInfos;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRentafenNodeInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentafenNodeInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root rather than parent, which is the
    // view bind expects; attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_rentafen_node_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentafenNodeInfoListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the throw, with
    // id still holding the last id looked up.
    missingId: {
      id = R.id.rv_infos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException for any other root type.
      return new ActivityRentafenNodeInfoListBinding((LinearLayout) rootView, rvInfos, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
