/*
 * Holds typed references to the nine child views of the item_star_exchange_common_list layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks up each child by id in a fixed order and builds the instance only once all of them are
 * found. The first absent child stops the lookup and raises a NullPointerException naming that id.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlleTorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ShapeableImageView exchangeIcon;

  @NonNull
  public final ImageView soldOutIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View maskView;

  @NonNull
  public final View topView;

  public AlleTorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinIcon,
      @NonNull ShapeableImageView exchangeIcon, @NonNull ImageView soldOutIcon,
      @NonNull TextView labelText, @NonNull TextView priceText, @NonNull TextView titleText,
      @NonNull View bottomView, @NonNull View maskView, @NonNull View topView) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.exchangeIcon = exchangeIcon;
    this.soldOutIcon = soldOutIcon;
    this.labelText = labelText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.bottomView = bottomView;
    this.maskView = maskView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // while a parent, when given, still supplies layout params. Attaching is done by hand on the
    // next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_star_exchange_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the missing child. For example,
    // if iv_coin and iv_exchange are found but iv_sold_out is absent, the break leaves id at
    // R.id.iv_sold_out.
    missingId: {
      id = R.id.iv_coin;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ShapeableImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView soldOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (soldOutIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // This id is taken from com.folioreader.R, not from the app's own R class, so the lookup
      // matches whichever view in the layout carries that id.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new AlleTorItemBinding((ConstraintLayout) rootView, coinIcon, exchangeIcon,
          soldOutIcon, labelText, priceText, titleText, bottomView, maskView, topView);
    }
    // getResourceName turns the numeric id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
