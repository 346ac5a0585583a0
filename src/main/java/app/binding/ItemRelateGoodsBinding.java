/*
 * Binds a related-goods list item, a rounded image, a buy text, and name, price and source texts,
 * under a ConstraintLayout root. The inflate overloads create the item and pass it to bind; bind
 * looks up the five children in order, throws on the first missing id, and otherwise returns a
 * binding whose fields are all set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRelateGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The generic lookup result is cast to RoundImageView on assignment in bind, so a riv_goods view
   * of another class throws ClassCastException there.
   */
  @NonNull
  public final RoundImageView rivGoods;

  @NonNull
  public final TextView tvGoBuy;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSource;

  /**
   * No checks are made here; the values come straight from bind or from the caller.
   */
  public ItemRelateGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView rivGoods, @NonNull TextView tvGoBuy, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSource) {
    this.rootView = rootView;
    this.rivGoods = rivGoods;
    this.tvGoBuy = tvGoBuy;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSource = tvGoodsSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the item is returned detached and without parent
   * layout params.
   */
  @NonNull
  public static ItemRelateGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the item that parent's layout params without
   * adding it, leaving the adding to the caller.
   */
  @NonNull
  public static ItemRelateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relate_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast runs only after all five lookups pass.
   */
  @NonNull
  public static ItemRelateGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.riv_goods;
      RoundImageView rivGoods = ViewBindings.findChildViewById(rootView, id);
      if (rivGoods == null) {
        break missingId;
      }

      id = R.id.tv_go_buy;
      TextView tvGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_source;
      TextView tvGoodsSource = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSource == null) {
        break missingId;
      }

      return new ItemRelateGoodsBinding((ConstraintLayout) rootView, rivGoods, tvGoBuy,
          tvGoodsName, tvGoodsPrice, tvGoodsSource);
    }
    // The resource name includes package and type, so a missing price text gives a message ending
    // in id/tv_goods_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
