/*
 * Binds a small LinearLayout holding two text views, one for a period name and one for a year.
 * inflate creates the layout detached, attaches it when asked, and binds it; bind finds both
 * children or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintingPeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAllPaintingPeriodName;

  @NonNull
  public final TextView tvAllPaintingPeriodYear;

  public PaintingPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllPaintingPeriodName, @NonNull TextView tvAllPaintingPeriodYear) {
    this.rootView = rootView;
    this.tvAllPaintingPeriodName = tvAllPaintingPeriodName;
    this.tvAllPaintingPeriodYear = tvAllPaintingPeriodYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here, so the single addView below is the only way the root
    // joins parent.
    View root = inflater.inflate(R.layout.layout_paintingperiod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingPeriodBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.tv_allPainting_periodName;
      TextView tvAllPaintingPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPaintingPeriodName == null) {
        break missingId;
      }

      id = R.id.tv_allPainting_periodYear;
      TextView tvAllPaintingPeriodYear = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPaintingPeriodYear == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a wrong root type shows up
      // as ClassCastException, not as a missing id.
      return new PaintingPeriodBinding((LinearLayout) rootView, tvAllPaintingPeriodName,
          tvAllPaintingPeriodYear);
    }
    // With the name view present and the year view absent, id is R.id.tv_allPainting_periodYear
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
