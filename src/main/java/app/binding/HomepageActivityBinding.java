/*
 * Binds a homepage layout whose root is a MultiApplyWindowConstraintLayout and returns eighteen
 * typed child references. The children form five groups named discovery, home, ladder, mine and
 * study, each a FrameLayout with an ImageView and a TextView, plus a background View, a
 * MultiApplyWindowFrameLayout and a bottom ConstraintLayout. Both inflate overloads end in bind,
 * which finds every child by id in alphabetical field order and either builds the binding or
 * throws naming the first id not found. After that, the binding only serves the final references;
 * it has no state of its own that can change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One instance per bound view tree; binding the same root again yields a new instance pointing at
 * the same views.
 */
public final class HomepageActivityBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout root;

  /**
   * Typed as plain View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View bottomBarBackground;

  @NonNull
  public final ImageView imgDiscovery;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLadder;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ImageView imgStudy;

  /**
   * Five FrameLayouts, one for each group, that pair with the img and tv fields of the same
   * suffix.
   */
  @NonNull
  public final FrameLayout layoutDiscovery;

  @NonNull
  public final FrameLayout layoutHome;

  @NonNull
  public final FrameLayout layoutLadder;

  @NonNull
  public final FrameLayout layoutMine;

  @NonNull
  public final FrameLayout layoutStudy;

  /**
   * Kept with its concrete type so callers can use MultiApplyWindowFrameLayout's own methods
   * without casting.
   */
  @NonNull
  public final MultiApplyWindowFrameLayout multiApplyFrame;

  @NonNull
  public final TextView tvDiscovery;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLadder;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final ConstraintLayout vBottomTabBar;

  /**
   * Arguments must come in exactly this order, which bind follows; none are checked for null at
   * runtime.
   */
  public HomepageActivityBinding(@NonNull MultiApplyWindowConstraintLayout root,
      @NonNull View bottomBarBackground, @NonNull ImageView imgDiscovery,
      @NonNull ImageView imgHome, @NonNull ImageView imgLadder, @NonNull ImageView imgMine,
      @NonNull ImageView imgStudy, @NonNull FrameLayout layoutDiscovery,
      @NonNull FrameLayout layoutHome, @NonNull FrameLayout layoutLadder,
      @NonNull FrameLayout layoutMine, @NonNull FrameLayout layoutStudy,
      @NonNull MultiApplyWindowFrameLayout multiApplyFrame, @NonNull TextView tvDiscovery,
      @NonNull TextView tvHome, @NonNull TextView tvLadder, @NonNull TextView tvMine,
      @NonNull TextView tvStudy, @NonNull ConstraintLayout vBottomTabBar) {
    this.root = root;
    this.bottomBarBackground = bottomBarBackground;
    this.imgDiscovery = imgDiscovery;
    this.imgHome = imgHome;
    this.imgLadder = imgLadder;
    this.imgMine = imgMine;
    this.imgStudy = imgStudy;
    this.layoutDiscovery = layoutDiscovery;
    this.layoutHome = layoutHome;
    this.layoutLadder = layoutLadder;
    this.layoutMine = layoutMine;
    this.layoutStudy = layoutStudy;
    this.multiApplyFrame = multiApplyFrame;
    this.tvDiscovery = tvDiscovery;
    this.tvHome = tvHome;
    this.tvLadder = tvLadder;
    this.tvMine = tvMine;
    this.tvStudy = tvStudy;
    this.vBottomTabBar = vBottomTabBar;
  }

  /**
   * The narrower return type lets callers use the root's MultiApplyWindowConstraintLayout methods
   * directly, while it still satisfies ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomepageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the view joins parent only through the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageActivityBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // With eighteen lookups in sequence, only the first missing one is reported; if img_home and
    // tv_mine are both absent, the error names img_home alone and tv_mine is never searched.
    missingId: {
      id = R.id.bottom_bar_background;
      View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBackground == null) {
        break missingId;
      }

      id = R.id.img_discovery;
      ImageView imgDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscovery == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.img_ladder;
      ImageView imgLadder = ViewBindings.findChildViewById(rootView, id);
      if (imgLadder == null) {
        break missingId;
      }

      id = R.id.img_mine;
      ImageView imgMine = ViewBindings.findChildViewById(rootView, id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.img_study;
      ImageView imgStudy = ViewBindings.findChildViewById(rootView, id);
      if (imgStudy == null) {
        break missingId;
      }

      id = R.id.layout_discovery;
      FrameLayout layoutDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscovery == null) {
        break missingId;
      }

      id = R.id.layout_home;
      FrameLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_ladder;
      FrameLayout layoutLadder = ViewBindings.findChildViewById(rootView, id);
      if (layoutLadder == null) {
        break missingId;
      }

      id = R.id.layout_mine;
      FrameLayout layoutMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMine == null) {
        break missingId;
      }

      id = R.id.layout_study;
      FrameLayout layoutStudy = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudy == null) {
        break missingId;
      }

      // This resource id is camel case, unlike the snake case ids around it, so an error for it
      // shows multiApplyFrame as the entry name.
      id = R.id.multiApplyFrame;
      MultiApplyWindowFrameLayout multiApplyFrame = ViewBindings.findChildViewById(rootView, id);
      if (multiApplyFrame == null) {
        break missingId;
      }

      id = R.id.tv_discovery;
      TextView tvDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscovery == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_ladder;
      TextView tvLadder = ViewBindings.findChildViewById(rootView, id);
      if (tvLadder == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.v_bottom_tab_bar;
      ConstraintLayout vBottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTabBar == null) {
        break missingId;
      }

      // The root must actually be a MultiApplyWindowConstraintLayout; a plain ConstraintLayout
      // root would pass every lookup and then throw ClassCastException here.
      return new HomepageActivityBinding((MultiApplyWindowConstraintLayout) rootView,
          bottomBarBackground, imgDiscovery, imgHome, imgLadder, imgMine, imgStudy,
          layoutDiscovery, layoutHome, layoutLadder, layoutMine, layoutStudy, multiApplyFrame,
          tvDiscovery, tvHome, tvLadder, tvMine, tvStudy, vBottomTabBar);
    }
    // Runs only after a break, so id is always one of the eighteen ids assigned above, never an
    // unset value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
