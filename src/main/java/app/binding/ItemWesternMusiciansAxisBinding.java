/*
 * Gives typed access to the item_western_musicians_axis layout: a LinearLayout root holding a
 * period-name frame with its text view and a SeparateView. bind looks up three children by id and
 * builds the holder; if one is missing, it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.ui.adapter.SeparateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWesternMusiciansAxisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout layoutPeriodName;

  /**
   * Same object as root; bind fills it by casting the root view rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SeparateView separateView;

  @NonNull
  public final TextView txtPeriodName;

  public ItemWesternMusiciansAxisBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout layoutPeriodName, @NonNull LinearLayout container,
      @NonNull SeparateView separateView, @NonNull TextView txtPeriodName) {
    this.root = root;
    this.layoutPeriodName = layoutPeriodName;
    this.container = container;
    this.separateView = separateView;
    this.txtPeriodName = txtPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWesternMusiciansAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWesternMusiciansAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching by hand keeps root as the inflated view,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_western_musicians_axis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWesternMusiciansAxisBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layout_periodName;
      FrameLayout layoutPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriodName == null) {
        break missingId;
      }

      // The cast runs after layout_periodName is found and before the other lookups. A root that
      // is not a LinearLayout but has that child therefore throws ClassCastException here rather
      // than a missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.separateView;
      SeparateView separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.txt_periodName;
      TextView txtPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodName == null) {
        break missingId;
      }

      return new ItemWesternMusiciansAxisBinding((LinearLayout) rootView, layoutPeriodName,
          container, separateView, txtPeriodName);
    }
    // Example: without separateView, id holds R.id.separateView at the break and the message names
    // it; txt_periodName is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
