/*
 * Binds the layout_constellation layout: a FrameLayout root containing two FrameLayouts found by
 * id. inflate builds the tree and passes its root to bind. bind checks fl_layout_constellation and
 * then fl_layout_name, and throws with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutConstellationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayoutConstellation;

  @NonNull
  public final FrameLayout flLayoutName;

  public LayoutConstellationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLayoutConstellation, @NonNull FrameLayout flLayoutName) {
    this.rootView = rootView;
    this.flLayoutConstellation = flLayoutConstellation;
    this.flLayoutName = flLayoutName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own FrameLayout root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_constellation, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConstellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so a break leaves it holding the id that was not
      // found.
      id = R.id.fl_layout_constellation;
      FrameLayout flLayoutConstellation = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutConstellation == null) {
        break missingId;
      }

      id = R.id.fl_layout_name;
      FrameLayout flLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutName == null) {
        break missingId;
      }

      // Both children were found; the root is cast to FrameLayout, throwing ClassCastException for
      // any other root type.
      return new LayoutConstellationBinding((FrameLayout) rootView, flLayoutConstellation,
          flLayoutName);
    }
    // For example, if fl_layout_constellation exists but fl_layout_name does not, id is
    // R.id.fl_layout_name here and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
