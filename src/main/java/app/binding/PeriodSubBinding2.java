/*
 * Binds the layout_period_sub layout, a RelativeLayout root with a selection image and two text
 * views. inflate builds that layout and hands its root to bind. bind finds the three children by
 * id and returns the binding, or throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PeriodSubBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvPeriodName;

  @NonNull
  public final TextView tvPeriodTime;

  public PeriodSubBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
      @NonNull TextView tvPeriodName, @NonNull TextView tvPeriodTime) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.tvPeriodName = tvPeriodName;
    this.tvPeriodTime = tvPeriodTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodSubBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodSubBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is layout_period_sub; parent only lends layout params, and attaching
    // through addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_period_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodSubBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is img_selected, tv_periodName, tv_periodTime; the exception reports the
    // earliest absent one in that order, for example tv_periodName when it and tv_periodTime are
    // both missing.
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_periodName;
      TextView tvPeriodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      id = R.id.tv_periodTime;
      TextView tvPeriodTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTime == null) {
        break missingId;
      }

      // Root cast to RelativeLayout; a root of a different type throws ClassCastException instead
      // of the missing-view error.
      return new PeriodSubBinding2((RelativeLayout) rootView, imgSelected, tvPeriodName,
          tvPeriodTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
