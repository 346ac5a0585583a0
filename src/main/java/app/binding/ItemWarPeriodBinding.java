/*
 * Binds item_war_period, a LinearLayout root with one TextView, tv_period_name. bind checks that
 * child and either returns the binding or throws with the id's resource name; both inflate
 * overloads end there.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

public final class ItemWarPeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPeriodName;

  public ItemWarPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPeriodName) {
    this.rootView = rootView;
    this.tvPeriodName = tvPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrowed LinearLayout type, which the ViewBinding contract allows as a covariant
    // override.
    return rootView;
  }

  @NonNull
  public static ItemWarPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no layout params from a container and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_war_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.tv_period_name;
      TextView tvPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; other root classes throw ClassCastException.
      return new ItemWarPeriodBinding((LinearLayout) rootView, tvPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
