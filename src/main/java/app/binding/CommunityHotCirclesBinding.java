/*
 * Holds the views of the history_card_square_community_hot_circles layout: a ConstraintLayout root
 * with a RecyclerView and two text views. Inflation through either inflate overload, or an already
 * inflated view, passes into bind. bind finds the three children by id and returns them as final
 * fields, or throws naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CommunityHotCirclesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHotCircles;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvMore;

  public CommunityHotCirclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHotCircles, @NonNull TextView tvCircle, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvHotCircles = rvHotCircles;
    this.tvCircle = tvCircle;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHotCirclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHotCirclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // once inflation has finished.
    View root = inflater.inflate(R.layout.history_card_square_community_hot_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHotCirclesBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order rv_hot_circles, tv_circle, tv_more, and the first miss leaves the
      // block. So with tv_circle and tv_more both absent, the message names only tv_circle.
      id = R.id.rv_hot_circles;
      RecyclerView rvHotCircles = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCircles == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new CommunityHotCirclesBinding((ConstraintLayout) rootView, rvHotCircles, tvCircle,
          tvMore);
    }
    // This line is reached only through a break, so id holds the resource id of the first view
    // that was missing. getResourceName turns that id into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
