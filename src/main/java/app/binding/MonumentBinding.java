/*
 * Binds the activity_monument layout, a ConstraintLayout root with two images, a LoopTipsView, a
 * TopbarLayout, a ViewPagerFixWindowInset and an XTabLayout, to public final fields. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the six children one by
 * one and constructs the binding only after every lookup returns a view. The first null stops the
 * sequence and becomes a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPagerFixWindowInset;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.LoopTipsView;

public final class MonumentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LoopTipsView loopTips;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final ViewPagerFixWindowInset vpMonument;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Takes the six views as given; only bind enforces that they exist.
   */
  public MonumentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivFilter, @NonNull LoopTipsView loopTips, @NonNull TopbarLayout topbar,
      @NonNull ViewPagerFixWindowInset vpMonument, @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivFilter = ivFilter;
    this.loopTips = loopTips;
    this.topbar = topbar;
    this.vpMonument = vpMonument;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout parameters but
    // keeps the returned view as the root, which bind relies on.
    View root = inflater.inflate(R.layout.activity_monument, parent, false);
    // Manual attachment needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonumentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup's result is assigned to a declared type, so a view found under the right id but
    // of a different class fails with a ClassCastException at that assignment rather than with the
    // missing-view message.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // The custom view types above and below this point are matched by class just like the
      // platform ImageViews, so the layout must declare exactly these classes, or subclasses of
      // them, under these ids.
      id = R.id.loopTips;
      LoopTipsView loopTips = ViewBindings.findChildViewById(rootView, id);
      if (loopTips == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.vp_monument;
      ViewPagerFixWindowInset vpMonument = ViewBindings.findChildViewById(rootView, id);
      if (vpMonument == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new MonumentBinding((ConstraintLayout) rootView, ivBackground, ivFilter, loopTips,
          topbar, vpMonument, xTabLayout);
    }
    // id holds whichever of the six lookups broke out; with two missing views, for example
    // iv_filter and topbar, only iv_filter is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
