/*
 * Builds a binding for a screen layout with a ConstraintLayout root holding a fragment container,
 * a RecyclerView and a search TextView. The one-argument inflate passes no parent, and both
 * overloads end in bind. bind requires all three children and throws naming the first one missing,
 * in the order fragment container, recycler view, search text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DlnaDemoActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  public DlnaDemoActivityBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSearch) {
    this.root = root;
    this.fragmentContainerView = fragmentContainerView;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DlnaDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root from a container, and nothing
    // is attached, which suits a view handed straight to an activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the returned binding's root is already a child of parent, so
    // callers must not add it a second time.
    View root = inflater.inflate(R.layout.activity_dlna_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaDemoActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block gives a single exit for every failed lookup: each break skips the return
    // and falls through to the throw with id set to the view that was not found.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; the three
      // children were found beneath it before this point.
      return new DlnaDemoActivityBinding((ConstraintLayout) rootView, fragmentContainerView,
          recyclerView, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
