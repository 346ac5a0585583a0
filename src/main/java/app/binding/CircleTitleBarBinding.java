/*
 * Wraps the views of the circle title bar layout in one object, so callers use typed fields
 * instead of looking up ids again. Both inflate overloads inflate the layout without attaching it
 * and pass the root to bind. bind looks up each required child in a fixed order, then either
 * builds the binding or throws, naming the first id it could not find. Every field is final and
 * set once, so a binding stays tied to one inflated view tree.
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

public final class CircleTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView joinButtonText;

  /**
   * This is the same object as root, because bind casts the root view itself instead of looking up
   * a child.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView settingMainColorImage;

  @NonNull
  public final TextView titleText;

  public CircleTitleBarBinding(@NonNull LinearLayout root, @NonNull TextView joinButtonText,
      @NonNull LinearLayout layout, @NonNull ImageView settingMainColorImage,
      @NonNull TextView titleText) {
    this.root = root;
    this.joinButtonText = joinButtonText;
    this.layout = layout;
    this.settingMainColorImage = settingMainColorImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build the root's layout params from, so
    // they stay unset until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent,
    // which bind needs. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.circle_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_join;
      TextView joinButtonText = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout. It runs after the
      // btn_join lookup, so a missing button is reported before a wrong root type.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.im_setting_main_color;
      ImageView settingMainColorImage = ViewBindings.findChildViewById(rootView, id);
      if (settingMainColorImage == null) {
        break missingId;
      }

      // This id comes from a different R class than the layout. The lookup succeeds only if the
      // layout's child carries that same id value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CircleTitleBarBinding((LinearLayout) rootView, joinButtonText, layout,
          settingMainColorImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
