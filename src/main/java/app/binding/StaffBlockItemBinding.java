/*
 * Inflates the staff block list item and binds a delete ImageView, a RoundImageView avatar and a
 * name TextView to a ConstraintLayout root. bind searches for iv_delete, riv_avatar and tv_name in
 * that order. It throws a NullPointerException naming the first one it cannot find. Only a
 * complete set of three views produces a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StaffBlockItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView name;

  /**
   * The parameter order is delete icon, avatar, name, which differs from the order the fields are
   * declared in; callers of this constructor must follow the parameter order.
   */
  public StaffBlockItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull RoundImageView avatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; the root is added to it
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_staff_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffBlockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      // findChildViewById infers its return type from this variable, so a view of another class
      // registered under riv_avatar raises ClassCastException here.
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new StaffBlockItemBinding((ConstraintLayout) rootView, deleteIcon, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
