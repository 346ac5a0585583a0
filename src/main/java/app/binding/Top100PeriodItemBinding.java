/*
 * Binds item_top100_sortbytime_period, a ConstraintLayout root with a single required TextView.
 * inflate builds the tree and passes it to bind, which looks up that one child and either returns
 * the binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class Top100PeriodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name is the camel-cased form of the layout ID txt_rentaFen_nodeList_period.
   */
  @NonNull
  public final TextView txtRentaFenNodeListPeriod;

  public Top100PeriodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtRentaFenNodeListPeriod) {
    this.rootView = rootView;
    this.txtRentaFenNodeListPeriod = txtRentaFenNodeListPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Top100PeriodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Top100PeriodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top100_sortbytime_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Top100PeriodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Only one view is required, so every lookup failure reports
      // txt_rentaFen_nodeList_period.
      id = R.id.txt_rentaFen_nodeList_period;
      TextView txtRentaFenNodeListPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenNodeListPeriod == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new Top100PeriodItemBinding((ConstraintLayout) rootView,
          txtRentaFenNodeListPeriod);
    }
    // getResourceName yields the full package:type/entry name for the message; an ID unknown to
    // the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
