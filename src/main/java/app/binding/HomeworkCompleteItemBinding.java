/*
 * Inflates the homework completion item, a FrameLayout holding a single TextView, and exposes
 * both. bind checks for the one child with id tv_line1 and throws naming it if it is absent, so a
 * returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkCompleteItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvLine1;

  public HomeworkCompleteItemBinding(@NonNull FrameLayout root, @NonNull TextView tvLine1) {
    this.root = root;
    this.tvLine1 = tvLine1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeworkCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so bind always receives the inflated FrameLayout rather
    // than its parent.
    View root = inflater.inflate(R.layout.item_homework_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkCompleteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the thrown message can only ever name tv_line1.
      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new HomeworkCompleteItemBinding((FrameLayout) rootView, tvLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
