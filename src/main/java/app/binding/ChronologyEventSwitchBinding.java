/*
 * Gives typed access to a LinearLayout row holding an ImageView and a SwitchCompat. bind checks
 * the image first, then the switch, and throws a NullPointerException naming the first id not
 * found; otherwise it returns a binding whose root is the same view it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChronologyEventSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgEventSwitch;

  @NonNull
  public final SwitchCompat switcher;

  public ChronologyEventSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEventSwitch, @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.imgEventSwitch = imgEventSwitch;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChronologyEventSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChronologyEventSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are generated from parent when one is given, but the inflater never attaches;
    // that is left to the check below.
    View root = inflater.inflate(R.layout.layout_chronology_event_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChronologyEventSwitchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_event_switch;
      // findChildViewById searches the root's descendants only, so an id placed on the root itself
      // would not match.
      ImageView imgEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgEventSwitch == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ChronologyEventSwitchBinding((LinearLayout) rootView, imgEventSwitch, switcher);
    }
    // For example, a missing switcher gives a message ending in :id/switcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
