/*
 * Gives typed access to the activity_singletimemap_allnodeslist screen, whose root is a
 * LinearLayout: inflate builds the tree and bind finds the list frame and top bar by id, returning
 * both with the root. bind throws, naming the id, if either child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTimeMapAllNodesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout flAllNodesList;

  @NonNull
  public final TopbarLayout topbar;

  public SingleTimeMapAllNodesBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flAllNodesList, @NonNull TopbarLayout topbar) {
    this.root = root;
    this.flAllNodesList = flAllNodesList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleTimeMapAllNodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTimeMapAllNodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the return value so bind can cast it; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_singletimemap_allnodeslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTimeMapAllNodesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_singletimemap_allnodeslist;
      FrameLayout flAllNodesList = ViewBindings.findChildViewById(rootView, id);
      if (flAllNodesList == null) {
        break missingId;
      }

      // Looked up by topbar_singletimemap_allnodeslist rather than a plain topbar id, so the
      // layout must carry that exact id.
      id = R.id.topbar_singletimemap_allnodeslist;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SingleTimeMapAllNodesBinding((LinearLayout) rootView, flAllNodesList, topbar);
    }
    // With the list frame missing, id still holds fl_singletimemap_allnodeslist and the top bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
