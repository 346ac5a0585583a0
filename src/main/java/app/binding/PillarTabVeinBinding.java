/*
 * Binds a tab item layout whose ConstraintLayout root holds an indicator View and two TextViews.
 * inflate inflates the layout detached, adds it to the parent on request, and delegates to bind.
 * bind checks the three children in order and throws with the resource name of the first one that
 * is absent.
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

public final class PillarTabVeinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Stores the views as given; bind is the only shown caller and checks each one first.
   */
  public PillarTabVeinBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillarTabVeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillarTabVeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pillar_tab_vein, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillarTabVeinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      // This id constant comes from com.lihang.R rather than the imported class, and the same
      // constant is kept in id so the error message names it if the lookup fails.
      id = com.lihang.R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, com.lihang.R.id.time);
      if (time == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new PillarTabVeinBinding((ConstraintLayout) rootView, indicator, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
