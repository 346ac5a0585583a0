/*
 * Binds layout_allpainting_paintingperiod_coltitle, a LinearLayout root that holds a plain View
 * and a TextView. inflate produces the tree and passes it to bind. bind resolves circle, then
 * tv_colTitle, and either constructs the binding or throws an exception that names the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PaintingPeriodColTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget class carrying the circle ID satisfies the lookup, and
   * callers get no widget-specific API from this field.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final TextView tvColTitle;

  public PaintingPeriodColTitleBinding(@NonNull LinearLayout rootView, @NonNull View circle,
      @NonNull TextView tvColTitle) {
    this.rootView = rootView;
    this.circle = circle;
    this.tvColTitle = tvColTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingPeriodColTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingPeriodColTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is attached below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_allpainting_paintingperiod_coltitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingPeriodColTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // If circle is present and tv_colTitle is missing, the message names tv_colTitle; if both
      // are missing, only circle is reported.
      id = R.id.tv_colTitle;
      TextView tvColTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // both lookups succeed.
      return new PaintingPeriodColTitleBinding((LinearLayout) rootView, circle, tvColTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
