/*
 * Inflates the book_ancient_list_item_loading_layout and exposes its ConstraintLayout root plus
 * one required child view. bind does the single lookup and throws with the resource name if that
 * child is absent, so it needs no labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorleDorListItemLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View placeholderView;

  public DorleDorListItemLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View view) {
    this.rootView = rootView;
    this.placeholderView = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorleDorListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleDorListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.brimemex.dls.marble.R, while the child id comes from the imported
    // com.folioreader.R.
    View root = inflater.inflate(
        com.brimemex.dls.marble.R.layout.book_ancient_list_item_loading_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleDorListItemLoadingBinding bind(@NonNull View rootView) {
    // With only one required child, the id is used directly rather than kept in a running
    // variable. The search covers the descendants of rootView.
    View view = ViewBindings.findChildViewById(rootView, R.id.view);
    if (view == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new DorleDorListItemLoadingBinding((ConstraintLayout) rootView, view);
  }
}
