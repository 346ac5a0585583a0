/*
 * Binds tab_text_left_icon_rigt_land, a LinearLayout root with one ImageView and one TextView.
 * bind looks up icon and then text, and the first one missing is reported by name in a
 * NullPointerException. Because the imported R is com.lihang.R, every unqualified R in this file,
 * including both ids in bind, refers to that class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.R;

/**
 * The layout is inflated from com.brimemex.dls.marble.R, but the icon and text ids come from
 * com.lihang.R. The layout must use the com.lihang ids or bind throws.
 */
public final class TabTextLeftIconRightLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public TabTextLeftIconRightLandBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextLeftIconRightLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextLeftIconRightLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because a bare R here would resolve to com.lihang.R, which is not the class
    // this layout is taken from.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.tab_text_left_icon_rigt_land, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextLeftIconRightLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TabTextLeftIconRightLandBinding((LinearLayout) rootView, icon, text);
    }
    // The name is looked up through the root view's Resources, so the message shows the id as the
    // running resources know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
