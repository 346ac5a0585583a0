/*
 * Binds item_space_time_slice: a ConstraintLayout root holding an earthPanel image view and a
 * yearLabel text view. inflate creates the tree and forwards it to bind, which requires both
 * children and otherwise throws naming the missing one. The binding then exposes the two
 * references.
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
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSpaceTimeSliceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView earthPanel;

  @NonNull
  public final TextView yearLabel;

  public ItemSpaceTimeSliceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView earthPanel, @NonNull TextView yearLabel) {
    this.rootView = rootView;
    this.earthPanel = earthPanel;
    this.yearLabel = yearLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceTimeSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceTimeSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, and then a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_space_time_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceTimeSliceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // earth_panel is tried first, so if both are absent the exception names only earth_panel, and
    // year_label shows up on a later bind once that is present.
    missingId: {
      id = R.id.earth_panel;
      ImageView earthPanel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (earthPanel == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that isn't a ConstraintLayout throws
      // ClassCastException here.
      return new ItemSpaceTimeSliceBinding((ConstraintLayout) rootView, earthPanel, yearLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
