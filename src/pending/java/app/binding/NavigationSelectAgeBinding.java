package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Holds the item_navigation_select_age layout: a LinearLayout root with a single age TextView.
 */
public final class NavigationSelectAgeBinding implements b_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final TextView age;

  public NavigationSelectAgeBinding(@o0_2 LinearLayout root, @o0_2 TextView age) {
    this.root = root;
    this.age = age;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static NavigationSelectAgeBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds to the parent only when asked. A null parent is allowed only
   * with attachToParent false.
   */
  @o0_2
  public static NavigationSelectAgeBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_navigation_select_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only tv_age is looked up. If it is absent, the exception names it. A root other than a
   * LinearLayout throws ClassCastException at the return instead.
   */
  @o0_2
  public static NavigationSelectAgeBinding bind(@o0_2 View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.tv_age;
      TextView age = (TextView) c_2.a(rootView, id);
      if (age == null) {
        break missingId;
      }

      return new NavigationSelectAgeBinding((LinearLayout) rootView, age);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
