/*
 * Binds a layout whose LinearLayout root holds a round image and a name text view. inflate creates
 * the layout and passes its root to bind. bind finds both children by ID and returns the binding,
 * or throws a NullPointerException naming the first one missing.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemPathEntryNodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgPathEntryNode;

  @NonNull
  public final TextView tvPathEntryName;

  public ItemPathEntryNodeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView imgPathEntryNode, @NonNull TextView tvPathEntryName) {
    this.rootView = rootView;
    this.imgPathEntryNode = imgPathEntryNode;
    this.tvPathEntryName = tvPathEntryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPathEntryNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPathEntryNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the method can return the layout root. Attaching
    // is done explicitly when requested.
    View root = inflater.inflate(R.layout.item_path_entrynode, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPathEntryNodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // The image is sought before the name, so if both are missing only img_path_entrynode is
    // reported.
    missingId: {
      id = R.id.img_path_entrynode;
      RoundImageView imgPathEntryNode = ViewBindings.findChildViewById(rootView, id);
      if (imgPathEntryNode == null) {
        break missingId;
      }

      id = R.id.tv_path_entryName;
      TextView tvPathEntryName = ViewBindings.findChildViewById(rootView, id);
      if (tvPathEntryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPathEntryNodeBinding((LinearLayout) rootView, imgPathEntryNode,
          tvPathEntryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
