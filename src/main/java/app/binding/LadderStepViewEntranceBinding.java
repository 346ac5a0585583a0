/*
 * Builds a typed holder over the layout_ws_ladder_step_view_entrance tree: two lines, a space, a
 * text label and three further views inside a ConstraintLayout root. The inflate overloads create
 * the tree detached, optionally add it to a parent, and hand it to bind. bind looks up the seven
 * children in a fixed order and stops at the first absent one, so a call reports only one missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lihang.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds seven required children. line1 reads its id from the imported com.lihang.R, while the
 * other ids and the layout use com.brimemex.dls.marble.R.
 */
public final class LadderStepViewEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View space;

  @NonNull
  public final TextView txt;

  @NonNull
  public final View viewEntrance;

  @NonNull
  public final View viewPassThrough;

  @NonNull
  public final View viewStep;

  public LadderStepViewEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View space, @NonNull TextView txt, @NonNull View viewEntrance,
      @NonNull View viewPassThrough, @NonNull View viewStep) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.space = space;
    this.txt = txt;
    this.viewEntrance = viewEntrance;
    this.viewPassThrough = viewPassThrough;
    this.viewStep = viewStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderStepViewEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderStepViewEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with the fully qualified marble R because the unqualified R in this file
    // refers to the imported com.lihang.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.layout_ws_ladder_step_view_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderStepViewEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If this id does not match the child's id in the inflated tree, bind fails here at the
      // first step and none of the six later lookups run.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.view_entrance;
      View viewEntrance = ViewBindings.findChildViewById(rootView, id);
      if (viewEntrance == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.view_pass_through;
      View viewPassThrough = ViewBindings.findChildViewById(rootView, id);
      if (viewPassThrough == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.view_step;
      View viewStep = ViewBindings.findChildViewById(rootView, id);
      if (viewStep == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven children are found, so a root of
      // the wrong type shows up as ClassCastException rather than as a missing view.
      return new LadderStepViewEntranceBinding((ConstraintLayout) rootView, line1, line2, space,
          txt, viewEntrance, viewPassThrough, viewStep);
    }
    // getResourceName turns the integer of the lookup that failed into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
