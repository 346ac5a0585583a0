/*
 * Inflates item_staff and binds its radio image, avatar and name text to final fields. inflate
 * creates the tree and bind resolves the three ids in order. A missing id raises
 * NullPointerException with its resource name, and a found view of the wrong class raises
 * ClassCastException.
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
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStaffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvName;

  public ItemStaffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRadio,
      @NonNull RoundImageView rivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.rivAvatar = rivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflation. Adding to it happens below when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at that view's id. So a layout lacking only riv_avatar
    // produces an exception naming riv_avatar.
    missingId: {
      id = R.id.iv_radio;
      ImageView ivRadio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      // The cast requires the view under riv_avatar to be a RoundImageView or a subclass of it.
      RoundImageView rivAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a ConstraintLayout.
      return new ItemStaffBinding((ConstraintLayout) rootView, ivRadio, rivAvatar, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
