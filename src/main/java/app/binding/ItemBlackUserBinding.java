/*
 * Binds the four child views of the item_black_user layout, under its LinearLayout root, into
 * final fields. inflate creates the layout and passes its root to bind, and bind can also wrap a
 * root inflated elsewhere. bind looks the views up in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned instance never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 黑名单 item
 */
public final class ItemBlackUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBlackUser;

  @NonNull
  public final ImageView imgBlackUserMaster;

  @NonNull
  public final TextView txtBlackUserName;

  @NonNull
  public final TextView txtBlackUserRemove;

  /**
   * Stores the views without checking them; use bind to get the presence checks.
   */
  public ItemBlackUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBlackUser,
      @NonNull ImageView imgBlackUserMaster, @NonNull TextView txtBlackUserName,
      @NonNull TextView txtBlackUserRemove) {
    this.rootView = rootView;
    this.imgBlackUser = imgBlackUser;
    this.imgBlackUserMaster = imgBlackUserMaster;
    this.txtBlackUserName = txtBlackUserName;
    this.txtBlackUserRemove = txtBlackUserRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_black_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so if img_blackUser_master is absent the throw below
      // reports img_blackUser_master, and the two text views are never searched.
      id = R.id.img_blackUser;
      ImageView imgBlackUser = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackUser == null) {
        break missingId;
      }

      id = R.id.img_blackUser_master;
      ImageView imgBlackUserMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackUserMaster == null) {
        break missingId;
      }

      id = R.id.txt_blackUser_name;
      TextView txtBlackUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackUserName == null) {
        break missingId;
      }

      id = R.id.txt_blackUser_remove;
      TextView txtBlackUserRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackUserRemove == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemBlackUserBinding((LinearLayout) rootView, imgBlackUser, imgBlackUserMaster,
          txtBlackUserName, txtBlackUserRemove);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
