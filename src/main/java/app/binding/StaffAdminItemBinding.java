/*
 * Binds the item_staff_admin layout: a ConstraintLayout root with an ImageView, a RoundImageView
 * and a TextView. inflate builds the tree, may add it to a parent, and passes it to bind. bind
 * looks up iv_delete, riv_avatar and tv_name in that order. The binding is built only when all
 * three exist; otherwise the first missing id is named in a NullPointerException.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class StaffAdminItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public StaffAdminItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull RoundImageView avatarImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAdminItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAdminItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the item the parent's layout params without adding
    // it. addView then attaches it only when asked, and a null parent with attachToParent true
    // fails at that call.
    View root = inflater.inflate(R.layout.item_staff_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAdminItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // The result is assigned as a RoundImageView, so a view with this id but another class fails
      // with ClassCastException here rather than breaking out as missing.
      id = R.id.riv_avatar;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root is cast, not looked up, so it must
      // be a ConstraintLayout.
      return new StaffAdminItemBinding((ConstraintLayout) rootView, deleteIcon, avatarImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
