/*
 * Binds the views of the ah_fragment_square_channel layout: a ConstraintLayout root with a
 * RecyclerView and a SimpleRefreshLayout beneath it. Callers either call inflate, which inflates
 * the layout and then calls bind, or call bind directly on a view tree they already have. bind
 * checks each required child in turn and returns a holder of final references, so callers reach
 * the views through fields instead of repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AhSyreTiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView rvChannel;
  @NonNull
  public final SimpleRefreshLayout srlChannel;
  public AhSyreTiaBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvChannel, @NonNull SimpleRefreshLayout srlChannel) {
    this.rootLayout = rootLayout;
    this.rvChannel = rvChannel;
    this.srlChannel = srlChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AhSyreTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AhSyreTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent always reaches the inflater as false, so parent only supplies the root's
    // layout params here; attaching is done afterwards by hand, and bind then runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.ah_fragment_square_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AhSyreTiaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing view; with
    // rv_channel present and srl_channel absent, for example, the message names srl_channel.
    missingId: {
      id = R.id.rv_channel;
      RecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.srl_channel;
      SimpleRefreshLayout srlChannel = ViewBindings.findChildViewById(rootView, id);
      if (srlChannel == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new AhSyreTiaBinding((ConstraintLayout) rootView, rvChannel, srlChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
