/*
 * Binds a row whose ConstraintLayout root also serves as its content layout. bind casts the root
 * into contentLayout, then finds the single required period-name text view before building the
 * binding. As a result, rootView and contentLayout refer to the same object.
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

public final class ItemMusiciansAxisAzBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView txtPeriodName;

  public ItemMusiciansAxisAzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView txtPeriodName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.txtPeriodName = txtPeriodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusiciansAxisAzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusiciansAxisAzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_musicians_axis_az, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusiciansAxisAzBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when txt_periodName exists.
    int id;
    missingId: {
      id = R.id.txt_periodName;
      // findChildViewById skips rootView itself, which is why contentLayout comes from the cast
      // rather than from a lookup by ID.
      TextView txtPeriodName = ViewBindings.findChildViewById(rootView, R.id.txt_periodName);
      if (txtPeriodName == null) {
        break missingId;
      }

      return new ItemMusiciansAxisAzBinding((ConstraintLayout) rootView, contentLayout,
          txtPeriodName);
    }
    // Only the txt_periodName lookup can reach this path, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
