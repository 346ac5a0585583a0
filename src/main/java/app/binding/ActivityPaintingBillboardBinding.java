/*
 * Holds typed references to the views of the painting billboard screen layout,
 * R.layout.activity_painting_billboard, so callers can reach them without repeated id lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id and hands them all to the constructor. It either returns a binding with every field
 * set or throws, so a caller never holds a partly filled instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

public final class ActivityPaintingBillboardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Set by bind to the root view itself cast to CoordinatorLayout, so this is the same object as
   * rootView, not a nested child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ConstraintLayout headImageLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView billboardList;

  @NonNull
  public final SimpleRefreshLayout billboardRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView bigTitleText;

  @NonNull
  public final TextView boardDescText;

  public ActivityPaintingBillboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView headIcon,
      @NonNull ConstraintLayout headImageLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView billboardList, @NonNull SimpleRefreshLayout billboardRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TopbarLayout topbar, @NonNull TextView bigTitleText,
      @NonNull TextView boardDescText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.headIcon = headIcon;
    this.headImageLayout = headImageLayout;
    this.mainLayout = mainLayout;
    this.billboardList = billboardList;
    this.billboardRefreshLayout = billboardRefreshLayout;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.bigTitleText = bigTitleText;
    this.boardDescText = boardDescText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must attach
    // it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, when given, only supplies layout
    // params and the returned root stays the inflated layout. With attachToParent true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_painting_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingBillboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of this labelled block leaves id
    // holding the first missing view in this order. Reordering the steps changes which id a broken
    // layout reports.
    missingId: {
      id = R.id.appBarLayout;
      // Returns null when no view with this id is found; a view found with a different class fails
      // with ClassCastException at this assignment instead of reaching the missing-id report.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_board;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast only after the first two lookups succeed, so a root that is not a
      // CoordinatorLayout shows up as ClassCastException only when those children exist.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_headIcon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.layout_headImage;
      ConstraintLayout headImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_painterBillboard;
      RecyclerView billboardList = ViewBindings.findChildViewById(rootView, id);
      if (billboardList == null) {
        break missingId;
      }

      id = R.id.srl_painterBillboard;
      SimpleRefreshLayout billboardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (billboardRefreshLayout == null) {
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

      id = R.id.tv_bigTitle;
      TextView bigTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bigTitleText == null) {
        break missingId;
      }

      id = R.id.tv_boardDesc;
      TextView boardDescText = ViewBindings.findChildViewById(rootView, id);
      if (boardDescText == null) {
        break missingId;
      }

      return new ActivityPaintingBillboardBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, headIcon, headImageLayout, mainLayout,
          billboardList, billboardRefreshLayout, toolbar, topbar, bigTitleText, boardDescText);
    }
    // Converts the numeric id into a readable package:id/entry name, such as one ending in
    // id/toolbar, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
