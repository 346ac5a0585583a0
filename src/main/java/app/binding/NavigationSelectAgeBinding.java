/*
 * Binds a small list item whose LinearLayout root holds one TextView for an age. inflate creates
 * the layout and bind looks up that single child. bind returns the binding, or throws with the
 * id's resource name when the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavigationSelectAgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView age;

  public NavigationSelectAgeBinding(@NonNull LinearLayout root, @NonNull TextView age) {
    this.root = root;
    this.age = age;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NavigationSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_navigation_select_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSelectAgeBinding bind(@NonNull View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    // With a single lookup, the only way to reach the throw is a missing tv_age, so the message
    // always names that id.
    missingId: {
      id = R.id.tv_age;
      TextView age = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      return new NavigationSelectAgeBinding((LinearLayout) rootView, age);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
