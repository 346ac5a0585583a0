package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binds R.layout.activity_fine_arts, whose root must be a ConstraintLayout holding a fragment
 * container, a RecyclerView and a TopbarLayout.
 */
public final class FineArtsBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final FrameLayout flFragmentContainer;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final TopbarLayout topBar;

  public FineArtsBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 FrameLayout flFragmentContainer, @o0_2 RecyclerView recyclerView,
      @o0_2 TopbarLayout topBar) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FineArtsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FineArtsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_fine_arts, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FineArtsBinding bind(@o0_2 View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    // Only the first missing child is reported; once it is added back, the next missing one, if
    // any, is reported on the following run.
    missingId: {
      id = R.id.fl_fragmentContainer;
      FrameLayout flFragmentContainer = (FrameLayout) c_2.a(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = (TopbarLayout) c_2.a(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FineArtsBinding((ConstraintLayout) rootView, flFragmentContainer, recyclerView,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
