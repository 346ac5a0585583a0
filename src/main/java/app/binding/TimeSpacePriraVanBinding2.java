/*
 * Binds a ConstraintLayout-rooted card layout whose required children include a nested
 * ConstraintLayout, a RoundImageView, an ImageView and three TextViews. Inflation always goes
 * through bind, which resolves six ids in a fixed order. Each lookup runs only after the previous
 * one succeeded, and the first id that finds nothing aborts the whole bind with a
 * NullPointerException naming it. A returned instance therefore has every field set.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeSpacePriraVanBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconVein;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ConstraintLayout innerCard;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView yearLabel;

  public TimeSpacePriraVanBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconVein, @NonNull RoundImageView image,
      @NonNull ConstraintLayout innerCard, @NonNull TextView itemName, @NonNull TextView label,
      @NonNull TextView yearLabel) {
    this.rootView = rootView;
    this.iconVein = iconVein;
    this.image = image;
    this.innerCard = innerCard;
    this.itemName = itemName;
    this.label = label;
    this.yearLabel = yearLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSpacePriraVanBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSpacePriraVanBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the card root and not parent; the
    // caller's parent still supplies layout params, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_space_pillar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSpacePriraVanBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.icon_vein;
      ImageView iconVein = ViewBindings.findChildViewById(rootView, id);
      if (iconVein == null) {
        break missingId;
      }

      // This id constant comes from com.lihang.R while the rest come from the layout's R class;
      // findChildViewById compares only the integer value.
      id = com.lihang.R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inner_card;
      // innerCard is a descendant found by id and is separate from rootView, even though both are
      // ConstraintLayouts.
      ConstraintLayout innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // Example: with icon_vein, image, inner_card and item_name present but label absent, the
      // break here sends control to the error path, and year_label is never looked up.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      return new TimeSpacePriraVanBinding2((ConstraintLayout) rootView, iconVein, image,
          innerCard, itemName, label, yearLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
