/*
 * Wraps the view tree of the activity_news_learning_process layout and keeps final, typed
 * references to its root and six child views. inflate builds the tree and hands it to bind. bind
 * looks up each child by id in a fixed order and calls the constructor only once all six are
 * found. A missing child ends the lookup at once and is reported by its resource name in a
 * NullPointerException, so a binding never holds a null view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.view.text.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_news_learning_process. This file imports com.view.text.R, so unqualified R
 * means that class. Every other id and the layout come from the fully qualified
 * com.brimemex.dls.marble.R.
 */
public final class ActivityNewsLearningProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Stores the views as given and checks nothing. bind is the one place here that confirms each
   * view exists before calling this.
   */
  public ActivityNewsLearningProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull FragmentContainerView containerFullscreen, @NonNull Group groupTopBar,
      @NonNull ImageView imgBackground, @NonNull ImageView ivBackToHome,
      @NonNull RecyclerView recyclerviewTop) {
    this.rootView = rootView;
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
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied and the returned root is not attached to anything.
   */
  @NonNull
  public static ActivityNewsLearningProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when attachToParent is true, so it returns the
   * inflated layout rather than the parent. That root is the view bind must receive, while the
   * parent only supplies layout params. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityNewsLearningProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_news_learning_process,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, and the first id not found breaks out of the
   * labeled block with id still holding it. Example: if img_background and recyclerview_top are
   * both absent, lookup stops at img_background and only that name is reported.
   */
  @NonNull
  public static ActivityNewsLearningProcessBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be reported by its resource name.
    int id;
    missingId: {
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

      // The cast runs only after all six lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ActivityNewsLearningProcessBinding((ConstraintLayout) rootView, container,
          containerFullscreen, groupTopBar, imgBackground, ivBackToHome, recyclerviewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
