/*
 * Wraps a layout that has a FrameLayout root and one TextView, holding both in final fields.
 * inflate builds the layout and hands it to bind. bind looks up the text view and casts the root,
 * then either returns the binding or, when the text view is absent, throws a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChronologyEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView txtChronologyEvent;

  public ChronologyEventBinding(@NonNull FrameLayout root,
      @NonNull TextView txtChronologyEvent) {
    this.root = root;
    this.txtChronologyEvent = txtChronologyEvent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChronologyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChronologyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null, since
    // the view is then added with addView.
    View root = inflater.inflate(R.layout.layout_marker_chronology_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChronologyEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_chronology_event;
      TextView txtChronologyEvent = ViewBindings.findChildViewById(rootView, id);
      if (txtChronologyEvent == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ChronologyEventBinding((FrameLayout) rootView, txtChronologyEvent);
    }
    // Only reached after the break above, so id is the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
