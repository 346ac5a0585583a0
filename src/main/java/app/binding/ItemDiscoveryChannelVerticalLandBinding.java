/*
 * Holds typed references to the three child views of the channel tile layout,
 * R.layout.item_discovery_channel_vertical_land, plus its ConstraintLayout root. inflate creates
 * the tile and passes it to bind. bind requires the image, the outline wrapper and the badge text,
 * and throws a NullPointerException naming the first one absent.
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

public final class ItemDiscoveryChannelVerticalLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final SimpleOutlineLayout simpleOutline;

  @NonNull
  public final TextView badgeText;

  public ItemDiscoveryChannelVerticalLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelImage, @NonNull SimpleOutlineLayout simpleOutline,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.simpleOutline = simpleOutline;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryChannelVerticalLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryChannelVerticalLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView attaches
    // the tile and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discovery_channel_vertical_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryChannelVerticalLandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_channel, simpleOutline, txt_badge, and that order decides which
    // id is reported when more than one is absent.
    missingId: {
      id = R.id.img_channel;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.simpleOutline;
      SimpleOutlineLayout simpleOutline = ViewBindings.findChildViewById(rootView, id);
      if (simpleOutline == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three children were found.
      return new ItemDiscoveryChannelVerticalLandBinding((ConstraintLayout) rootView, channelImage,
          simpleOutline, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
