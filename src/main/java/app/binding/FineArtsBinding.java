/*
 * Binds R.layout.activity_fine_arts to typed fields: a ConstraintLayout root containing a fragment
 * container, a RecyclerView and a TopbarLayout. inflate builds the views and delegates to bind,
 * which looks up the three children in order and stops at the first one missing. The resulting
 * object only holds the references it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FineArtsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopbarLayout topBar;

  public FineArtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull RecyclerView recyclerView,
      @NonNull TopbarLayout topBar) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FineArtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineArtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply to the root. Attaching happens
    // in the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fine_arts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineArtsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    missingId: {
      // Lookups run container, list, then top bar. If both the list and the top bar are missing,
      // only recycler_view is reported, because the first failure ends the block.
      id = R.id.fl_fragmentContainer;
      FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException, even
      // though all three children were found.
      return new FineArtsBinding((ConstraintLayout) rootView, flFragmentContainer, recyclerView,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
