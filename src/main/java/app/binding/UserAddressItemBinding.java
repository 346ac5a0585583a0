/*
 * Binds a user address list item: two address texts, a name and phone text, a checked icon and an
 * edit icon under a ConstraintLayout root. inflate inflates the item layout, optionally attaches
 * it, and hands the root to bind. bind resolves the five children in a fixed order and returns a
 * binding only when all exist; otherwise it throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class UserAddressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address1Text;

  @NonNull
  public final TextView address2Text;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView namePhoneText;

  /**
   * The parameter order differs from the field order: the icons come first, then the two address
   * texts, then the name and phone text. Callers must pass arguments in this order.
   */
  public UserAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull ImageView editIcon, @NonNull TextView address1Text,
      @NonNull TextView address2Text, @NonNull TextView namePhoneText) {
    this.rootView = rootView;
    this.address1Text = address1Text;
    this.address2Text = address2Text;
    this.checkedIcon = checkedIcon;
    this.editIcon = editIcon;
    this.namePhoneText = namePhoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false; the returned
    // view is the item root.
    View root = inflater.inflate(R.layout.item_user_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddressItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The icons are looked up before the texts, in the same order as the constructor parameters.
      id = R.id.iv_checked;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.tv_address_1;
      // Three TextViews share one type, so the cast cannot tell them apart; only the id decides
      // which field each lands in.
      TextView address1Text = ViewBindings.findChildViewById(rootView, id);
      if (address1Text == null) {
        break missingId;
      }

      id = R.id.tv_address_2;
      TextView address2Text = ViewBindings.findChildViewById(rootView, id);
      if (address2Text == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView namePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (namePhoneText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for anything but a ConstraintLayout.
      return new UserAddressItemBinding((ConstraintLayout) rootView, checkedIcon, editIcon,
          address1Text, address2Text, namePhoneText);
    }
    // Reached only by a break; id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
