/*
 * Wraps an inflated item_achieve_privilege view and keeps direct references to its icon, title and
 * description children, so callers avoid repeated lookups. inflate builds the view hierarchy and
 * hands it to bind. bind resolves the three children in a fixed order and either builds the
 * binding or throws, naming the first view it could not find.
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

import com.folioreader.R;

/**
 * Binds item_achieve_privilege. The imported R is com.folioreader.R, so iv_icon and tv_title come
 * from it, while the layout and tv_desc use com.brimemex.dls.marble.R.
 */
public final class AchievePrivilegeItemBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts rootView to ConstraintLayout, so a different root
   * type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public AchievePrivilegeItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AchievePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it without adding the view. Adding happens below, and a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_achieve_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievePrivilegeItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the constant of the lookup in progress, so when a break leaves this block the
    // message names the first child that came back null. For example, a missing iv_icon is
    // reported even if the other two are absent as well.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      // Only this ID is taken from com.brimemex.dls.marble.R. Changing the import changes which
      // constants the other two lookups use.
      id = com.brimemex.dls.marble.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, com.brimemex.dls.marble.R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new AchievePrivilegeItemBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
