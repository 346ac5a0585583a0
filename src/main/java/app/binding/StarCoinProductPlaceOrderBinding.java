/*
 * Binds the five required children of the activity_star_coin_product_place_order layout to typed
 * fields under a ConstraintLayout root. Both inflate variants end in bind. bind checks ll_bottom,
 * rv_info, topbar, tv_price_bottom and txt_exchange in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class StarCoinProductPlaceOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * infoList comes from rv_info and exchangeText from txt_exchange; these field names do not
   * mirror their ids.
   */
  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView priceBottom;

  @NonNull
  public final TextView exchangeText;

  public StarCoinProductPlaceOrderBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView infoList,
      @NonNull TopbarLayout topbar, @NonNull TextView priceBottom,
      @NonNull TextView exchangeText) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.infoList = infoList;
    this.topbar = topbar;
    this.priceBottom = priceBottom;
    this.exchangeText = exchangeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StarCoinProductPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinProductPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name does not follow this layout's name, so look it up by layout id. Parent only
    // supplies layout params here, and attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_star_coin_product_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinProductPlaceOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break carries the failing id out to the throw below. The block ends in a return, so the
    // throw is reached only through a break.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_price_bottom;
      TextView priceBottom = ViewBindings.findChildViewById(rootView, id);
      if (priceBottom == null) {
        break missingId;
      }

      id = R.id.txt_exchange;
      TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type gives
      // ClassCastException instead of the missing-view error.
      return new StarCoinProductPlaceOrderBinding((ConstraintLayout) rootView, bottomLayout,
          infoList, topbar, priceBottom, exchangeText);
    }
    // If only txt_exchange is missing, the first four lookups pass, and the message names
    // R.id.txt_exchange by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
