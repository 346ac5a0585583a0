/*
 * Binds the smart plan dialog: a ConstraintLayout root with an image, a text label and a got-it
 * label. Its resource IDs come from two R classes, and bind looks up the three children in order,
 * stopping at the first missing one. Success yields a binding with all three set; otherwise a
 * NullPointerException names the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_smart_plan.xml}
 *
 */
public final class SmartPlanDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageFilterView back;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtGotIt;

  public SmartPlanDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageFilterView back,
      @NonNull TextView txt, @NonNull TextView txtGotIt) {
    this.root = root;
    this.back = back;
    this.txt = txt;
    this.txtGotIt = txtGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SmartPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R; the unqualified R in this file is
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_smart_plan, parent, false);
    // The inflate call above does not attach, so this is the only place the root joins parent;
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPlanDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back resolves through com.folioreader.R, while txt and txt_got_it below use
      // com.brimemex.dls.marble.R; each must match the ID the layout assigns.
      id = R.id.back;
      ImageFilterView back = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // If back was found but this lookup fails, id holds this ID, so the message names txt.
      id = com.brimemex.dls.marble.R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_got_it;
      TextView txtGotIt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGotIt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new SmartPlanDialogBinding((ConstraintLayout) rootView, back, txt, txtGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
