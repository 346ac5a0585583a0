/*
 * Gives typed access to the layout_country_event_empty_to_edit view tree. inflate builds the tree
 * and passes its root to bind. bind looks up the single tv_blank_edit child and stores both views
 * in a holder with final fields, or throws a NullPointerException that names the missing id.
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

public final class CountryEventEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBlankEdit;

  public CountryEventEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlankEdit) {
    this.rootView = rootView;
    this.tvBlankEdit = tvBlankEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryEventEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryEventEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent's layout params while
    // still returning the layout's own root, which is what bind expects. Attaching is done on the
    // next lines instead.
    View root = inflater.inflate(R.layout.layout_country_event_empty_to_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryEventEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_blank_edit;
      TextView tvBlankEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and it runs only after the child
      // lookup has succeeded.
      return new CountryEventEmptyBinding((LinearLayout) rootView, tvBlankEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
