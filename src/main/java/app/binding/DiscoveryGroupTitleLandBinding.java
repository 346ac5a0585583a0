/*
 * Binds a landscape group-title row made of a LinearLayout root, a divider and two TextViews, a
 * subtitle and a title. Both inflate overloads funnel into bind, which looks the three children up
 * by ID in a fixed order and stops at the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_discovery_grouptitle_land. Its IDs are drawn from two R classes: com.folioreader.R,
 * imported above, and com.brimemex.dls.marble.R.
 */
public final class DiscoveryGroupTitleLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public DiscoveryGroupTitleLandBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryGroupTitleLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryGroupTitleLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through com.brimemex.dls.marble.R, not the R imported in this file.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_discovery_grouptitle_land,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryGroupTitleLandBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    missingId: {
      // Only this lookup uses the imported R class; the two text views below name their IDs with
      // the fully qualified one. The integer must still match the ID in the inflated layout, or
      // findChildViewById returns null and bind throws.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiscoveryGroupTitleLandBinding((LinearLayout) rootView, divider, subtitle, title);
    }
    // id still holds the ID of the lookup that failed, because each step stores it before
    // searching; for example, if divider and subtitle are found but title is not, the message
    // names txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
