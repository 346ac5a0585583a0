/*
 * Holds the views of an item layout with an image, an outline container and three text views, each
 * looked up once so callers can reach them as fields. Both inflate overloads end in bind. bind
 * resolves each required child by id in a fixed order. It either returns a binding with every
 * field set or throws, naming the first id it could not find. The root must be a ConstraintLayout,
 * because bind casts it only after all five lookups succeed; any other root type ends in a
 * ClassCastException.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class DiscoveryChannelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final SimpleOutlineLayout simpleOutline;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  public DiscoveryChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChannel, @NonNull SimpleOutlineLayout simpleOutline,
      @NonNull TextView txtBadge, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgChannel = imgChannel;
    this.simpleOutline = simpleOutline;
    this.txtBadge = txtBadge;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent, when given, only supplies layout params. The root
   * is then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DiscoveryChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discovery_channel_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryChannelItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that failed. For
    // example, if img_channel is found but simpleOutline is not, id holds R.id.simpleOutline, and
    // the three text views are never looked up.
    missingId: {
      id = R.id.img_channel;
      ImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.simpleOutline;
      SimpleOutlineLayout simpleOutline = ViewBindings.findChildViewById(rootView, id);
      if (simpleOutline == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtBadge == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DiscoveryChannelItemBinding((ConstraintLayout) rootView, imgChannel,
          simpleOutline, txtBadge, txtSubtitle, txtTitle);
    }
    // getResourceName gives the full package:type/entry name, so the exception text names the
    // missing view instead of showing only its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
