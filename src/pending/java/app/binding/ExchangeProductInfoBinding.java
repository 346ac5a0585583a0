package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

/**
 * Binding for item_star_exchange_product_info. bind requires all three views and fails on the
 * first one that is absent.
 */
public final class ExchangeProductInfoBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout root;

  @d.o0_2
  public final ImageView productImage;

  @d.o0_2
  public final TextView price;

  @d.o0_2
  public final TextView title;

  public ExchangeProductInfoBinding(@d.o0_2 ConstraintLayout root,
      @d.o0_2 ImageView productImage, @d.o0_2 TextView price, @d.o0_2 TextView title) {
    this.root = root;
    this.productImage = productImage;
    this.price = price;
    this.title = title;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @d.o0_2
  public static ExchangeProductInfoBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ExchangeProductInfoBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only contributes layout params. Attaching is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_star_exchange_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ExchangeProductInfoBinding bind(@d.o0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView productImage = (ImageView) w7.c_2.a(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = (TextView) w7.c_2.a(rootView, id);
      if (price == null) {
        break missingId;
      }

      // This id comes from com.folioreader.R instead of the app's R. The lookup succeeds only if
      // the layout's tv_title resolves to the same value.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) w7.c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ExchangeProductInfoBinding((ConstraintLayout) rootView, productImage, price,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
