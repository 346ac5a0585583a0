/*
 * Binds the person tab layout, a ConstraintLayout holding a count TextView and a title TextView.
 * The binding is built by bind, either called directly or reached through the inflate overloads,
 * which inflate the layout first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonTabBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Found under R.id.tv_count; the field name drops the tv prefix, so search for that ID when
   * tracing this field in the layout.
   */
  @NonNull public final TextView count;

  @NonNull public final TextView title;

  public PersonTabBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView count,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PersonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_person_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent is true, the root is already added to parent before bind runs.
    return bind(root);
  }

  @NonNull
  public static PersonTabBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // The title ID comes from com.folioreader.R, unlike tv_count; if this lookup fails, the
      // message names that resource.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast requires the layout's top view to be
      // a ConstraintLayout.
      return new PersonTabBinding((ConstraintLayout) rootView, count, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
