/*
 * Wraps the country event detail loading layout, whose LinearLayout root has no child the binding
 * needs, so bind only checks and casts the root. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class CountryEventDetailLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public CountryEventDetailLoadingBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountryEventDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryEventDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_country_event_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryEventDetailLoadingBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, before the cast; a root
    // that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CountryEventDetailLoadingBinding((LinearLayout) rootView);
  }
}
