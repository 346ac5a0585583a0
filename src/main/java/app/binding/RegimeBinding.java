/*
 * Holds the views of the layout_regime layout: a RelativeLayout root containing marker circles,
 * two LinearLayout containers, a nested RelativeLayout, and name, start-year and end-year texts.
 * The inflate overloads and direct callers end in bind. bind looks up eight children in a fixed
 * order and fails on the first missing one. getRoot returns the RelativeLayout type, unlike the
 * ConstraintLayout-rooted holders.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RegimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View circleBottom;

  @NonNull
  public final View circleTop;

  @NonNull
  public final LinearLayout layoutCountryRegimeInfo;

  @NonNull
  public final LinearLayout layoutCountryRegimePoliticals;

  /**
   * A RelativeLayout nested inside the root; it is a separate view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout layoutDashLine;

  @NonNull
  public final TextView tvCountryRegimeEndYear;

  @NonNull
  public final TextView tvCountryRegimeName;

  @NonNull
  public final TextView tvCountryRegimeStartYear;

  /**
   * bind fills these parameters by position. The three TextView and two LinearLayout parameters
   * can be swapped without a compile error, so their order must match the bind call.
   */
  public RegimeBinding(@NonNull RelativeLayout rootView, @NonNull View circleBottom,
      @NonNull View circleTop, @NonNull LinearLayout layoutCountryRegimeInfo,
      @NonNull LinearLayout layoutCountryRegimePoliticals, @NonNull RelativeLayout layoutDashLine,
      @NonNull TextView tvCountryRegimeEndYear, @NonNull TextView tvCountryRegimeName,
      @NonNull TextView tvCountryRegimeStartYear) {
    this.rootView = rootView;
    this.circleBottom = circleBottom;
    this.circleTop = circleTop;
    this.layoutCountryRegimeInfo = layoutCountryRegimeInfo;
    this.layoutCountryRegimePoliticals = layoutCountryRegimePoliticals;
    this.layoutDashLine = layoutDashLine;
    this.tvCountryRegimeEndYear = tvCountryRegimeEndYear;
    this.tvCountryRegimeName = tvCountryRegimeName;
    this.tvCountryRegimeStartYear = tvCountryRegimeStartYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets it supply layout params while the view stays detached. addView runs only
    // when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_regime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegimeBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in constructor order, and the exception names only the first one that
      // returns null.
      id = R.id.circle_bottom;
      View circleBottom = ViewBindings.findChildViewById(rootView, id);
      if (circleBottom == null) {
        break missingId;
      }

      id = R.id.circle_top;
      View circleTop = ViewBindings.findChildViewById(rootView, id);
      if (circleTop == null) {
        break missingId;
      }

      // The resource ids mix underscore and camel-case parts, while the field names are fully
      // camel-cased. The id written here must match the layout's spelling exactly.
      id = R.id.layout_country_regimeInfo;
      LinearLayout layoutCountryRegimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryRegimeInfo == null) {
        break missingId;
      }

      id = R.id.layout_country_regime_politicals;
      LinearLayout layoutCountryRegimePoliticals = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountryRegimePoliticals == null) {
        break missingId;
      }

      id = R.id.layout_dashLine;
      RelativeLayout layoutDashLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashLine == null) {
        break missingId;
      }

      id = R.id.tv_country_regime_endYear;
      TextView tvCountryRegimeEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryRegimeEndYear == null) {
        break missingId;
      }

      id = R.id.tv_country_regime_name;
      TextView tvCountryRegimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryRegimeName == null) {
        break missingId;
      }

      id = R.id.tv_country_regime_startYear;
      TextView tvCountryRegimeStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryRegimeStartYear == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; a layout whose root is another class makes
      // bind throw ClassCastException.
      return new RegimeBinding((RelativeLayout) rootView, circleBottom, circleTop,
          layoutCountryRegimeInfo, layoutCountryRegimePoliticals, layoutDashLine,
          tvCountryRegimeEndYear, tvCountryRegimeName, tvCountryRegimeStartYear);
    }
    // This line is reached only by a break, with id still set to the missing view's resource id;
    // getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
