/*
 * Binds item_star_coin_product_info, a ConstraintLayout with an ImageView, iv_star_coin, and two
 * TextViews, tv_price and tv_title. bind looks these up in that order. It returns a binding with
 * all three set, or throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class StarCoinProductInfoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStarCoin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public StarCoinProductInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStarCoin, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStarCoin = ivStarCoin;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCoinProductInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinProductInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from the parent and the
    // method still returns the item root. addView below runs only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_star_coin_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinProductInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, id names it in the error.
    int id;
    missingId: {
      id = R.id.iv_star_coin;
      ImageView ivStarCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivStarCoin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // tv_title comes from com.folioreader.R while the other two ids use the imported R, so this
      // lookup depends on that class's constant.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StarCoinProductInfoItemBinding((ConstraintLayout) rootView, ivStarCoin, tvPrice,
          tvTitle);
    }
    // getResourceName gives a package:type/entry string, so an absent price view gives a message
    // ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
