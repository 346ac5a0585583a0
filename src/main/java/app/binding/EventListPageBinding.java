/*
 * Wraps a layout whose root is itself a ViewPager2, so root and pager refer to the same view. Both
 * inflate overloads create that layout and pass it to bind, which only checks for null and casts,
 * so no child lookup can fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class EventListPageBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 root;

  @NonNull
  public final ViewPager2 pager;

  public EventListPageBinding(@NonNull ViewPager2 root, @NonNull ViewPager2 pager) {
    this.root = root;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return root;
  }

  @NonNull
  public static EventListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and with
    // attachToParent true a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.cell_nodel_event_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListPageBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does nothing at run time, so this check is what makes a null root
    // fail with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPager2 fails here with a ClassCastException.
    ViewPager2 view = (ViewPager2) rootView;
    return new EventListPageBinding(view, view);
  }
}
