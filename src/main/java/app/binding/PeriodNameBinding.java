/*
 * Binds layout_territoryevolve_eventlist_periodname, a FrameLayout holding one TextView. inflate
 * creates it, and bind returns the binding when tv_periodName is present or otherwise throws
 * naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PeriodNameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvPeriodName;

  public PeriodNameBinding(@NonNull FrameLayout root, @NonNull TextView tvPeriodName) {
    this.root = root;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PeriodNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_territoryevolve_eventlist_periodname, parent, false);
    // With attachToParent true the view is added to parent as its last child, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_periodName;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A different root type throws ClassCastException instead of
      // the missing-view error.
      return new PeriodNameBinding((FrameLayout) rootView, tvPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
