/*
 * Binds the item_ugc_entry_big_entry layout, whose root is a SimpleOutlineLayout, to typed
 * references for two plain background views, an icon, and title and subtitle labels. Callers
 * either inflate the layout, which routes through bind, or call bind on an existing root. bind
 * resolves the five children in a fixed order. It throws a NullPointerException naming the first
 * one it cannot find, so every field of a binding it returns is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class UgcEntryBigEntryBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View backMainColor;

  @NonNull
  public final View backViceColor;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public UgcEntryBigEntryBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull View backMainColor, @NonNull View backViceColor, @NonNull ImageView imgIcon,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backMainColor = backMainColor;
    this.backViceColor = backViceColor;
    this.imgIcon = imgIcon;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcEntryBigEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcEntryBigEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ugc_entry_big_entry, parent, false);
    // The inflater never attaches. When attachToParent is true, this call adds the root to parent,
    // which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcEntryBigEntryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after the block can name it. If back_mainColor and
    // back_viceColor are found but img_icon is not, img_icon is reported and the two text lookups
    // are skipped.
    missingId: {
      id = R.id.back_mainColor;
      View backMainColor = ViewBindings.findChildViewById(rootView, id);
      if (backMainColor == null) {
        break missingId;
      }

      id = R.id.back_viceColor;
      View backViceColor = ViewBindings.findChildViewById(rootView, id);
      if (backViceColor == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root view to be a SimpleOutlineLayout.
      return new UgcEntryBigEntryBinding((SimpleOutlineLayout) rootView, backMainColor,
          backViceColor, imgIcon, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
