/*
 * Holds typed references to the views of the activity_top100 layout so callers can reach them
 * without repeated id lookups. Both inflate variants build the view tree and pass it to bind. bind
 * looks up nine required children by id in a fixed order and casts the root to CoordinatorLayout.
 * The first id that cannot be found is turned into its resource name and thrown as a
 * NullPointerException, so a layout that drops or renames a view fails at bind time instead of on
 * first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

/**
 * When built by bind, every field refers to a view inside the tree under root, and all fields are
 * final, so a binding never points at a different view later.
 */
public final class ActivityTop100Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final NestedScrollView layoutStatus;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SimpleRefreshLayout srlMain;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * Bound from R.id.tv_describe, so the field name does not match the id name; renaming the id in
   * the layout means changing that lookup in bind too.
   */
  @NonNull
  public final TextView describe;

  public ActivityTop100Binding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appbar,
      @NonNull ImageView ivBackground, @NonNull FrameLayout layoutHead,
      @NonNull NestedScrollView layoutStatus, @NonNull RecyclerView rvMain,
      @NonNull SimpleRefreshLayout srlMain, @NonNull Toolbar toolbar, @NonNull TopbarLayout topbar,
      @NonNull TextView describe) {
    this.root = root;
    this.appbar = appbar;
    this.ivBackground = ivBackground;
    this.layoutHead = layoutHead;
    this.layoutStatus = layoutStatus;
    this.rvMain = rvMain;
    this.srlMain = srlMain;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.describe = describe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTop100Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTop100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachRoot is false lets the inflater build layout params for the root
    // from parent without adding it; attaching is done explicitly below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_top100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTop100Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // On a break, id still holds the lookup that failed, and control falls past this block to the
    // throw; the only normal exit is the return inside it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layout_head;
      FrameLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_status;
      NestedScrollView layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.srl_main;
      SimpleRefreshLayout srlMain = ViewBindings.findChildViewById(rootView, id);
      if (srlMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CoordinatorLayout, and it runs
      // only after all nine children were found.
      return new ActivityTop100Binding((CoordinatorLayout) rootView, appbar, ivBackground,
          layoutHead, layoutStatus, rvMain, srlMain, toolbar, topbar, describe);
    }
    // If the last lookup fails, id is R.id.tv_describe and the message carries that id's qualified
    // resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
