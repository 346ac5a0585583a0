/*
 * Holds the views of the layout_world_history_bottom_pop_window layout: a ConstraintLayout root
 * with a cancel FrameLayout, a cancel TextView and a RecyclerView named relatedCountryList.
 * inflate creates the tree and passes its root to bind. bind looks up the cancel layout, the list
 * and the cancel text in that order. It returns a holder with all three or throws
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LorroRaBottomPopWindowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cancelLayout and cancelText are separate lookups with their own ids, and bind requires both to
   * be present.
   */
  @NonNull
  public final FrameLayout cancelLayout;

  @NonNull
  public final RecyclerView relatedCountryList;

  @NonNull
  public final TextView cancelText;

  public LorroRaBottomPopWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cancelLayout, @NonNull RecyclerView relatedCountryList,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.relatedCountryList = relatedCountryList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorroRaBottomPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LorroRaBottomPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind. A parent given here
    // supplies layout parameters and is attached to only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_world_history_bottom_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorroRaBottomPopWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_cancel;
      FrameLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      // For example, if rv_relatedCountry and tv_cancel were both absent, the block is left here
      // and the message names rv_relatedCountry only.
      id = R.id.rv_relatedCountry;
      RecyclerView relatedCountryList = ViewBindings.findChildViewById(rootView, id);
      if (relatedCountryList == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new LorroRaBottomPopWindowBinding((ConstraintLayout) rootView, cancelLayout,
          relatedCountryList, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
