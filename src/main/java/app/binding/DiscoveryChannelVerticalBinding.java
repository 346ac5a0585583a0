/*
 * Binds the item_discovery_channel_vertical layout, exposing its ConstraintLayout root, a channel
 * ImageView, a SimpleOutlineLayout and a badge TextView. The one-argument inflate delegates with
 * no parent. The three-argument form inflates, optionally attaches, then calls bind. bind finds
 * each child by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class DiscoveryChannelVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final SimpleOutlineLayout outlineLayout;

  @NonNull
  public final TextView badgeText;

  public DiscoveryChannelVerticalBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView channelImage, @NonNull SimpleOutlineLayout outlineLayout,
      @NonNull TextView badgeText) {
    this.root = root;
    this.channelImage = channelImage;
    this.outlineLayout = outlineLayout;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiscoveryChannelVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoveryChannelVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater only uses parent for layout
    // params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_discovery_channel_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryChannelVerticalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_channel;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      // The lookup's result type comes from the assignment, so a view with this id that is not a
      // SimpleOutlineLayout fails with a ClassCastException rather than the missing-view
      // exception.
      id = R.id.simpleOutline;
      SimpleOutlineLayout outlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlineLayout == null) {
        break missingId;
      }

      id = R.id.txt_badge;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all three children were found.
      return new DiscoveryChannelVerticalBinding((ConstraintLayout) rootView, channelImage,
          outlineLayout, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
