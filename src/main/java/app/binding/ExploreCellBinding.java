/*
 * Holds the root LinearLayout of a cell layout together with its status icon and status text. The
 * inflate overloads build the layout and hand its root to bind. bind looks up each child by id in
 * a fixed order and either returns a binding with all of them or throws, naming the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExploreCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  public ExploreCellBinding(@NonNull LinearLayout root, @NonNull ImageView statusIcon,
      @NonNull TextView statusText) {
    this.root = root;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExploreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters only. Attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_knowledge_detail_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCellBinding bind(@NonNull View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    // Each break skips the return and leaves id set to the lookup that failed. For example, if
    // iv_status is found but tv_status is not, the message names tv_status.
    missingId: {
      id = R.id.iv_status;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ExploreCellBinding((LinearLayout) rootView, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
