/*
 * Binds the more-channel history item, a FrameLayout that holds a RecyclerView and a label text.
 * inflate builds the layout detached, adds it to the given parent when asked, and passes the root
 * to bind. bind needs both children and throws a NullPointerException naming whichever is missing
 * first; rv_more_channel is checked before tv_more_channel_label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMoreChannel;

  @NonNull
  public final TextView tvMoreChannelLabel;

  public MoreChannelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMoreChannel,
      @NonNull TextView tvMoreChannelLabel) {
    this.rootView = rootView;
    this.rvMoreChannel = rvMoreChannel;
    this.tvMoreChannelLabel = tvMoreChannelLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_item_square_channel_more_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreChannelBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // If only the label is absent, the RecyclerView lookup passes and id then holds
    // R.id.tv_more_channel_label. The break then leads to the exception that names it.
    missingId: {
      id = R.id.rv_more_channel;
      RecyclerView rvMoreChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreChannel == null) {
        break missingId;
      }

      id = R.id.tv_more_channel_label;
      TextView tvMoreChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreChannelLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MoreChannelBinding((FrameLayout) rootView, rvMoreChannel, tvMoreChannelLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
