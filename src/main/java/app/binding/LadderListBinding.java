package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.view.text.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_ladder_list. bind() returns an instance only when both child views are present.
 */
public final class LadderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TopbarLayout topbar;

  public LadderListBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TopbarLayout topbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R. It is inflated unattached so the parent
    // supplies LayoutParams, then added by hand.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ladder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from com.view.text.R, while the layout and the topbar id come from
      // com.brimemex.dls.marble.R. The lookup succeeds only if the layout gives the container the id
      // this class resolves.
      id = R.id.container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LadderListBinding((ConstraintLayout) rootView, fragmentContainer, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
