package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binding for item_space_time_slice. The root must be a ConstraintLayout with earth_panel and
 * year_label under it.
 */
public final class ItemSpaceTimeSliceBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView earthPanel;

  @o0_2
  public final TextView yearLabel;

  public ItemSpaceTimeSliceBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageView earthPanel, @o0_2 TextView yearLabel) {
    this.rootView = rootView;
    this.earthPanel = earthPanel;
    this.yearLabel = yearLabel;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemSpaceTimeSliceBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemSpaceTimeSliceBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the view is added at most once, below. Parent
    // still supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_space_time_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemSpaceTimeSliceBinding bind(@o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // earthPanel is checked before yearLabel, so it is named first when both are missing.
    missingId: {
      id = R.id.earth_panel;
      ImageView earthPanel = (ImageView) c_2.a(rootView, id);
      if (earthPanel == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = (TextView) c_2.a(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSpaceTimeSliceBinding((ConstraintLayout) rootView, earthPanel, yearLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
