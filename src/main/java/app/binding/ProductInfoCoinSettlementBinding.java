/*
 * Binds a product info layout made of a cover image, name, count, delivery type and two price
 * texts, along with two LinearLayouts. inflate builds the views from the layout and delegates to
 * bind. bind checks each child by id in declaration order and constructs the object only if all
 * eight are found. root and rootView refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductInfoCoinSettlementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, set in bind by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package; bind looks it up first, so a
   * missing cover is reported before any other child.
   */
  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final LinearLayout llDeliver;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeliverType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceBelow;

  @NonNull
  public final TextView tvPriceRed;

  public ProductInfoCoinSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageFilterView ivCover,
      @NonNull LinearLayout llDeliver, @NonNull LinearLayout llPrice, @NonNull TextView tvCount,
      @NonNull TextView tvDeliverType, @NonNull TextView tvName, @NonNull TextView tvPriceBelow,
      @NonNull TextView tvPriceRed) {
    this.rootView = rootView;
    this.root = root;
    this.ivCover = ivCover;
    this.llDeliver = llDeliver;
    this.llPrice = llPrice;
    this.tvCount = tvCount;
    this.tvDeliverType = tvDeliverType;
    this.tvName = tvName;
    this.tvPriceBelow = tvPriceBelow;
    this.tvPriceRed = tvPriceRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoCoinSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoCoinSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. It is attached below if requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_star_coin_settlement_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoCoinSettlementBinding bind(@NonNull View rootView) {
    // Looks up each child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // here, ahead of every id check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_deliver;
      LinearLayout llDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llDeliver == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_deliver_type;
      TextView tvDeliverType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_below;
      TextView tvPriceBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBelow == null) {
        break missingId;
      }

      id = R.id.tv_price_red;
      TextView tvPriceRed = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRed == null) {
        break missingId;
      }

      // The first argument and root are both rootView, so the two fields can be used
      // interchangeably.
      return new ProductInfoCoinSettlementBinding((ConstraintLayout) rootView, root, ivCover,
          llDeliver, llPrice, tvCount, tvDeliverType, tvName, tvPriceBelow, tvPriceRed);
    }
    // For example, with tv_count absent, the lookups for the cover and both LinearLayouts succeed,
    // the fourth breaks, and id still holds tv_count's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
