/*
 * Binds a loading-item layout with a ConstraintLayout root to two typed child references,
 * frameBookBg and tvYear. inflate builds the tree and passes the root to bind. bind finds both
 * children by ID and throws a NullPointerException naming the first one that is missing. Only then
 * does it cast the root and build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorleDorListItemExtendLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frameBookBg;

  /**
   * Typed as plain View, so bind accepts any view class carrying the tv_year ID without a class
   * check.
   */
  @NonNull
  public final View tvYear;

  public DorleDorListItemExtendLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameBookBg, @NonNull View tvYear) {
    this.rootView = rootView;
    this.frameBookBg = frameBookBg;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorleDorListItemExtendLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorleDorListItemExtendLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root comes back unattached; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.book_ancient_list_item_extend_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorleDorListItemExtendLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_book_bg;
      // frame_book_bg is looked up first, so when both IDs are missing the error names
      // frame_book_bg.
      LinearLayout frameBookBg = ViewBindings.findChildViewById(rootView, id);
      if (frameBookBg == null) {
        break missingId;
      }

      id = R.id.tv_year;
      View tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both children were found; a root of
      // another type fails here with ClassCastException.
      return new DorleDorListItemExtendLoadingLayoutBinding((ConstraintLayout) rootView,
          frameBookBg, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
