/*
 * Binds item_user_address: a ConstraintLayout root with two ConstraintLayout Group helpers, two
 * ImageViews and four TextViews. inflate creates the tree and passes it to bind, which resolves
 * the eight ids in order and builds the binding only when all exist. The first missing id ends the
 * lookups with a NullPointerException that names it. A Group applies its visibility to the views
 * it references, so setting groupAddress or groupEmpty switches a whole set of views at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemUserAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group groupAddress;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvNamePhone;

  public ItemUserAddressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Group groupAddress, @NonNull Group groupEmpty, @NonNull ImageView ivArrow,
      @NonNull ImageView ivPlus, @NonNull TextView tvAddAddress, @NonNull TextView tvAddress1,
      @NonNull TextView tvAddress2, @NonNull TextView tvNamePhone) {
    this.rootLayout = rootLayout;
    this.groupAddress = groupAddress;
    this.groupEmpty = groupEmpty;
    this.ivArrow = ivArrow;
    this.ivPlus = ivPlus;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params here; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block with id still naming it. For example,
    // if tv_address_2 is missing, six lookups have succeeded and the message names tv_address_2.
    missingId: {
      id = R.id.group_address;
      // The generic lookup is cast to Group on assignment, so a view with this id that is not a
      // Group throws ClassCastException instead of the missing-view exception.
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address_2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // The root is not among the searched views, so this cast alone checks that it is a
      // ConstraintLayout.
      return new ItemUserAddressBinding((ConstraintLayout) rootView, groupAddress, groupEmpty,
          ivArrow, ivPlus, tvAddAddress, tvAddress1, tvAddress2, tvNamePhone);
    }
    // getResourceName gives the missing view's id as package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
