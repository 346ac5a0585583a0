/*
 * Binds the item_knowledge_tree_homepage_item_loading layout: a root ConstraintLayout, a
 * RoundImageView, an inner ConstraintLayout and a View. inflate builds the tree and passes it to
 * bind. bind resolves the three children in order and constructs the binding only if all are
 * present, throwing otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentaFenLoadingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgLoading;

  /**
   * layoutItem is a second ConstraintLayout found below rootView, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Held as a plain View, so any view type in the layout satisfies this id.
   */
  @NonNull
  public final View titleLoading;

  public RentaFenLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgLoading, @NonNull ConstraintLayout layoutItem,
      @NonNull View titleLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.layoutItem = layoutItem;
    this.titleLoading = titleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaFenLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so the returned view is the
    // item root that bind needs.
    View root = inflater.inflate(R.layout.item_knowledge_tree_homepage_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenLoadingItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.img_loading;
      RoundImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.title_loading;
      View titleLoading = ViewBindings.findChildViewById(rootView, id);
      if (titleLoading == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; any null result jumps past this return to
      // the throw below.
      return new RentaFenLoadingItemBinding((ConstraintLayout) rootView, imgLoading, layoutItem,
          titleLoading);
    }
    // The exception names only the first missing id by resource name, for example the img_loading
    // entry if that image is absent, whatever the state of the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
