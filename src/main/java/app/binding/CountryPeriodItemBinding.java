/*
 * Holds typed references to the views of the item_country_period_period layout, so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up eight required child views in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. The root must be a FrameLayout, and
 * the fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;

public final class CountryPeriodItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View circle;

  @NonNull
  public final DashedLineView dashLineBottom;

  @NonNull
  public final DashedLineView dashLineTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameHide;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Stores the given views as they are; the NonNull annotations are not checked here, so bind is
   * the path that guarantees every reference was found.
   */
  public CountryPeriodItemBinding(@NonNull FrameLayout rootView, @NonNull View circle,
      @NonNull DashedLineView dashLineBottom, @NonNull DashedLineView dashLineTop,
      @NonNull TextView tvName, @NonNull TextView tvNameHide, @NonNull TextView tvTime,
      @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.circle = circle;
    this.dashLineBottom = dashLineBottom;
    this.dashLineTop = dashLineTop;
    this.tvName = tvName;
    this.tvNameHide = tvNameHide;
    this.tvTime = tvTime;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout parameters are applied to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and the parent only supplies layout parameters. Attaching, when asked for, happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country_period_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPeriodItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was
    // missing. For example, if circle and dashLine_bottom are found but dashLine_top is null, the
    // message reports dashLine_top and the later ids are never searched.
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dashLine_bottom;
      DashedLineView dashLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dashLineBottom == null) {
        break missingId;
      }

      id = R.id.dashLine_top;
      DashedLineView dashLineTop = ViewBindings.findChildViewById(rootView, id);
      if (dashLineTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_hide;
      TextView tvNameHide = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHide == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-id error if the root is not a
      // FrameLayout.
      return new CountryPeriodItemBinding((FrameLayout) rootView, circle, dashLineBottom,
          dashLineTop, tvName, tvNameHide, tvTime, vLineBottom, vLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
