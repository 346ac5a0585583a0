/*
 * Binds activity_painter_billboard, a screen whose CoordinatorLayout root contains an app bar with
 * a collapsing toolbar, a head image area, a main layout, a refresh layout, a RecyclerView, a
 * Toolbar, a TopbarLayout and two TextViews. inflate builds the tree and passes its root to bind.
 * bind resolves eleven child ids one after another and builds the binding from them, throwing on
 * the first id that is absent. The coordinator field is not looked up: it is the root view itself,
 * so rootView and coordinator refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

public final class PainterBillboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not a separate child: bind fills it by casting rootView, so it is always the same root held in
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ConstraintLayout headImageLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView billboardList;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final TextView boardDesc;

  public PainterBillboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView headIcon,
      @NonNull ConstraintLayout headImageLayout, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView billboardList, @NonNull SimpleRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TopbarLayout topbar, @NonNull TextView bigTitle,
      @NonNull TextView boardDesc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.headIcon = headIcon;
    this.headImageLayout = headImageLayout;
    this.mainLayout = mainLayout;
    this.billboardList = billboardList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.bigTitle = bigTitle;
    this.boardDesc = boardDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PainterBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PainterBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_painter_billboard, parent, false);
    // Attaching is done manually after inflating with attachToRoot false, so inflate never returns
    // the parent and bind gets the layout's own root. parent must be non-null when this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PainterBillboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_board;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast happens between the second and third lookups. A root that is not a
      // CoordinatorLayout throws ClassCastException before the remaining ids are checked, while a
      // missing appBarLayout or collapsingToolbar_board is still reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      // The view under this id must be the SimpleRefreshLayout from the baseui package; a view of
      // another type fails the assignment with a ClassCastException rather than the missing-id
      // message.
      id = R.id.srl_painterBillboard;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.tv_boardDesc;
      TextView boardDesc = ViewBindings.findChildViewById(rootView, id);
      if (boardDesc == null) {
        break missingId;
      }

      // rootView is cast again here for the first constructor argument, yielding the same object
      // as coordinator. The arguments follow field order.
      return new PainterBillboardBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, coordinator, headIcon, headImageLayout, mainLayout, billboardList,
          refreshLayout, toolbar, topbar, bigTitle, boardDesc);
    }
    // Example: if tv_bigTitle and tv_boardDesc are both absent, lookups stop at tv_bigTitle, id
    // keeps that value and the message names it; tv_boardDesc is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
