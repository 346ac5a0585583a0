/*
 * Binds the activity_ws_ladder_live_class_replay layout, exposing its ConstraintLayout root and a
 * single FragmentContainerView. inflate builds the tree and delegates to bind. bind requires the
 * container id to resolve under the root, and otherwise throws a NullPointerException carrying
 * that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.view.text.R;

public final class LadderLiveClassReplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  public LadderLiveClassReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderLiveClassReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderLiveClassReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the container id below comes from the
    // imported com.view.text.R; that id must exist in the tree this layout inflates.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ws_ladder_live_class_replay,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderLiveClassReplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup; if it returns null, the break jumps straight to the throw with id
      // still holding this value.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new LadderLiveClassReplayBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
