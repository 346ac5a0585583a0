/*
 * Wraps the print copy end layout in a holder; its root is a FrameLayout with no bound children,
 * so bind only checks and casts the root.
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

public final class PrintCopyEndBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PrintCopyEndBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintCopyEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintCopyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; addView attaches it only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.print_copy_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintCopyEndBinding bind(@NonNull View rootView) {
    // With no children to look up, the root is the only check; a null root throws with the message
    // rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new PrintCopyEndBinding((FrameLayout) rootView);
  }
}
