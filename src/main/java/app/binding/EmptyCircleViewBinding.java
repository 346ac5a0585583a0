/*
 * Binds a FrameLayout layout with a single TextView and gives callers that text view and the root.
 * inflate creates the views from the layout and hands them to bind, which finds the text by id or
 * throws, naming the missing id.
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

public final class EmptyCircleViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Never null when built through bind, since bind constructs the object only after this lookup
   * succeeds.
   */
  @NonNull
  public final TextView txtCreate;

  public EmptyCircleViewBinding(@NonNull FrameLayout rootView, @NonNull TextView txtCreate) {
    this.rootView = rootView;
    this.txtCreate = txtCreate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.empty_view_my_circles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCircleViewBinding bind(@NonNull View rootView) {
    // Looks up each child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txt_create;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type; a different root throws
      // ClassCastException.
      return new EmptyCircleViewBinding((FrameLayout) rootView, txtCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
