/*
 * Wraps the knowledge stairs panel layout, whose SimpleOutlineLayout root holds a
 * FragmentContainerView as its only required child. Either inflate overload produces the view and
 * hands it to bind. bind finds the container and builds the binding, or throws naming its id when
 * it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout R.layout.layout_knowledge_stairs_panel.
 */
public final class KnowledgeStairsPanelBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public KnowledgeStairsPanelBinding(@NonNull SimpleOutlineLayout root,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeStairsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; when the caller asks to attach, addView below does it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_knowledge_stairs_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairsPanelBinding bind(@NonNull View rootView) {
    // A missing child is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // If no view under the root carries fragment_container, the break leaves id set to it,
      // giving "Missing required view with ID: " plus a name of the form
      // package:id/fragment_container.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new KnowledgeStairsPanelBinding((SimpleOutlineLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
