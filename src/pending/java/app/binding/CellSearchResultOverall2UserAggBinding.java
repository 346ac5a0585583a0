package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.UserItemView;

/**
 * References to the views of cell_searchresult_overall2_user_agg, including three UserItemView
 * slots and three divider views. All must be present in the layout.
 */
public final class CellSearchResultOverall2UserAggBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final LinearLayout layoutViewMore;

  @d.o0_2
  public final View line;

  @d.o0_2
  public final View line1;

  @d.o0_2
  public final View line2;

  @d.o0_2
  public final TextView tvTitle;

  @d.o0_2
  public final UserItemView userItemView1;

  @d.o0_2
  public final UserItemView userItemView2;

  @d.o0_2
  public final UserItemView userItemView3;

  public CellSearchResultOverall2UserAggBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 LinearLayout layoutViewMore, @d.o0_2 View line, @d.o0_2 View line1,
      @d.o0_2 View line2, @d.o0_2 TextView tvTitle, @d.o0_2 UserItemView userItemView1,
      @d.o0_2 UserItemView userItemView2, @d.o0_2 UserItemView userItemView3) {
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
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent layout params.
   */
  @d.o0_2
  public static CellSearchResultOverall2UserAggBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static CellSearchResultOverall2UserAggBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the parent only supplies layout params and bind sees the inflated
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_user_agg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static CellSearchResultOverall2UserAggBinding bind(@d.o0_2 View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first null. Only that view's ID reaches the
    // exception, so reordering changes which missing view is reported.
    missingId: {
      id = R.id.layout_viewMore;
      LinearLayout layoutViewMore = w7.c_2.a(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      // This ID comes from com.folioreader.R, not the app's R. The lookup succeeds only if the
      // layout declares a view with that same ID value.
      id = com.folioreader.R.id.line;
      View line = w7.c_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This ID comes from com.lihang.R. The same ID-value rule applies as for line.
      id = com.lihang.R.id.line1;
      View line1 = w7.c_2.a(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = w7.c_2.a(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // tv_title is also taken from com.folioreader.R. Other bindings in this package do the same.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = w7.c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userItemView1;
      UserItemView userItemView1 = w7.c_2.a(rootView, id);
      if (userItemView1 == null) {
        break missingId;
      }

      id = R.id.userItemView2;
      UserItemView userItemView2 = w7.c_2.a(rootView, id);
      if (userItemView2 == null) {
        break missingId;
      }

      id = R.id.userItemView3;
      UserItemView userItemView3 = w7.c_2.a(rootView, id);
      if (userItemView3 == null) {
        break missingId;
      }

      // The cast runs after all eight lookups. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CellSearchResultOverall2UserAggBinding((ConstraintLayout) rootView, layoutViewMore,
          line, line1, line2, tvTitle, userItemView1, userItemView2, userItemView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
