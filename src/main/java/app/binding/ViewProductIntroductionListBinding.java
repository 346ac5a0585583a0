/*
 * Binds a product introduction list layout with a ConstraintLayout root to a constraint Barrier, a
 * RecyclerView and a plain View. inflate builds the tree detached, adds it to a parent only when
 * asked, and passes it to bind. bind looks up the three IDs in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductIntroductionListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A Barrier is a ConstraintLayout helper view, so it is found by ID and stored like any other
   * child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View spanView;

  /**
   * Stores the three views and root as given; bind calls this only after all lookups succeed.
   */
  public ViewProductIntroductionListBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier barrier, @NonNull RecyclerView recyclerView, @NonNull View spanView) {
    this.root = root;
    this.barrier = barrier;
    this.recyclerView = recyclerView;
    this.spanView = spanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewProductIntroductionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductIntroductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_product_introduction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductIntroductionListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report which view was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.rv_product_introduction;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.span;
      View spanView = ViewBindings.findChildViewById(rootView, id);
      if (spanView == null) {
        break missingId;
      }

      // Reached only when barrier, list and span view all exist; the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ViewProductIntroductionListBinding((ConstraintLayout) rootView, barrier,
          recyclerView, spanView);
    }
    // Only the first failing ID is named, since a break skips the remaining lookups; an absent
    // barrier is reported even if the later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
