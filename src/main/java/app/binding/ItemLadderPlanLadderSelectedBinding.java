/*
 * Binds the item_ladder_plan_ladder_selected layout, a ConstraintLayout root with six required
 * children: a plain View, an ImageFilterView, an ImageView and three TextViews. inflate builds the
 * tree, and bind resolves each child by id in field order, returning a binding only when all are
 * found. Most ids come from the imported R class, while img_delete is read from a separately named
 * R class. That lookup succeeds only if the id matches the one given to the view in this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLadderPlanLadderSelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as View, so whatever widget has this id is accepted. The typed fields below fail with
   * ClassCastException at assignment if the view found for their id has another type.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPoint1;

  @NonNull
  public final TextView txtTitle;

  public ItemLadderPlanLadderSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull ImageFilterView imgCover, @NonNull ImageView imgDelete,
      @NonNull TextView txtPoint, @NonNull TextView txtPoint1, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.imgCover = imgCover;
    this.imgDelete = imgDelete;
    this.txtPoint = txtPoint;
    this.txtPoint1 = txtPoint1;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderPlanLadderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderPlanLadderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root; the manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ladder_plan_ladder_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderPlanLadderSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the fully qualified R class rather than the
      // imported one.
      id = com.folioreader.R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_point1;
      TextView txtPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint1 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemLadderPlanLadderSelectedBinding((ConstraintLayout) rootView, background,
          imgCover, imgDelete, txtPoint, txtPoint1, txtTitle);
    }
    // id holds the id of whichever lookup broke out, so the message names the first missing child
    // in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
