/*
 * Binds the item_country_period_country layout, whose root is a FrameLayout, to typed fields for
 * two arrow images, a RecyclerView and two text views. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up the five children in turn and either builds the binding
 * or throws, naming the first id it did not find. Callers then use the public final fields, and
 * getRoot() returns the FrameLayout to place on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CountryPeriodCountryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgBottomArrow;

  @NonNull
  public final ImageView imgTopArrow;

  @NonNull
  public final RecyclerView recyclerViewPeriod;

  @NonNull
  public final TextView textCountryName;

  @NonNull
  public final TextView tvTipPeriodName;

  /**
   * Assigns the views without validation; bind is what ensures that none is null before this runs.
   */
  public CountryPeriodCountryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBottomArrow, @NonNull ImageView imgTopArrow,
      @NonNull RecyclerView recyclerViewPeriod, @NonNull TextView textCountryName,
      @NonNull TextView tvTipPeriodName) {
    this.rootView = rootView;
    this.imgBottomArrow = imgBottomArrow;
    this.imgTopArrow = imgTopArrow;
    this.recyclerViewPeriod = recyclerViewPeriod;
    this.textCountryName = textCountryName;
    this.tvTipPeriodName = tvTipPeriodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPeriodCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPeriodCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout parameters from
    // parent while still returning the root itself to bind.
    View root = inflater.inflate(R.layout.item_country_period_country, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this line, so callers that attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPeriodCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: bottom arrow, top arrow, RecyclerView, country name, period tip.
    // If several are absent, only the earliest one in that order appears in the exception.
    missingId: {
      id = R.id.img_bottom_arrow;
      ImageView imgBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomArrow == null) {
        break missingId;
      }

      id = R.id.img_top_arrow;
      ImageView imgTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTopArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view_period;
      RecyclerView recyclerViewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPeriod == null) {
        break missingId;
      }

      id = R.id.text_country_name;
      TextView textCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textCountryName == null) {
        break missingId;
      }

      id = R.id.tv_tipPeriodName;
      TextView tvTipPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPeriodName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CountryPeriodCountryBinding((FrameLayout) rootView, imgBottomArrow, imgTopArrow,
          recyclerViewPeriod, textCountryName, tvTipPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
