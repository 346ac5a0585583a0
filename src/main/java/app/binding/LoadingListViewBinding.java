/*
 * Wraps the listview_loading layout, whose root is a LinearLayout, and exposes no child views.
 * inflate builds the layout and hands it to bind, which only checks and casts the root.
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

public final class LoadingListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoadingListViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListViewBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so a null root is the only missing case. It is reported by the
    // parameter name rather than by a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingListViewBinding((LinearLayout) rootView);
  }
}
