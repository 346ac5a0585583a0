/*
 * Binds the payment-type row layout: icon and tick images, name and recharge texts, and a divider
 * view under a ConstraintLayout root. The inflate overloads create the view tree and hand it to
 * bind, which resolves the five children in turn and throws naming the first missing ID. The
 * imported R is com.folioreader.R, so unqualified references resolve there, while the rest are
 * fully qualified to the app's R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/**
 * View binding for the {@code item_payment_type} layout.
 */
public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final ImageView tickImage;

  /**
   * tickImage comes before the two texts in this parameter list, matching the order in which bind
   * passes them.
   */
  public ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconImage, @NonNull ImageView tickImage, @NonNull TextView nameText,
      @NonNull TextView rechargeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.tickImage = tickImage;
    this.nameText = nameText;
    this.rechargeText = rechargeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is qualified with the app's R because the import points at another R class.
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is unqualified, so the divider ID comes from com.folioreader.R. id is set before
      // each lookup, so a break carries the ID of the missing view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_tick;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_recharge;
      TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemPaymentTypeBinding((ConstraintLayout) rootView, divider, iconImage, tickImage,
          nameText, rechargeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
