/*
 * Wraps an inflated activity_hotlist view tree in an object whose final fields give typed access
 * to its app bar, collapsing toolbar, indicator, toolbar, pager and tab layout. Both inflate
 * overloads lead into bind, which looks up each child by id once, in a fixed order. bind either
 * returns a fully populated binding or throws on the first id it cannot find. The binding holds
 * only these references, so it is tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

public final class ActivityHotlistBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View indicator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not looked up by id. bind fills this field with the root itself, so contentLayout and rootView
   * refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ViewPager2 vpHot;

  @NonNull
  public final XTabLayout xTabLayout;

  public ActivityHotlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull View indicator, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout contentLayout, @NonNull ViewPager2 vpHot,
      @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.vpHot = vpHot;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached and has no parent
    // to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own top view rather than
    // the parent; a non-null parent only supplies layout params. Attaching below then needs a
    // non-null parent, since parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_hotlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotlistBinding bind(@NonNull View rootView) {
    // Every child is required; on the first missing one, report its id.
    int id;
    // id is reassigned before every lookup. A break out of this block therefore leaves id set to
    // exactly the child that was missing, and the code after the block turns it into a resource
    // name for the message.
    missingId: {
      id = R.id.appbar;
      // The generic result is cast to the declared type at this assignment. A view with this id
      // but of another class throws ClassCastException here instead of reaching the missing-id
      // report.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup. A root that is not a CoordinatorLayout
      // throws ClassCastException here, before vp_hot and x_tab_layout are checked.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.vp_hot;
      ViewPager2 vpHot = ViewBindings.findChildViewById(rootView, id);
      if (vpHot == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      return new ActivityHotlistBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          indicator, toolbar, contentLayout, vpHot, xTabLayout);
    }
    // For example, if vp_hot is absent, id still holds R.id.vp_hot, x_tab_layout is never
    // searched, and the message ends with vp_hot's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
