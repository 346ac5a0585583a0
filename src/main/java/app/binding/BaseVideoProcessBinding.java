/*
 * Binds the activity_base_video_process layout, whose ConstraintLayout root holds one
 * FragmentContainerView. inflate builds the view tree and hands it to bind. bind looks up the
 * container and returns it, with the root, in a holder of final fields. A missing container ends
 * in a NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.view.text.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseVideoProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final FragmentContainerView container;
  public BaseVideoProcessBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FragmentContainerView container) {
    this.rootLayout = rootLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BaseVideoProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVideoProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from com.brimemex.dls.marble.R while the view ID below comes from
    // com.view.text.R. Lookups compare integer values only.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_base_video_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoProcessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the container must be a descendant and
      // cannot be the root itself.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so calling bind on a tree with another root type
      // throws ClassCastException.
      return new BaseVideoProcessBinding((ConstraintLayout) rootView, container);
    }
    // Reached only through the break, when id still holds R.id.container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
