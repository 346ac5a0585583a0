/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a TextView. Callers either
 * inflate it through one of the inflate overloads or pass an existing view to bind. bind resolves
 * both children in order and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotChannelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHotChannel;

  @NonNull
  public final TextView tvHotChannel;

  public HotChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHotChannel, @NonNull TextView tvHotChannel) {
    this.rootView = rootView;
    this.rvHotChannel = rvHotChannel;
    this.tvHotChannel = tvHotChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; a non-null parent
    // still sets its layout parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.history_item_hot_channel2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotChannelItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Breaking out leaves id on the failed lookup, so the error after the block can name it.
    missingId: {
      id = R.id.rv_hot_channel;
      RecyclerView rvHotChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvHotChannel == null) {
        break missingId;
      }

      id = R.id.tv_hot_channel;
      TextView tvHotChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvHotChannel == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout or this cast throws ClassCastException.
      return new HotChannelItemBinding((ConstraintLayout) rootView, rvHotChannel, tvHotChannel);
    }
    // If rv_hot_channel and tv_hot_channel are both absent, only rv_hot_channel is reported,
    // because the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
