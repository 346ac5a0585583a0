/*
 * Binds a popup layout whose FrameLayout root holds a SimpleSlidingPanel. inflate builds the view
 * and bind resolves the panel by id, throwing a NullPointerException naming the id if it is
 * absent. The layout field and getRoot both return the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;

public final class LayoutSimpleSlidingPanelPopupwindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final SimpleSlidingPanel slidingPanel;

  public LayoutSimpleSlidingPanelPopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull SimpleSlidingPanel slidingPanel) {
    this.rootView = rootView;
    this.layout = layout;
    this.slidingPanel = slidingPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleSlidingPanelPopupwindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleSlidingPanelPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, so a non-null
    // parent is needed then.
    View root = inflater.inflate(R.layout.layout_simple_sliding_panel_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleSlidingPanelPopupwindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Taken from the root rather than looked up, because findChildViewById searches only below
      // rootView; a non-FrameLayout root fails here with ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.ssp;
      // The panel may sit at any depth below the root, since each child is searched with
      // findViewById.
      SimpleSlidingPanel slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      return new LayoutSimpleSlidingPanelPopupwindowBinding((FrameLayout) rootView, layout,
          slidingPanel);
    }
    // With one lookup, a failure always names ssp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
