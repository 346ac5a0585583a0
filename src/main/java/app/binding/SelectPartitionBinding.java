/*
 * Binds a LinearLayout screen holding a RecyclerView list and a TopbarLayout. Both inflate paths
 * inflate without attaching, optionally add to parent, and then call bind, which looks up rv_list
 * and then top_bar and throws with the first missing id's resource name.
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

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class SelectPartitionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TopbarLayout topBar;

  public SelectPartitionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull TopbarLayout topBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPartitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPartitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflation can use parent for layout params even when
    // not attaching; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_select_partition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPartitionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // A view with this id that is not a TopbarLayout throws ClassCastException here instead of
      // being reported as missing.
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Both children were found by now; the root cast assumes the layout's root is a
      // LinearLayout.
      return new SelectPartitionBinding((LinearLayout) rootView, rvList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
