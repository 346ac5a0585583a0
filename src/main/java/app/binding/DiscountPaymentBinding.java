/*
 * Binds the discount payment item layout, whose root is a LinearLayout, to typed fields. The
 * inflate overloads inflate it detached and pass the root to bind, which finds the check-status
 * image and the two coin text views by ID and throws if any is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscountPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinDiscount;

  public DiscountPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckStatus,
      @NonNull LinearLayout llCoin, @NonNull TextView tvCoin, @NonNull TextView tvCoinDiscount) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.llCoin = llCoin;
    this.tvCoin = tvCoin;
    this.tvCoinDiscount = tvCoinDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_discount_payment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountPaymentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a break after tv_coin is not found leaves it at
    // R.id.tv_coin for the message below.
    int id;
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }
      // llCoin is not looked up: it is the root view itself cast to LinearLayout, so llCoin and
      // rootView name the same object and no ID check is done for it.
      LinearLayout llCoin = (LinearLayout) rootView;
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }
      id = R.id.tv_coin_discount;
      TextView tvCoinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDiscount == null) {
        break missingId;
      }

      return new DiscountPaymentBinding((LinearLayout) rootView, ivCheckStatus, llCoin, tvCoin,
          tvCoinDiscount);
    }
    // A required child view was not found.
    String missingId =
          rootView.getResources().getResourceName(id);
      // The message names the first missing view in lookup order; views after it are never
      // searched.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
