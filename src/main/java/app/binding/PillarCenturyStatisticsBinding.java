/*
 * Binds a statistics row layout with a LinearLayout root to a ruler view and two DecadeEventsView
 * children, one left and one right. inflate creates the views and passes the root to bind. bind
 * finds the three children by id and returns the holder, or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeSpacePillar.statistics.CenturyRulerView;
import com.brimemex.dls.marble.moudle.timeSpacePillar.statistics.DecadeEventsView;

public final class PillarCenturyStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CenturyRulerView centuryRuler;

  @NonNull
  public final DecadeEventsView leftLayout;

  @NonNull
  public final DecadeEventsView rightLayout;

  public PillarCenturyStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull CenturyRulerView centuryRuler, @NonNull DecadeEventsView leftLayout,
      @NonNull DecadeEventsView rightLayout) {
    this.rootView = rootView;
    this.centuryRuler = centuryRuler;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillarCenturyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillarCenturyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_pillar_statistics_century, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillarCenturyStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.century_ruler;
      CenturyRulerView centuryRuler = ViewBindings.findChildViewById(rootView, id);
      if (centuryRuler == null) {
        break missingId;
      }

      id = R.id.left_layout;
      // Both sides share the same view type but have distinct ids. If the left view is found and
      // the right one is absent, id has moved on, so the message names the right id.
      DecadeEventsView leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      DecadeEventsView rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PillarCenturyStatisticsBinding((LinearLayout) rootView, centuryRuler, leftLayout,
          rightLayout);
    }
    // The message includes the resource name of the failing id. getResourceName throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
