/*
 * Binds the item_ladder_plan_ladder_to_be_selected layout: a cover ImageFilterView, a tick view
 * and three text views under a ConstraintLayout root. inflate creates the views and passes them to
 * bind. bind looks up the five children in field order and builds the binding only if all are
 * present. A missing child ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LadderPlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgCover;

  /**
   * tick is held as a plain View, so callers need a cast for anything beyond View methods such as
   * visibility.
   */
  @NonNull
  public final View tick;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  public LadderPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgCover, @NonNull View tick, @NonNull TextView txtPoint,
      @NonNull TextView txtTag, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tick = tick;
    this.txtPoint = txtPoint;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching by hand keeps the return value of
    // inflate equal to the item root, and a null parent is then only allowed while attachToParent
    // is false.
    View root = inflater.inflate(R.layout.item_ladder_plan_ladder_to_be_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderPlanItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // For example, if only txt_tag is absent, img_cover, tick and txt_point are found first. id is
    // then R.id.txt_tag when the block is left, and txt_title is never looked up.
    missingId: {
      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tick;
      View tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LadderPlanItemBinding((ConstraintLayout) rootView, imgCover, tick, txtPoint,
          txtTag, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
