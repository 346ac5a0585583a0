/*
 * Binds the item_star_exchange_product_info layout to an image view and two TextViews under a
 * ConstraintLayout root. bind looks each one up by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

public final class ExchangeProductInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  public ExchangeProductInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView productImage, @NonNull TextView price, @NonNull TextView title) {
    this.root = root;
    this.productImage = productImage;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExchangeProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies only layout params; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.item_star_exchange_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Unlike the other lookups, this id constant is taken from another package's R class, so the
      // title view in this layout must carry that constant's value for the lookup to find it.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a ConstraintLayout or the
      // cast throws.
      return new ExchangeProductInfoBinding((ConstraintLayout) rootView, productImage, price,
          title);
    }
    // id is the constant of the lookup that returned null, which may be the other package's title
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
