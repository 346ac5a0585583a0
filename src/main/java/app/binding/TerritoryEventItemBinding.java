/*
 * Binds layout_territoryevolve_eventlist_event, a FrameLayout root holding two required TextViews
 * exposed as eventTitle and eventYear. The inflate overloads and bind follow one path: inflate
 * detached, attach on request, then resolve both children. If a child is absent, bind throws with
 * the resource name of the first one missing.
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

public final class TerritoryEventItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView eventYear;

  public TerritoryEventItemBinding(@NonNull FrameLayout rootView, @NonNull TextView eventTitle,
      @NonNull TextView eventYear) {
    this.rootView = rootView;
    this.eventTitle = eventTitle;
    this.eventYear = eventYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerritoryEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerritoryEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_territoryevolve_eventlist_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerritoryEventItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field names drop the tv_ prefix of the ids, so eventTitle is found through
      // tv_eventTitle and eventYear through tv_eventYear.
      id = R.id.tv_eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.tv_eventYear;
      TextView eventYear = ViewBindings.findChildViewById(rootView, id);
      if (eventYear == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a missing tv_eventYear is reported even when the root
      // has the wrong type.
      return new TerritoryEventItemBinding((FrameLayout) rootView, eventTitle, eventYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concatenating the resource name, which includes the package as well
    // as the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
