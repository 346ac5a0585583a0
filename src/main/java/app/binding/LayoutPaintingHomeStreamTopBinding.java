/*
 * Wraps a layout whose root is a single TextView, so the binding has no child fields and getRoot
 * is the only view it exposes. inflate builds the view and bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class LayoutPaintingHomeStreamTopBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutPaintingHomeStreamTopBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaintingHomeStreamTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaintingHomeStreamTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_painting_home_stream_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaintingHomeStreamTopBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only validation; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    return new LayoutPaintingHomeStreamTopBinding((TextView) rootView);
  }
}
