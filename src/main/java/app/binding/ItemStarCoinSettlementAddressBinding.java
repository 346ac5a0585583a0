/*
 * Binds item_star_coin_settlement_address, whose root ConstraintLayout is exposed both as rootView
 * and as contentLayout. inflate builds the tree, and bind looks up two constraint Groups, two
 * images, four text views and one plain view, stopping at the first absent id. Callers use the
 * fields directly after one bind call.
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

public final class ItemStarCoinSettlementAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View addDivider;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Same object as rootView; bind never searches for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupAdd;

  @NonNull
  public final Group groupAddress;

  @NonNull
  public final TextView line1Text;

  @NonNull
  public final TextView line2Text;

  @NonNull
  public final TextView line3Text;

  /**
   * Parameter order differs from field order. contentLayout and the groups come right after the
   * root, and addDivider comes last, so arguments must follow this signature, not the field list.
   */
  public ItemStarCoinSettlementAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group groupAdd,
      @NonNull Group groupAddress, @NonNull ImageView addIcon, @NonNull ImageView arrowIcon,
      @NonNull TextView addText, @NonNull TextView line1Text, @NonNull TextView line2Text,
      @NonNull TextView line3Text, @NonNull View addDivider) {
    this.rootView = rootView;
    this.addDivider = addDivider;
    this.addIcon = addIcon;
    this.addText = addText;
    this.arrowIcon = arrowIcon;
    this.contentLayout = contentLayout;
    this.groupAdd = groupAdd;
    this.groupAddress = groupAddress;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarCoinSettlementAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarCoinSettlementAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_coin_settlement_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarCoinSettlementAddressBinding bind(@NonNull View rootView) {
    // The root is taken as contentLayout by cast rather than looked up, because findChildViewById
    // searches only below the root. A root that is not a ConstraintLayout throws
    // ClassCastException here, before any lookup.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.group_add;
      Group groupAdd = ViewBindings.findChildViewById(rootView, R.id.group_add);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.group_address;
      Group groupAddress = ViewBindings.findChildViewById(rootView, R.id.group_address);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, R.id.iv_add);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, R.id.tv_add);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView line1Text = ViewBindings.findChildViewById(rootView, R.id.tv_line1);
      if (line1Text == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView line2Text = ViewBindings.findChildViewById(rootView, R.id.tv_line2);
      if (line2Text == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView line3Text = ViewBindings.findChildViewById(rootView, R.id.tv_line3);
      if (line3Text == null) {
        break missingId;
      }

      // v_add is stored in addDivider and is typed only as View, so any view class with this id is
      // accepted.
      id = R.id.v_add;
      View addDivider = ViewBindings.findChildViewById(rootView, R.id.v_add);
      if (addDivider == null) {
        break missingId;
      }

      // contentLayout fills both the rootView and contentLayout parameters, so the two fields
      // always refer to the same view.
      return new ItemStarCoinSettlementAddressBinding(contentLayout, contentLayout, groupAdd,
          groupAddress, addIcon, arrowIcon, addText, line1Text, line2Text, line3Text,
          addDivider);
    }
    // id holds the last id tried. For example, if tv_line2 is missing, tv_line1 was already found
    // and the message names tv_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
