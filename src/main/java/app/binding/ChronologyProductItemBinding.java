/*
 * Holds typed references to the views of the item_chronology_product layout so callers can reach
 * them without their own lookups. A caller either inflates the layout through inflate, which
 * delegates to bind, or passes an already inflated view straight to bind. bind looks up seven
 * required children in a fixed order and builds the instance only when every one is found.
 * Otherwise it throws, naming the first id that was absent. All fields are final and set once by
 * the constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ChronologyProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group groupOriginPrice;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOriginPrice;

  @NonNull
  public final TextView txtOriginPriceDesc;

  @NonNull
  public final TextView txtProductTime;

  @NonNull
  public final TextView txtSalePrice;

  public ChronologyProductItemBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupOriginPrice, @NonNull ImageView imgTag, @NonNull TextView txtName,
      @NonNull TextView txtOriginPrice, @NonNull TextView txtOriginPriceDesc,
      @NonNull TextView txtProductTime, @NonNull TextView txtSalePrice) {
    this.root = root;
    this.groupOriginPrice = groupOriginPrice;
    this.imgTag = imgTag;
    this.txtName = txtName;
    this.txtOriginPrice = txtOriginPrice;
    this.txtOriginPriceDesc = txtOriginPriceDesc;
    this.txtProductTime = txtProductTime;
    this.txtSalePrice = txtSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChronologyProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChronologyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so a given parent only
    // supplies layout params here and attaching is done by addView below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chronology_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChronologyProductItemBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break this holds exactly the id
    // of the view that was not found.
    int id;
    missingId: {
      id = R.id.group_originPrice;
      Group groupOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginPrice == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_originPrice;
      TextView txtOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginPrice == null) {
        break missingId;
      }

      id = R.id.txt_originPrice_desc;
      TextView txtOriginPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginPriceDesc == null) {
        break missingId;
      }

      id = R.id.txt_productTime;
      TextView txtProductTime = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTime == null) {
        break missingId;
      }

      id = R.id.txt_salePrice;
      TextView txtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSalePrice == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top element must be a ConstraintLayout or this
      // throws ClassCastException.
      return new ChronologyProductItemBinding((ConstraintLayout) rootView, groupOriginPrice,
          imgTag, txtName, txtOriginPrice, txtOriginPriceDesc, txtProductTime, txtSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
