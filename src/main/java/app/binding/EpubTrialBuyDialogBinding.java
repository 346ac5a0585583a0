/*
 * Binds a purchase dialog layout with a LinearLayout root to typed fields: a FrameLayout and a
 * ConstraintLayout used as buttons, plus four text views for prices and a title. inflate produces
 * the view tree and forwards its root to bind. bind looks up the six children one after another
 * and builds the holder only if all are present. Otherwise it throws at the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class EpubTrialBuyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnBuyVip;

  @NonNull
  public final ConstraintLayout btnByCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvPriceVip;

  @NonNull
  public final TextView tvTitle;

  public EpubTrialBuyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnBuyVip, @NonNull ConstraintLayout btnByCoin,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinPrice, @NonNull TextView tvPriceVip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnByCoin = btnByCoin;
    this.tvCoin = tvCoin;
    this.tvCoinPrice = tvCoinPrice;
    this.tvPriceVip = tvPriceVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpubTrialBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubTrialBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here because the inflater's attach flag is
    // always false. Attaching is done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_epub_trial_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubTrialBuyDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // A missing first button ends the search immediately, so the text views are never looked up
      // in that case.
      id = R.id.btn_buy_vip;
      FrameLayout btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btn_by_coin;
      ConstraintLayout btnByCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnByCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_vip;
      TextView tvPriceVip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVip == null) {
        break missingId;
      }

      // The title id comes from another library's R class. The match is made by int value alone.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new EpubTrialBuyDialogBinding((LinearLayout) rootView, btnBuyVip, btnByCoin, tvCoin,
          tvCoinPrice, tvPriceVip, tvTitle);
    }
    // id holds the last lookup attempted, which is the one that returned null, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
