/*
 * Gives typed access to the views of activity_painting_recyclerview, whose root is a DrawerLayout
 * exposed twice, as rootView and as drawerLayout. inflate creates the tree and calls bind. bind
 * casts the root first, then looks up ten required descendants in order and throws a
 * NullPointerException naming the first missing id. A returned binding has every field non-null
 * and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchSnapLayout;

public final class PaintingListBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Holds the same object as rootView, since bind derives it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout appBarPaintingHeader;

  @NonNull
  public final FrameLayout flPaintingDrawer;

  @NonNull
  public final ImageView imgPaintingBack;

  @NonNull
  public final ImageView imgPaintingFilter;

  @NonNull
  public final RelativeLayout layoutTopbarAllPainting;

  @NonNull
  public final RecyclerView recyclerviewShowPaintings;

  @NonNull
  public final SearchSnapLayout searchSnapLayoutPainting;

  @NonNull
  public final SimpleRefreshLayout simpleRefreshLayoutShowPaintings;

  @NonNull
  public final TopbarLayout topbarPaintingListByPeriod;

  @NonNull
  public final TextView txtPaintingCount;

  /**
   * rootView and drawerLayout are separate parameters, so a direct caller could pass different
   * objects; bind always passes the same one for both.
   */
  public PaintingListBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarLayout appBarPaintingHeader, @NonNull FrameLayout flPaintingDrawer,
      @NonNull ImageView imgPaintingBack, @NonNull ImageView imgPaintingFilter,
      @NonNull RelativeLayout layoutTopbarAllPainting,
      @NonNull RecyclerView recyclerviewShowPaintings,
      @NonNull SearchSnapLayout searchSnapLayoutPainting,
      @NonNull SimpleRefreshLayout simpleRefreshLayoutShowPaintings,
      @NonNull TopbarLayout topbarPaintingListByPeriod, @NonNull TextView txtPaintingCount) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.appBarPaintingHeader = appBarPaintingHeader;
    this.flPaintingDrawer = flPaintingDrawer;
    this.imgPaintingBack = imgPaintingBack;
    this.imgPaintingFilter = imgPaintingFilter;
    this.layoutTopbarAllPainting = layoutTopbarAllPainting;
    this.recyclerviewShowPaintings = recyclerviewShowPaintings;
    this.searchSnapLayoutPainting = searchSnapLayoutPainting;
    this.simpleRefreshLayoutShowPaintings = simpleRefreshLayoutShowPaintings;
    this.topbarPaintingListByPeriod = topbarPaintingListByPeriod;
    this.txtPaintingCount = txtPaintingCount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the DrawerLayout root that bind needs for its
    // cast. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_painting_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any missing id can be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each lookup, so a break leaves it on the failing one. For example, if
      // appbar_painting_header, fl_painting_drawer and img_painting_back resolve but
      // img_painting_filter does not, the message names img_painting_filter and the last six ids
      // are skipped.
      id = R.id.appbar_painting_header;
      AppBarLayout appBarPaintingHeader = ViewBindings.findChildViewById(rootView, id);
      if (appBarPaintingHeader == null) {
        break missingId;
      }

      id = R.id.fl_painting_drawer;
      FrameLayout flPaintingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (flPaintingDrawer == null) {
        break missingId;
      }

      id = R.id.img_painting_back;
      ImageView imgPaintingBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPaintingBack == null) {
        break missingId;
      }

      id = R.id.img_painting_filter;
      ImageView imgPaintingFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgPaintingFilter == null) {
        break missingId;
      }

      id = R.id.layout_topbar_allPainting;
      RelativeLayout layoutTopbarAllPainting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopbarAllPainting == null) {
        break missingId;
      }

      id = R.id.recyclerview_showpaintings;
      RecyclerView recyclerviewShowPaintings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewShowPaintings == null) {
        break missingId;
      }

      id = R.id.searchSnapLayout_painting;
      SearchSnapLayout searchSnapLayoutPainting = ViewBindings.findChildViewById(rootView, id);
      if (searchSnapLayoutPainting == null) {
        break missingId;
      }

      // The lookup searches below the root at any depth, so these views may be nested inside other
      // containers of the layout.
      id = R.id.simpleRefreshLayout_showPaintings;
      SimpleRefreshLayout simpleRefreshLayoutShowPaintings = ViewBindings.findChildViewById(rootView, id);
      if (simpleRefreshLayoutShowPaintings == null) {
        break missingId;
      }

      id = R.id.topbar_painting_listByPeriod;
      TopbarLayout topbarPaintingListByPeriod = ViewBindings.findChildViewById(rootView, id);
      if (topbarPaintingListByPeriod == null) {
        break missingId;
      }

      id = R.id.txt_painting_count;
      TextView txtPaintingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPaintingCount == null) {
        break missingId;
      }

      // The root is cast again here although drawerLayout already holds it; both arguments end up
      // as the same reference.
      return new PaintingListBinding((DrawerLayout) rootView, drawerLayout, appBarPaintingHeader,
          flPaintingDrawer, imgPaintingBack, imgPaintingFilter, layoutTopbarAllPainting,
          recyclerviewShowPaintings, searchSnapLayoutPainting, simpleRefreshLayoutShowPaintings,
          topbarPaintingListByPeriod, txtPaintingCount);
    }
    // Reached only through a break; the message is the fixed prefix plus the full resource name of
    // the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
