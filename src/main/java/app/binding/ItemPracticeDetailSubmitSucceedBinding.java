/*
 * Wraps the item_practice_detail_submit_succeed layout, whose root is a LinearLayout, in a
 * ViewBinding with no child fields. inflate inflates it detached and optionally attaches it, then
 * bind checks for null and casts the root.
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

public final class ItemPracticeDetailSubmitSucceedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPracticeDetailSubmitSucceedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeDetailSubmitSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeDetailSubmitSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the LinearLayout root and not the parent reaches bind.
    View root = inflater.inflate(R.layout.item_practice_detail_submit_succeed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeDetailSubmitSucceedBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemPracticeDetailSubmitSucceedBinding((LinearLayout) rootView);
  }
}
