/*
 * Wraps the popups_item_loadding layout, whose LinearLayout root is the only view it exposes. bind
 * does no child lookups, so any non-null root of the right type yields a binding.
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

public final class LoaddingPopupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoaddingPopupItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaddingPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaddingPopupItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached because attachToRoot is false; a caller asking to attach must
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.popups_item_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaddingPopupItemBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the NonNull annotation, which the compiler does not
    // enforce. A null root fails here with the message rootView instead of being stored as a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoaddingPopupItemBinding((LinearLayout) rootView);
  }
}
