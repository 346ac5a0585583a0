/*
 * Holds typed references to the six views of a ruler layout: an indicator image, two scale views
 * and three text views. inflate attaches the layout's views straight into the caller's parent and
 * then binds against that parent, so the parent becomes the root. bind looks each view up in a
 * fixed order and fails at the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class BigmapPeriodRulerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final View scale1;

  @NonNull
  public final View scale2;

  @NonNull
  public final TextView tvEndYear;

  @NonNull
  public final TextView tvPeriodName;

  @NonNull
  public final TextView tvStartYear;

  public BigmapPeriodRulerBinding(@NonNull View rootView, @NonNull ImageView imgIndicator,
      @NonNull View scale1, @NonNull View scale2, @NonNull TextView tvEndYear,
      @NonNull TextView tvPeriodName, @NonNull TextView tvStartYear) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.scale1 = scale1;
    this.scale2 = scale2;
    this.tvEndYear = tvEndYear;
    this.tvPeriodName = tvPeriodName;
    this.tvStartYear = tvStartYear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BigmapPeriodRulerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached into it and it becomes the binding
    // root. A null parent fails here, before any inflation, with a NullPointerException naming
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, making them its children.
    inflater.inflate(R.layout.layout_bigmap_periodruler, parent);
    // Binding the parent rather than the inflater's result makes getRoot return the same parent
    // that was passed in.
    return bind(parent);
  }

  @NonNull
  public static BigmapPeriodRulerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first view found missing.
    // If scale1 is absent, the error names scale1 even when later views are also missing.
    missingId: {
      id = R.id.img_indicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.scale1;
      View scale1 = ViewBindings.findChildViewById(rootView, id);
      if (scale1 == null) {
        break missingId;
      }

      id = R.id.scale2;
      View scale2 = ViewBindings.findChildViewById(rootView, id);
      if (scale2 == null) {
        break missingId;
      }

      id = R.id.tv_endYear;
      TextView tvEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEndYear == null) {
        break missingId;
      }

      id = R.id.tv_periodName;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      id = R.id.tv_startYear;
      TextView tvStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYear == null) {
        break missingId;
      }

      return new BigmapPeriodRulerBinding(rootView, imgIndicator, scale1, scale2, tvEndYear,
          tvPeriodName, tvStartYear);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
