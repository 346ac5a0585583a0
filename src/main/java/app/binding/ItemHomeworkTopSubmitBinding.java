/*
 * Wraps the item_homework_top_submit layout, whose root is a FrameLayout, in a typed holder:
 * inflate creates the tree and bind looks up its two text lines by id before returning them with
 * the root. If either line is absent, bind throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeworkTopSubmitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  public ItemHomeworkTopSubmitBinding(@NonNull FrameLayout root, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2) {
    this.root = root;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeworkTopSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkTopSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the FrameLayout root bind expects; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homework_top_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkTopSubmitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      // Cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ItemHomeworkTopSubmitBinding((FrameLayout) rootView, tvLine1, tvLine2);
    }
    // When tv_line1 is found but tv_line2 is not, id still holds tv_line2's value and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
