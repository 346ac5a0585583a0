/*
 * Binds the product introduction item layout, whose root is a ConstraintLayout, to typed fields
 * for a cover image, name, brief, discount and three price texts. inflate creates the view tree
 * and passes it to bind. bind resolves the seven children by id and builds the binding, or throws
 * with the name of the first missing id. The root object fills both rootLayout and contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The same object as rootLayout, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView productCover;

  @NonNull
  public final TextView productBrief;

  @NonNull
  public final TextView productDiscount;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOriginPrice;

  @NonNull
  public final TextView productSalePrice;

  @NonNull
  public final TextView productSalePriceNote;

  /**
   * The TextView arguments are all the same type, so the order must match the call in bind or text
   * would end up in the wrong field.
   */
  public ProductIntroductionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView productCover,
      @NonNull TextView productBrief, @NonNull TextView productDiscount,
      @NonNull TextView productName, @NonNull TextView productOriginPrice,
      @NonNull TextView productSalePrice, @NonNull TextView productSalePriceNote) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.productCover = productCover;
    this.productBrief = productBrief;
    this.productDiscount = productDiscount;
    this.productName = productName;
    this.productOriginPrice = productOriginPrice;
    this.productSalePrice = productSalePrice;
    this.productSalePriceNote = productSalePriceNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot become layout params, which matters
    // when the item is later added to a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_product_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductIntroductionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The cover is checked first, and the text views follow in alphabetical order of their ids;
      // with both tv_product_name and tv_product_sale_price missing, the error names
      // tv_product_name.
      id = R.id.iv_product_cover;
      ShapeableImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.tv_product_brief;
      TextView productBrief = ViewBindings.findChildViewById(rootView, id);
      if (productBrief == null) {
        break missingId;
      }

      id = R.id.tv_product_discount;
      TextView productDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_product_origin_price;
      TextView productOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_sale_price;
      TextView productSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (productSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_product_sale_price_note;
      TextView productSalePriceNote = ViewBindings.findChildViewById(rootView, id);
      if (productSalePriceNote == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentLayout, so both fields share
      // one view.
      return new ProductIntroductionBinding((ConstraintLayout) rootView, contentLayout,
          productCover, productBrief, productDiscount, productName, productOriginPrice,
          productSalePrice, productSalePriceNote);
    }
    // id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
