/*
 * Exposes the views of the music_history_fragment layout, a ConstraintLayout root, as typed
 * fields: an AppBarLayout, a VerticalDrawerLayout, a FrameLayout, two RecyclerViews, and image,
 * LinearLayout and text views, several paired by ids ending in farToNear and nearToFar. inflate
 * builds the view tree and passes it to bind. bind looks up fifteen ids in a fixed order and
 * returns a binding when every one is found; otherwise it throws with the first missing id's
 * resource name. The fields are final and set only by the constructor, so a binding always refers
 * to the tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.VerticalDrawerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZalreVioFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to this type, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final VerticalDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flIndexHolder;

  /**
   * The farToNear and nearToFar ids each appear on an ImageView, a LinearLayout and a TextView;
   * all six are separate required lookups, so removing any one of them from the layout makes bind
   * throw.
   */
  @NonNull
  public final ImageView imSortFarToNear;

  @NonNull
  public final ImageView imSortNearToFar;

  @NonNull
  public final LinearLayout linSortFarToNear;

  @NonNull
  public final LinearLayout linSortNearToFar;

  /**
   * Looked up by the id ll_rentaFenHomePage_screenAndSort and required like every other view here.
   */
  @NonNull
  public final LinearLayout llRentaFenHomePageScreenAndSort;

  /**
   * rvAxisList and rvMainList have the same type and differ only by id, so swapping rv_axis_list
   * and rv_main_list in the layout would swap the fields without any error.
   */
  @NonNull
  public final RecyclerView rvAxisList;

  @NonNull
  public final RecyclerView rvMainList;

  @NonNull
  public final TextView tvListDisplay;

  @NonNull
  public final TextView tvListSort;

  @NonNull
  public final TextView tvSortFarToNear;

  @NonNull
  public final TextView tvSortNearToFar;

  @NonNull
  public final TextView tvTotalArticleSum;

  /**
   * Takes the views in field order; bind passes them by position, and many share a type (five
   * TextViews, three LinearLayouts, two ImageViews, two RecyclerViews), so a misordered argument
   * would still compile.
   */
  public ZalreVioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull VerticalDrawerLayout drawerLayout,
      @NonNull FrameLayout flIndexHolder, @NonNull ImageView imSortFarToNear,
      @NonNull ImageView imSortNearToFar, @NonNull LinearLayout linSortFarToNear,
      @NonNull LinearLayout linSortNearToFar, @NonNull LinearLayout llRentaFenHomePageScreenAndSort,
      @NonNull RecyclerView rvAxisList, @NonNull RecyclerView rvMainList,
      @NonNull TextView tvListDisplay, @NonNull TextView tvListSort,
      @NonNull TextView tvSortFarToNear, @NonNull TextView tvSortNearToFar,
      @NonNull TextView tvTotalArticleSum) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.drawerLayout = drawerLayout;
    this.flIndexHolder = flIndexHolder;
    this.imSortFarToNear = imSortFarToNear;
    this.imSortNearToFar = imSortNearToFar;
    this.linSortFarToNear = linSortFarToNear;
    this.linSortNearToFar = linSortNearToFar;
    this.llRentaFenHomePageScreenAndSort = llRentaFenHomePageScreenAndSort;
    this.rvAxisList = rvAxisList;
    this.rvMainList = rvMainList;
    this.tvListDisplay = tvListDisplay;
    this.tvListSort = tvListSort;
    this.tvSortFarToNear = tvSortFarToNear;
    this.tvSortNearToFar = tvSortNearToFar;
    this.tvTotalArticleSum = tvTotalArticleSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static ZalreVioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalreVioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attachToRoot false keeps the returned view as
    // the fragment root, and the manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.music_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_total_article_sum is checked last, so it is reported only when all fourteen earlier lookups
   * succeeded; the first missing id in this order is the one named.
   */
  @NonNull
  public static ZalreVioFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, R.id.appbarLayout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      // The declared type sets the cast, so a view of another class under drawerLayout throws
      // ClassCastException here instead of giving null.
      VerticalDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_indexHolder;
      FrameLayout flIndexHolder = ViewBindings.findChildViewById(rootView, R.id.fl_indexHolder);
      if (flIndexHolder == null) {
        break missingId;
      }

      id = R.id.im_sort_farToNear;
      ImageView imSortFarToNear = ViewBindings.findChildViewById(rootView, R.id.im_sort_farToNear);
      if (imSortFarToNear == null) {
        break missingId;
      }

      id = R.id.im_sort_nearToFar;
      ImageView imSortNearToFar = ViewBindings.findChildViewById(rootView, R.id.im_sort_nearToFar);
      if (imSortNearToFar == null) {
        break missingId;
      }

      id = R.id.lin_sort_farToNear;
      LinearLayout linSortFarToNear = ViewBindings.findChildViewById(rootView, R.id.lin_sort_farToNear);
      if (linSortFarToNear == null) {
        break missingId;
      }

      id = R.id.lin_sort_nearToFar;
      LinearLayout linSortNearToFar = ViewBindings.findChildViewById(rootView, R.id.lin_sort_nearToFar);
      if (linSortNearToFar == null) {
        break missingId;
      }

      id = R.id.ll_rentaFenHomePage_screenAndSort;
      LinearLayout llRentaFenHomePageScreenAndSort = ViewBindings.findChildViewById(rootView, R.id.ll_rentaFenHomePage_screenAndSort);
      if (llRentaFenHomePageScreenAndSort == null) {
        break missingId;
      }

      id = R.id.rv_axis_list;
      RecyclerView rvAxisList = ViewBindings.findChildViewById(rootView, R.id.rv_axis_list);
      if (rvAxisList == null) {
        break missingId;
      }

      id = R.id.rv_main_list;
      RecyclerView rvMainList = ViewBindings.findChildViewById(rootView, R.id.rv_main_list);
      if (rvMainList == null) {
        break missingId;
      }

      id = R.id.tv_list_display;
      TextView tvListDisplay = ViewBindings.findChildViewById(rootView, R.id.tv_list_display);
      if (tvListDisplay == null) {
        break missingId;
      }

      id = R.id.tv_list_sort;
      TextView tvListSort = ViewBindings.findChildViewById(rootView, R.id.tv_list_sort);
      if (tvListSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_farToNear;
      TextView tvSortFarToNear = ViewBindings.findChildViewById(rootView, R.id.tv_sort_farToNear);
      if (tvSortFarToNear == null) {
        break missingId;
      }

      id = R.id.tv_sort_nearToFar;
      TextView tvSortNearToFar = ViewBindings.findChildViewById(rootView, R.id.tv_sort_nearToFar);
      if (tvSortNearToFar == null) {
        break missingId;
      }

      id = R.id.tv_total_article_sum;
      TextView tvTotalArticleSum = ViewBindings.findChildViewById(rootView, R.id.tv_total_article_sum);
      if (tvTotalArticleSum == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new ZalreVioFragmentBinding((ConstraintLayout) rootView, appbarLayout, drawerLayout,
          flIndexHolder, imSortFarToNear, imSortNearToFar, linSortFarToNear, linSortNearToFar,
          llRentaFenHomePageScreenAndSort, rvAxisList, rvMainList, tvListDisplay, tvListSort,
          tvSortFarToNear, tvSortNearToFar, tvTotalArticleSum);
    }
    // id still holds the lookup that returned null, so its full resource name, in the
    // package:type/entry form, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
