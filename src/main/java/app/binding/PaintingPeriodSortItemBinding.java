/*
 * Turns the item_paintingperiod_sort row layout into a typed holder with a RelativeLayout root, a
 * selection image and a label. The inflate methods build the tree and hand the root to bind, which
 * looks up the two children in a fixed order, the image and then the text. The first missing child
 * stops the lookups and leads to a NullPointerException naming that child. The later lookup is
 * never tried in that case.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PaintingPeriodSortItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSortSelected;

  @NonNull
  public final TextView tvAllPaintingPaintingPeriodSort;

  public PaintingPeriodSortItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSortSelected, @NonNull TextView tvAllPaintingPaintingPeriodSort) {
    this.rootView = rootView;
    this.imgSortSelected = imgSortSelected;
    this.tvAllPaintingPaintingPeriodSort = tvAllPaintingPaintingPeriodSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingPeriodSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root suits callers that attach the row themselves, such as a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingPeriodSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params; attachment happens through addView when
    // the flag is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_paintingperiod_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingPeriodSortItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_sort_selected;
      ImageView imgSortSelected = ViewBindings.findChildViewById(rootView, R.id.img_sort_selected);
      if (imgSortSelected == null) {
        // A missing image ends the block at once, so the text view is not looked up and the
        // message names img_sort_selected.
        break missingId;
      }

      id = R.id.tv_allPainting_paintingPeriod_sort;
      TextView tvAllPaintingPaintingPeriodSort = ViewBindings.findChildViewById(rootView, R.id.tv_allPainting_paintingPeriod_sort);
      if (tvAllPaintingPaintingPeriodSort == null) {
        // Reaching this check means the image was found; id now holds the text view's id, so this
        // break names tv_allPainting_paintingPeriod_sort.
        break missingId;
      }

      // The root is cast, not searched for, and a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new PaintingPeriodSortItemBinding((RelativeLayout) rootView, imgSortSelected,
          tvAllPaintingPaintingPeriodSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
