/*
 * Wraps the print_copy_start_layout layout and exposes only its FrameLayout root. Both inflate
 * overloads end in bind, which checks for null and casts the root without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brimemex.dls.marble.R;

public final class PrintCopyStartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PrintCopyStartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintCopyStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintCopyStartBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root itself; attaching is a separate addView call
    // that needs parent to be non-null.
    View root = inflater.inflate(R.layout.print_copy_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintCopyStartBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced, so this check is what rejects a null root, with the
    // message rootView; a non-FrameLayout root fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrintCopyStartBinding((FrameLayout) rootView);
  }
}
