/*
 * Binds the knowledge tree node list period item, a ConstraintLayout root with one required
 * TextView for the period label. inflate creates the view from item_knowledge_tree_nodelist_period
 * and hands it to bind. bind finds the text view by id and builds the binding, or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RentaFenNodeListPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView periodText;

  /**
   * Keeps the root and its period label. bind supplies both only after the lookup succeeded.
   */
  public RentaFenNodeListPeriodBinding(@NonNull ConstraintLayout root,
      @NonNull TextView periodText) {
    this.root = root;
    this.periodText = periodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RentaFenNodeListPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it after
   * inflation.
   */
  @NonNull
  public static RentaFenNodeListPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_tree_nodelist_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenNodeListPeriodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // With one required child, the only failure is txt_rentaFen_nodeList_period being absent,
    // which leaves id at that value for the throw below.
    missingId: {
      id = R.id.txt_rentaFen_nodeList_period;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RentaFenNodeListPeriodBinding((ConstraintLayout) rootView, periodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
