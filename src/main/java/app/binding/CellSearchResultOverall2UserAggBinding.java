/*
 * Binds a cell layout with a ConstraintLayout root that holds a "view more" row, three divider
 * views, a title and three UserItemView children. inflate creates the layout and passes its root
 * to bind, which resolves all eight children in declaration order. When every child is found, the
 * result exposes them as public final fields. When one is missing, the remaining lookups are
 * skipped and that ID is reported in a NullPointerException.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.UserItemView;

/**
 * The three UserItemView fields are separate references, not a collection, so code that fills the
 * cell addresses each slot by name.
 */
public final class CellSearchResultOverall2UserAggBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutViewMore;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserItemView userItemView1;

  @NonNull
  public final UserItemView userItemView2;

  @NonNull
  public final UserItemView userItemView3;

  public CellSearchResultOverall2UserAggBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutViewMore, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvTitle, @NonNull UserItemView userItemView1,
      @NonNull UserItemView userItemView2, @NonNull UserItemView userItemView3) {
    this.rootView = rootView;
    this.layoutViewMore = layoutViewMore;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.tvTitle = tvTitle;
    this.userItemView1 = userItemView1;
    this.userItemView2 = userItemView2;
    this.userItemView3 = userItemView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSearchResultOverall2UserAggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchResultOverall2UserAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout parameters taken from
    // parent. Attaching then happens below, and only when requested.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_user_agg, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchResultOverall2UserAggBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Every lookup assigns id first, so when a check breaks out of this block, id names exactly
    // the view that was missing. With eight lookups, a layout lacking only userItemView3 passes
    // seven checks and reports userItemView3.
    missingId: {
      id = R.id.layout_viewMore;
      LinearLayout layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      // This ID, and those for line1 and tv_title, are read from other packages' R classes rather
      // than the app's own. findChildViewById matches on the int value only, so the view in the
      // layout must carry that same ID.
      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.lihang.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userItemView1;
      UserItemView userItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (userItemView1 == null) {
        break missingId;
      }

      id = R.id.userItemView2;
      UserItemView userItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (userItemView2 == null) {
        break missingId;
      }

      id = R.id.userItemView3;
      UserItemView userItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (userItemView3 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new CellSearchResultOverall2UserAggBinding((ConstraintLayout) rootView, layoutViewMore,
          line, line1, line2, tvTitle, userItemView1, userItemView2, userItemView3);
    }
    // This line is reached only through a break, so id always holds the ID of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
