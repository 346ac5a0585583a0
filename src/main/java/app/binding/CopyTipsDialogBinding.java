/*
 * Turns the dialog_copy_tips layout into a typed holder with one TextView. Both inflate methods
 * build the tree and pass its root to bind, which finds the text view among the root's descendants
 * and casts the root to LinearLayout. The two inflate methods differ only in whether and where the
 * root is attached.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CopyTipsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCopyFrom;

  public CopyTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopyFrom) {
    this.rootView = rootView;
    this.tvCopyFrom = tvCopyFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root whose layout params come from the
    // layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_copy_tips, parent, false);
    // Attaching by hand after inflating with false keeps the return value the inflated root, so
    // bind always receives the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_copy_from;
      TextView tvCopyFrom = ViewBindings.findChildViewById(rootView, R.id.tv_copy_from);
      if (tvCopyFrom == null) {
        // Breaking out skips the constructor and goes straight to the throw, with id still holding
        // tv_copy_from.
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException instead of the
      // NullPointerException below.
      return new CopyTipsDialogBinding((LinearLayout) rootView, tvCopyFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
