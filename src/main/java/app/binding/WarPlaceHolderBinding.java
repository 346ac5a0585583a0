/*
 * Binds item_war_place_holder. inflate builds the layout, and bind resolves six children by id, in
 * an order that differs from the constructor's parameter list, then wraps them with the
 * ConstraintLayout root. Any absent id makes bind throw a NullPointerException naming it, so a
 * returned object always has all fields set.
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

public final class WarPlaceHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final TextView overviewText;

  @NonNull
  public final TextView overview2Text;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * backgroundView is the last parameter but the first field assigned. Callers passing views by
   * position must follow this parameter order, not the field order.
   */
  public WarPlaceHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandImage, @NonNull TextView overviewText,
      @NonNull TextView overview2Text, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.expandImage = expandImage;
    this.overviewText = overviewText;
    this.overview2Text = overview2Text;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_war_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names here do not mirror the ids: expandImage comes from iv_expand, overviewText
      // from tv_overview, and so on, so search the layout by id.
      id = R.id.iv_expand;
      ImageView expandImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.tv_overview;
      TextView overviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewText == null) {
        break missingId;
      }

      id = R.id.tv_overview2;
      TextView overview2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overview2Text == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // This id and view_background are both read from a different R; the search compares only int
      // values.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Looked up last, so a missing background is reported only after the five views above were
      // found.
      id = com.folioreader.R.id.view_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // backgroundView goes last in this call to line up with the constructor's final parameter.
      return new WarPlaceHolderBinding((ConstraintLayout) rootView, expandImage, overviewText,
          overview2Text, timeText, titleText, backgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
