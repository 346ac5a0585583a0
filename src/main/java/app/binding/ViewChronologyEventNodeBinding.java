/*
 * Binds view_chronology_event_node, a LinearLayout wrapping one required TextView, through the
 * same inflate-then-bind path as the other bindings. Inflation never attaches the root by itself,
 * and bind either returns both references or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ViewChronologyEventNodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtChronologyEvent;

  public ViewChronologyEventNodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtChronologyEvent) {
    this.rootView = rootView;
    this.txtChronologyEvent = txtChronologyEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChronologyEventNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the node is returned detached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChronologyEventNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the LinearLayout itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_chronology_event_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChronologyEventNodeBinding bind(@NonNull View rootView) {
    // The child is required; if it is missing, report its id.
    int id;
    missingId: {
      // With a single lookup, a break can only report txt_chronology_event.
      id = R.id.txt_chronology_event;
      TextView txtChronologyEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtChronologyEvent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewChronologyEventNodeBinding((LinearLayout) rootView, txtChronologyEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
