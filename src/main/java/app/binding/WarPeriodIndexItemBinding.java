/*
 * Wraps the item_war_period_index row, a LinearLayout root holding a framed period name, a
 * SeparateView and a text view. bind is reached from either inflate overload or called directly.
 * It fetches three children by id in order, takes llParent from the root itself, and throws naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarPeriodIndexItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPeriodName;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final SeparateView separateView;

  @NonNull
  public final TextView tvPeriodName;

  public WarPeriodIndexItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPeriodName, @NonNull LinearLayout llParent,
      @NonNull SeparateView separateView, @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.flPeriodName = flPeriodName;
    this.llParent = llParent;
    this.separateView = separateView;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarPeriodIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarPeriodIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; when attachToParent is true the root is added below
    // with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_war_period_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarPeriodIndexItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    missingId: {
      id = R.id.fl_period_name;
      FrameLayout flPeriodName = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPeriodName == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, since findChildViewById looks only below the
      // root. Sitting between lookups does not change the error id, as no break follows it, but a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.separate_view;
      SeparateView separateView = (SeparateView) ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.tv_period_name;
      TextView tvPeriodName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      return new WarPeriodIndexItemBinding((LinearLayout) rootView, flPeriodName, llParent,
          separateView, tvPeriodName);
    }
    // Example: flPeriodName found but separate_view missing leaves id set to separate_view, so the
    // message names it rather than tv_period_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
