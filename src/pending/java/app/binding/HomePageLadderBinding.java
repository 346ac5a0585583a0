package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;

import com.brimemex.dls.marble.R;

/**
 * Binding for fragment_home_page_ladder. The compose view, the list and the refresh layout are all
 * required.
 */
public final class HomePageLadderBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout root;

  @d.o0_2
  public final ComposeView composeView;

  @d.o0_2
  public final RecyclerView recyclerView;

  @d.o0_2
  public final SimpleRefreshLayout refreshLayout;

  public HomePageLadderBinding(@d.o0_2 ConstraintLayout root,
      @d.o0_2 ComposeView composeView, @d.o0_2 RecyclerView recyclerView,
      @d.o0_2 SimpleRefreshLayout refreshLayout) {
    this.root = root;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @d.o0_2
  public static HomePageLadderBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static HomePageLadderBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_home_page_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static HomePageLadderBinding bind(@d.o0_2 View rootView) {
    int id;
    // Lookups run in the order compose, rv, srl. The exception names the first of these that the
    // layout lacks.
    missingId: {
      id = R.id.compose;
      ComposeView composeView = (ComposeView) w7.c_2.a(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) w7.c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout refreshLayout = (SimpleRefreshLayout) w7.c_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A view found under an id with the wrong type throws
      // ClassCastException instead of the missing-view message.
      return new HomePageLadderBinding((ConstraintLayout) rootView, composeView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
