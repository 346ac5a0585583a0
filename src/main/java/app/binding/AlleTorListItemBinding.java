/*
 * Wraps the item_star_exchange_list layout: a shaped exchange image, a sold-out image, label,
 * price and title texts, and three plain views named top, bottom and mask, under a
 * ConstraintLayout root. An instance is built by bind, either after inflate or on an item view
 * that already exists. The class only keeps references and sets no content on the views.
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

public final class AlleTorListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView exchangeImage;

  @NonNull
  public final ImageView soldOutImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View maskView;

  @NonNull
  public final View topView;

  /**
   * Stores the views exactly as given and checks none of them. bind is the path that guarantees
   * each one was found before construction.
   */
  public AlleTorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView exchangeImage, @NonNull ImageView soldOutImage,
      @NonNull TextView label, @NonNull TextView price, @NonNull TextView title,
      @NonNull View bottomView, @NonNull View maskView, @NonNull View topView) {
    this.rootView = rootView;
    this.exchangeImage = exchangeImage;
    this.soldOutImage = soldOutImage;
    this.label = label;
    this.price = price;
    this.title = title;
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
  public static AlleTorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // attaching. addView attaches only when asked, and a null parent with attachToParent true
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_star_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The eight ids are checked in the order of the fields, and the first missing one wins. For
    // example, if view_mask and view_top are both absent, the break happens at view_mask and only
    // that id is reported.
    missingId: {
      id = R.id.iv_exchange;
      ShapeableImageView exchangeImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImage == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView soldOutImage = ViewBindings.findChildViewById(rootView, id);
      if (soldOutImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The title id is taken from com.folioreader.R, not the app's R, so the layout's title view
      // must use that id.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new AlleTorListItemBinding((ConstraintLayout) rootView, exchangeImage, soldOutImage,
          label, price, title, bottomView, maskView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
