/*
 * Holds direct references to the views of the item_ladder_dot_wrong_top layout so callers can
 * reach them without repeated lookups. The static inflate methods build the view tree and hand it
 * to bind, which resolves six child views by id and passes them with the root to the constructor.
 * bind can also be called on a view tree that already exists. A binding is created only when the
 * root is a ConstraintLayout and every id resolves to a view of the declared type; otherwise bind
 * throws before any binding object exists.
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

import com.folioreader.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to one view tree.
 */
public final class LadderDotWrongTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageFilterView imgBackground;

  @NonNull
  public final TextView txtAccuracy;

  @NonNull
  public final TextView txtAccuracyDesc;

  @NonNull
  public final TextView txtCorrectAndTotal;

  @NonNull
  public final TextView txtCorrectAndTotalDesc;

  public LadderDotWrongTopBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageFilterView imgBackground, @NonNull TextView txtAccuracy,
      @NonNull TextView txtAccuracyDesc, @NonNull TextView txtCorrectAndTotal,
      @NonNull TextView txtCorrectAndTotalDesc) {
    this.root = root;
    this.divider = divider;
    this.imgBackground = imgBackground;
    this.txtAccuracy = txtAccuracy;
    this.txtAccuracyDesc = txtAccuracyDesc;
    this.txtCorrectAndTotal = txtCorrectAndTotal;
    this.txtCorrectAndTotalDesc = txtCorrectAndTotalDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderDotWrongTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderDotWrongTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params here. parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_ladder_dot_wrong_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderDotWrongTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first view not
    // found, and no later views are looked up.
    missingId: {
      // The imported R here is com.folioreader.R, so divider's id comes from that package. The
      // other ids and the layout come from com.brimemex.dls.marble.R. Each must match the id used in
      // the layout, or bind throws for it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_background;
      ImageFilterView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_accuracy;
      TextView txtAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracy == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_accuracy_desc;
      TextView txtAccuracyDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracyDesc == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_correct_and_total;
      TextView txtCorrectAndTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrectAndTotal == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_correct_and_total_desc;
      TextView txtCorrectAndTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrectAndTotalDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LadderDotWrongTopBinding((ConstraintLayout) rootView, divider, imgBackground,
          txtAccuracy, txtAccuracyDesc, txtCorrectAndTotal, txtCorrectAndTotalDesc);
    }
    // getResourceName turns the failed int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
