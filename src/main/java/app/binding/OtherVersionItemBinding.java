/*
 * Binds a LinearLayout item that contains a RecyclerView, giving callers direct access to that
 * list. inflate creates the layout and hands the root to bind, which finds the RecyclerView by id.
 * The binding is returned only when the list is found; otherwise a NullPointerException carries
 * the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtherVersionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView otherVersionList;

  public OtherVersionItemBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView otherVersionList) {
    this.root = root;
    this.otherVersionList = otherVersionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached by hand below. That step
    // throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_other_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherVersionItemBinding bind(@NonNull View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.rv_other_version;
      // The lookup searches inside the root. A view with this id that is not a RecyclerView fails
      // the cast here instead of reaching the missing-id message.
      RecyclerView otherVersionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (otherVersionList == null) {
        break missingId;
      }

      return new OtherVersionItemBinding((LinearLayout) rootView, otherVersionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
