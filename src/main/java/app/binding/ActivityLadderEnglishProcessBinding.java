/*
 * Binds the activity_ladder_english_process layout: a ConstraintLayout root holding two
 * FragmentContainerViews, a constraint Group, two ImageViews and a RecyclerView. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves the six children in field
 * order and either builds the instance or throws for the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.view.text.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLadderEnglishProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final Group groupTopBar;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView ivBackToHome;

  @NonNull
  public final RecyclerView recyclerviewTop;

  /**
   * Takes the already found views in the same order bind passes them. Several parameters share a
   * type, so a swapped argument would compile but bind the wrong view to a field.
   */
  public ActivityLadderEnglishProcessBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView container,
      @NonNull FragmentContainerView containerFullscreen, @NonNull Group groupTopBar,
      @NonNull ImageView imgBackground, @NonNull ImageView ivBackToHome,
      @NonNull RecyclerView recyclerviewTop) {
    this.root = root;
    this.container = container;
    this.containerFullscreen = containerFullscreen;
    this.groupTopBar = groupTopBar;
    this.imgBackground = imgBackground;
    this.ivBackToHome = ivBackToHome;
    this.recyclerviewTop = recyclerviewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLadderEnglishProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLadderEnglishProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the bare R in this file refers to the imported
    // class, and that class is used only for the container id.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ladder_english_process,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLadderEnglishProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    missingId: {
      // container is the only lookup that uses the imported R. Its value must match the id on the
      // FragmentContainerView in the layout, or this lookup returns null and bind throws.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.group_top_bar;
      // A Group is a View placed in the tree, so it is found by id like any other child.
      Group groupTopBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTopBar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.iv_back_to_home;
      ImageView ivBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToHome == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.recyclerview_top;
      RecyclerView recyclerviewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, so a root of another
      // type fails here with a ClassCastException.
      return new ActivityLadderEnglishProcessBinding((ConstraintLayout) rootView, container,
          containerFullscreen, groupTopBar, imgBackground, ivBackToHome, recyclerviewTop);
    }
    // The message carries the package:type/entry name of the id held at the break, never a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
