/*
 * Binds the epub catalogue item layout to typed references for a constraint barrier and two text
 * views, with a ConstraintLayout root. Both inflate overloads end in bind. bind looks the three
 * children up in order and stops at the first one that is missing. The layout and all three ids
 * come from the single imported R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpubCatalogueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Barrier is required in the same way as the text views. If the layout drops it, bind throws
   * before either text view is looked up.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView tvCatalogueStatus;

  @NonNull
  public final TextView tvCatalogueTitle;

  public ItemEpubCatalogueBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView tvCatalogueStatus, @NonNull TextView tvCatalogueTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tvCatalogueStatus = tvCatalogueStatus;
    this.tvCatalogueTitle = tvCatalogueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpubCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpubCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent only supplies layout params here, and the view joins it
    // through addView below.
    View root = inflater.inflate(R.layout.item_epub_catalogue, parent, false);
    if (attachToParent) {
      // This runs before bind. If a child is missing, the view is already inside parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpubCatalogueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view breaks out and is reported.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_status;
      TextView tvCatalogueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogueStatus == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_title;
      TextView tvCatalogueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogueTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ItemEpubCatalogueBinding((ConstraintLayout) rootView, barrier, tvCatalogueStatus,
          tvCatalogueTitle);
    }
    // Example: if tv_catalogue_status is missing, id still holds its value, so the message names
    // that view and tv_catalogue_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
