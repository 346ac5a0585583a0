/*
 * Binds the view_purchase_tip layout: a LinearLayout root with five TextViews found by id. The
 * inflate overloads create the view tree and call bind. bind requires all five children and
 * otherwise throws for the first one missing; the fields then give callers direct access to those
 * TextViews.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PurchaseTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtBuyNow;

  @NonNull
  public final TextView txtOriginPrice;

  @NonNull
  public final TextView txtOriginPriceNote;

  @NonNull
  public final TextView txtSalePrice;

  @NonNull
  public final TextView txtSalePriceNote;

  public PurchaseTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBuyNow, @NonNull TextView txtOriginPrice,
      @NonNull TextView txtOriginPriceNote, @NonNull TextView txtSalePrice,
      @NonNull TextView txtSalePriceNote) {
    this.rootView = rootView;
    this.txtBuyNow = txtBuyNow;
    this.txtOriginPrice = txtOriginPrice;
    this.txtOriginPriceNote = txtOriginPriceNote;
    this.txtSalePrice = txtSalePrice;
    this.txtSalePriceNote = txtSalePriceNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, but attachment is always done
    // by addView here. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_purchase_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseTipBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, then looks it up; a null result breaks to the throw below with id naming
    // that view. Suppose txt_buyNow, txt_originPrice and txt_originPriceNote are present but
    // txt_salePrice is absent: the fourth lookup breaks, and txt_salePrice is reported even if
    // txt_salePriceNote is also missing.
    missingId: {
      id = R.id.txt_buyNow;
      TextView txtBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyNow == null) {
        break missingId;
      }

      id = R.id.txt_originPrice;
      TextView txtOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginPrice == null) {
        break missingId;
      }

      id = R.id.txt_originPriceNote;
      TextView txtOriginPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginPriceNote == null) {
        break missingId;
      }

      id = R.id.txt_salePrice;
      TextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      id = R.id.txt_salePriceNote;
      TextView txtSalePriceNote = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePriceNote == null) {
        break missingId;
      }

      return new PurchaseTipBinding((LinearLayout) rootView, txtBuyNow, txtOriginPrice,
          txtOriginPriceNote, txtSalePrice, txtSalePriceNote);
    }
    // Only reached after a break. getResourceName gives the readable name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
