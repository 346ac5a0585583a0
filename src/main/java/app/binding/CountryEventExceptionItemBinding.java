/*
 * Wraps the item_country_event_exception layout, whose only bound view is its LinearLayout root;
 * no child IDs are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class CountryEventExceptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CountryEventExceptionItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryEventExceptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryEventExceptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned binding always wraps the layout
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_country_event_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryEventExceptionItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the message "rootView"; a non-null root that is not a
    // LinearLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CountryEventExceptionItemBinding((LinearLayout) rootView);
  }
}
