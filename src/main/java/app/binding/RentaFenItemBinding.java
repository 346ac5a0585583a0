/*
 * Binds the item_knowledge_tree_homepage_item layout, which has a ConstraintLayout root, to five
 * children: a RoundImageView, an ImageView, an inner ConstraintLayout and two TextViews. Callers
 * either inflate through one of the two overloads or call bind on a view that is already inflated.
 * Both routes end in bind, which resolves the five ids in order and throws on the first one that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RentaFenItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is typed as RoundImageView, so the view with this id in the layout must be that
   * class or a subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgRentaFenItemCover;

  @NonNull
  public final ImageView imgRentaFenItemImportance;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView txtRentaFenItemDesc;

  @NonNull
  public final TextView txtRentaFenItemTitle;

  public RentaFenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgRentaFenItemCover,
      @NonNull ImageView imgRentaFenItemImportance, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView txtRentaFenItemDesc, @NonNull TextView txtRentaFenItemTitle) {
    this.rootView = rootView;
    this.imgRentaFenItemCover = imgRentaFenItemCover;
    this.imgRentaFenItemImportance = imgRentaFenItemImportance;
    this.layoutItem = layoutItem;
    this.txtRentaFenItemDesc = txtRentaFenItemDesc;
    this.txtRentaFenItemTitle = txtRentaFenItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaFenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root on its own. When attachToParent is true, addView does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_knowledge_tree_homepage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the id being looked up. A break out of this block leaves id on the missing view,
    // so the code after the block can name it.
    missingId: {
      // IDs keep their mixed case and underscores, while the fields join the segments in camel
      // case. For example, img_rentaFen_itemCover becomes imgRentaFenItemCover. Renaming
      // an ID renames the field and breaks its callers.
      id = R.id.img_rentaFen_itemCover;
      RoundImageView imgRentaFenItemCover = ViewBindings.findChildViewById(rootView, id);
      if (imgRentaFenItemCover == null) {
        break missingId;
      }

      id = R.id.img_rentaFen_itemImportance;
      ImageView imgRentaFenItemImportance = ViewBindings.findChildViewById(rootView, id);
      if (imgRentaFenItemImportance == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.txt_rentaFen_itemDesc;
      TextView txtRentaFenItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenItemDesc == null) {
        break missingId;
      }

      id = R.id.txt_rentaFen_itemTitle;
      TextView txtRentaFenItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenItemTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order must match the constructor's
      // parameter order, because the two TextViews share a type and could be swapped without a
      // compile error.
      return new RentaFenItemBinding((ConstraintLayout) rootView, imgRentaFenItemCover,
          imgRentaFenItemImportance, layoutItem, txtRentaFenItemDesc,
          txtRentaFenItemTitle);
    }
    // The message names the first id whose lookup returned null, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
