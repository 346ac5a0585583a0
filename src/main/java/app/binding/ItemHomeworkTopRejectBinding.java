/*
 * Binds a list item whose FrameLayout root contains two text views. inflate creates the item and
 * passes it to bind, which fetches both text views by ID before constructing the binding. A
 * missing text view aborts bind with an exception naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemHomeworkTopRejectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  public ItemHomeworkTopRejectBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLine1,
      @NonNull TextView tvLine2) {
    this.rootView = rootView;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkTopRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkTopRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the item is added to it just when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_homework_top_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkTopRejectBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // Two lookups, tv_line1 then tv_line2; if the first fails the second is never tried, and id
    // names the first.
    missingId: {
      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, R.id.tv_line1);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, R.id.tv_line2);
      if (tvLine2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new ItemHomeworkTopRejectBinding((FrameLayout) rootView, tvLine1, tvLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the ID that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
