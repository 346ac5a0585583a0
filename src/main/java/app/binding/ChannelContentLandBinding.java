/*
 * Holds typed references to the views of one inflated channel row layout: a bar, a divider, a
 * content list, a badge text and a title text. Both inflate methods end in bind, and callers may
 * also call bind directly on a view they already have. bind resolves each child by id in a fixed
 * order and either returns a binding with every field set or throws, so a returned instance never
 * carries a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelContentLandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout channelBar;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerviewContent;

  @NonNull
  public final TextView txtBadge;

  @NonNull
  public final TextView txtTitle;

  public ChannelContentLandBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout channelBar, @NonNull View divider,
                                    @NonNull RecyclerView recyclerviewContent,
                                    @NonNull TextView txtBadge, @NonNull TextView txtTitle) {
    this.rootLayout = rootView;
    this.channelBar = channelBar;
    this.divider = divider;
    this.recyclerviewContent = recyclerviewContent;
    this.txtBadge = txtBadge;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChannelContentLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelContentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so it can build the root's
    // layout params, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.item_discovery_channel_content_land, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelContentLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
        id = R.id.channelBar;
        LinearLayout channelBar = ViewBindings.findChildViewById(rootView, id);
        if (channelBar == null) {
          break missingId;
        }

        // This id comes from another package's R class, not the app's own, so the lookup matches
        // only if the layout's divider carries that same id value.
        id = com.folioreader.R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = R.id.recyclerview_content;
        RecyclerView recyclerviewContent = ViewBindings.findChildViewById(rootView, id);
        if (recyclerviewContent == null) {
          break missingId;
        }

        id = R.id.txt_badge;
        TextView txtBadge = ViewBindings.findChildViewById(rootView, id);
        if (txtBadge == null) {
          break missingId;
        }

        id = R.id.txt_title;
        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtTitle == null) {
          break missingId;
        }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ChannelContentLandBinding((LinearLayout) rootView, channelBar, divider,
          recyclerviewContent, txtBadge, txtTitle);
    }
    // id still holds the failed lookup. For example, if channelBar is found but the divider is
    // not, id is the divider id, and getResourceName turns it into package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
