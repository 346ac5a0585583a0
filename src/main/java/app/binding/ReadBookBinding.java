/*
 * Binds the reading screen's layout, whose root is a DrawerLayout, to eighteen typed view fields
 * besides the root; one of them, readDrawer, is the root again. inflate inflates the layout
 * detached, optionally adds it to the given parent, and calls bind. bind casts the root first,
 * then looks up seventeen children in a fixed order. At the first child not found, it throws with
 * that id's resource name instead of returning, so a finished instance holds every view non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ReadBookBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBookmarker;

  @NonNull
  public final ImageView imgCatalogue;

  @NonNull
  public final FrameLayout imgChange;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds the same DrawerLayout as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final DrawerLayout readDrawer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewBookmark;

  @NonNull
  public final RecyclerView recyclerViewMenu;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvShowType;

  @NonNull
  public final TextView tvTitlePage;

  @NonNull
  public final View vMarker;

  @NonNull
  public final View vMenu;

  /**
   * The parameter order differs from the field order: readDrawer comes second, right after
   * rootView. The call in bind follows this order, so any reordering here must be matched there.
   */
  public ReadBookBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout readDrawer,
      @NonNull ImageView imgBack, @NonNull ImageView imgBookmarker, @NonNull ImageView imgCatalogue,
      @NonNull FrameLayout imgChange, @NonNull ImageView imgRight, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewBookmark, @NonNull RecyclerView recyclerViewMenu,
      @NonNull TextView title, @NonNull ConstraintLayout topBar, @NonNull TextView tvMarker,
      @NonNull TextView tvMenu, @NonNull TextView tvShowType, @NonNull TextView tvTitlePage,
      @NonNull View vMarker, @NonNull View vMenu) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgBookmarker = imgBookmarker;
    this.imgCatalogue = imgCatalogue;
    this.imgChange = imgChange;
    this.imgRight = imgRight;
    this.llBottom = llBottom;
    this.readDrawer = readDrawer;
    this.recyclerView = recyclerView;
    this.recyclerViewBookmark = recyclerViewBookmark;
    this.recyclerViewMenu = recyclerViewMenu;
    this.title = title;
    this.topBar = topBar;
    this.tvMarker = tvMarker;
    this.tvMenu = tvMenu;
    this.tvShowType = tvShowType;
    this.tvTitlePage = tvTitlePage;
    this.vMarker = vMarker;
    this.vMenu = vMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The caller must therefore add
   * getRoot() to a view hierarchy or set it as content itself.
   */
  @NonNull
  public static ReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToParent false, so the inflater returns this layout's root rather
    // than the parent. Attaching is then done explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBookBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one falls through to the exception below.
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // root's descendants. A root that is not a DrawerLayout throws ClassCastException here,
      // before any id is checked.
      DrawerLayout readDrawer = (DrawerLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bookmarker;
      ImageView imgBookmarker = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmarker == null) {
        break missingId;
      }

      id = R.id.img_catalogue;
      ImageView imgCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogue == null) {
        break missingId;
      }

      id = R.id.img_change;
      // findChildViewById casts to the declared type without a check. A view of another class at
      // img_change therefore throws ClassCastException at this assignment instead of reaching the
      // missing-id path.
      FrameLayout imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      // This id and the title id are read from R classes outside com.brimemex.dls.marble. The lookup
      // succeeds only if the layout assigns exactly those ids.
      id = com.folioreader.R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Each search walks the root's children in order and returns the first match, so if an id
      // occurs twice, the view from the earlier subtree is bound.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_bookmark;
      RecyclerView recyclerViewBookmark = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBookmark == null) {
        break missingId;
      }

      id = R.id.recycler_view_menu;
      RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMenu == null) {
        break missingId;
      }

      id = com.lihang.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_marker;
      TextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_showType;
      TextView tvShowType = ViewBindings.findChildViewById(rootView, id);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = R.id.v_marker;
      View vMarker = ViewBindings.findChildViewById(rootView, id);
      if (vMarker == null) {
        break missingId;
      }

      id = R.id.v_menu;
      View vMenu = ViewBindings.findChildViewById(rootView, id);
      if (vMenu == null) {
        break missingId;
      }

      // This cast repeats the one at the top of the block and cannot fail once the first has
      // passed.
      return new ReadBookBinding((DrawerLayout) rootView, readDrawer, imgBack, imgBookmarker,
          imgCatalogue, imgChange, imgRight, llBottom, recyclerView, recyclerViewBookmark,
          recyclerViewMenu, title, topBar, tvMarker, tvMenu, tvShowType, tvTitlePage, vMarker,
          vMenu);
    }
    // id holds the last id tried, which is the first one absent in lookup order. For example, if
    // tv_marker was found but tv_menu is missing, the message reports tv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
