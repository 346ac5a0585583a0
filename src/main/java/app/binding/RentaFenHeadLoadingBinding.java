/*
 * Wraps a layout whose root is a ConstraintLayout and which has no children looked up by id.
 * inflate builds the tree and optionally attaches it, and bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class RentaFenHeadLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RentaFenHeadLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaFenHeadLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenHeadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the value returned is always the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_knowledge_tree_head_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenHeadLoadingBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException labelled rootView;
    // without it, casting null would pass and the holder would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RentaFenHeadLoadingBinding((ConstraintLayout) rootView);
  }
}
