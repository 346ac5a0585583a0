/*
 * Wraps the cell_nodedetail_relationships layout, with a LinearLayout root holding a button and a
 * RecyclerView, in a binding with typed fields. inflate creates the layout and hands its root to
 * bind, which looks up both children and fails with the name of the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CellNodedetailRelationshipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button checkDetailButton;

  @NonNull
  public final RecyclerView relationships;

  public CellNodedetailRelationshipsBinding(@NonNull LinearLayout root,
      @NonNull Button checkDetailButton, @NonNull RecyclerView relationships) {
    this.root = root;
    this.checkDetailButton = checkDetailButton;
    this.relationships = relationships;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellNodedetailRelationshipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodedetailRelationshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent; the optional attach step below
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_nodedetail_relationships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNodedetailRelationshipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run button first and then list, so if both are missing the button's id is the one
    // reported.
    missingId: {
      id = R.id.btn_check_detail;
      Button checkDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailButton == null) {
        break missingId;
      }

      id = R.id.rv_relationships;
      RecyclerView relationships = ViewBindings.findChildViewById(rootView, id);
      if (relationships == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a LinearLayout.
      return new CellNodedetailRelationshipsBinding((LinearLayout) rootView, checkDetailButton,
          relationships);
    }
    // Runs only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
