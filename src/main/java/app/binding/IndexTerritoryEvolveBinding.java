/*
 * Binds the activity_index_territory_evolve view tree: a root ConstraintLayout with a content
 * FrameLayout, two RecyclerViews, a top bar and a plain line View. The inflate overloads build the
 * tree and hand it to bind. bind checks the five children in a fixed order and either returns a
 * fully populated binding or throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndexTerritoryEvolveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ftContent;

  @NonNull
  public final RecyclerView rvBarList;

  @NonNull
  public final RecyclerView rvMainList;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views unchecked. rvBarList and rvMainList share a type, so swapping those two
   * arguments would compile and bind each list to the other's view.
   */
  public IndexTerritoryEvolveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ftContent, @NonNull RecyclerView rvBarList,
      @NonNull RecyclerView rvMainList, @NonNull TopbarLayout topbar,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ftContent = ftContent;
    this.rvBarList = rvBarList;
    this.rvMainList = rvMainList;
    this.topbar = topbar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexTerritoryEvolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexTerritoryEvolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_index_territory_evolve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexTerritoryEvolveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup share one error path. For example, if ft_content
    // and rv_bar_list resolve but rv_main_list does not, id still holds R.id.rv_main_list when the
    // block is left, and topbar and view_line are never searched.
    missingId: {
      id = R.id.ft_content;
      FrameLayout ftContent = ViewBindings.findChildViewById(rootView, id);
      if (ftContent == null) {
        break missingId;
      }

      id = R.id.rv_bar_list;
      RecyclerView rvBarList = ViewBindings.findChildViewById(rootView, id);
      if (rvBarList == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, and the two RecyclerViews must be passed in
      // the constructor's order.
      return new IndexTerritoryEvolveBinding((ConstraintLayout) rootView, ftContent, rvBarList,
          rvMainList, topbar, viewLine);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
