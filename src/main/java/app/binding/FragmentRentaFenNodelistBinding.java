/*
 * Wraps the views of a list screen in one object: an app bar, a vertical drawer, an index list and
 * a content list, plus screen and sort controls. The controls are a row layout, a screen TextView
 * group and four sort options, each with an icon and a label. Both inflate overloads end in bind.
 * bind requires 23 child views, checked one at a time in the same order as the constructor
 * parameters. It throws on the first one it cannot find, and otherwise passes all of them to the
 * constructor. getRoot returns the ConstraintLayout root that callers attach or set as content.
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

public final class FragmentRentaFenNodelistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From appbarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * From drawerLayout_rentaFenList.
   */
  @NonNull
  public final VerticalDrawerLayout drawerLayout;

  /**
   * From fl_indexHolder. It sits beside headFrame and listContentFrame, which come from the
   * rentaFen-prefixed frame ids.
   */
  @NonNull
  public final FrameLayout indexHolder;

  /**
   * From fl_rentaFen_head.
   */
  @NonNull
  public final FrameLayout headFrame;

  /**
   * From fl_rentaFenList_content.
   */
  @NonNull
  public final FrameLayout listContentFrame;

  /**
   * Each sort option has an icon here and a TextView further down. They come from img_ and
   * txt_rentaFenHomePage_sort_ ids with the same suffix.
   */
  @NonNull
  public final ImageView sortAToZIcon;

  @NonNull
  public final ImageView sortFarToNearIcon;

  @NonNull
  public final ImageView sortNearToFarIcon;

  @NonNull
  public final ImageView sortRecommendIcon;

  /**
   * From ll_rentaFenHomePage_screenAndSort. screenLayout comes from ll_rentaFen_screen,
   * which has a different prefix.
   */
  @NonNull
  public final LinearLayout screenAndSortLayout;

  @NonNull
  public final LinearLayout screenLayout;

  /**
   * From recyclerview_rentaFen_index. contentRecycler comes from
   * recyclerview_rentaFenList_content.
   */
  @NonNull
  public final RecyclerView indexRecycler;

  @NonNull
  public final RecyclerView contentRecycler;

  /**
   * From txt_rentaFen_display. The TextViews after it come from txt_rentaFenHomePage_
   * ids.
   */
  @NonNull
  public final TextView displayText;

  /**
   * From txt_rentaFenHomePage_screen_1 to _3 and _screen_all, one field per id.
   */
  @NonNull
  public final TextView screen1Text;

  @NonNull
  public final TextView screen2Text;

  @NonNull
  public final TextView screen3Text;

  @NonNull
  public final TextView screenAllText;

  /**
   * From txt_rentaFenHomePage_sort, the id with no option suffix.
   */
  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView sortAToZText;

  @NonNull
  public final TextView sortFarToNearText;

  @NonNull
  public final TextView sortNearToFarText;

  @NonNull
  public final TextView sortRecommendText;

  /**
   * Stores the views exactly as given, with no checks of its own. bind is the path that ensures
   * every argument was actually found, and its lookups follow this parameter order.
   */
  public FragmentRentaFenNodelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull VerticalDrawerLayout drawerLayout,
      @NonNull FrameLayout indexHolder, @NonNull FrameLayout headFrame,
      @NonNull FrameLayout listContentFrame, @NonNull ImageView sortAToZIcon,
      @NonNull ImageView sortFarToNearIcon, @NonNull ImageView sortNearToFarIcon,
      @NonNull ImageView sortRecommendIcon, @NonNull LinearLayout screenAndSortLayout,
      @NonNull LinearLayout screenLayout, @NonNull RecyclerView indexRecycler,
      @NonNull RecyclerView contentRecycler, @NonNull TextView displayText,
      @NonNull TextView screen1Text, @NonNull TextView screen2Text, @NonNull TextView screen3Text,
      @NonNull TextView screenAllText, @NonNull TextView sortText, @NonNull TextView sortAToZText,
      @NonNull TextView sortFarToNearText, @NonNull TextView sortNearToFarText,
      @NonNull TextView sortRecommendText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.indexHolder = indexHolder;
    this.headFrame = headFrame;
    this.listContentFrame = listContentFrame;
    this.sortAToZIcon = sortAToZIcon;
    this.sortFarToNearIcon = sortFarToNearIcon;
    this.sortNearToFarIcon = sortNearToFarIcon;
    this.sortRecommendIcon = sortRecommendIcon;
    this.screenAndSortLayout = screenAndSortLayout;
    this.screenLayout = screenLayout;
    this.indexRecycler = indexRecycler;
    this.contentRecycler = contentRecycler;
    this.displayText = displayText;
    this.screen1Text = screen1Text;
    this.screen2Text = screen2Text;
    this.screen3Text = screen3Text;
    this.screenAllText = screenAllText;
    this.sortText = sortText;
    this.sortAToZText = sortAToZText;
    this.sortFarToNearText = sortFarToNearText;
    this.sortNearToFarText = sortNearToFarText;
    this.sortRecommendText = sortRecommendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentaFenNodelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentaFenNodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_knowledge_tree_nodelist, so every id looked up in bind
    // must exist in that layout file.
    View root = inflater.inflate(R.layout.fragment_knowledge_tree_nodelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentaFenNodelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before testing for null. When the block is left, id therefore
    // names exactly the view that was missing, and no later id has been checked.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout_rentaFenList;
      VerticalDrawerLayout drawerLayoutRentaFenList = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutRentaFenList == null) {
        break missingId;
      }

      id = R.id.fl_indexHolder;
      FrameLayout flIndexHolder = ViewBindings.findChildViewById(rootView, id);
      if (flIndexHolder == null) {
        break missingId;
      }

      id = R.id.fl_rentaFen_head;
      FrameLayout flRentaFenHead = ViewBindings.findChildViewById(rootView, id);
      if (flRentaFenHead == null) {
        break missingId;
      }

      id = R.id.fl_rentaFenList_content;
      FrameLayout flRentaFenListContent = ViewBindings.findChildViewById(rootView, id);
      if (flRentaFenListContent == null) {
        break missingId;
      }

      // The four sort icons are checked in the order aToZ, farToNear, nearToFar, recommend, and
      // their TextViews are checked later in that same order.
      id = R.id.img_rentaFenHomePage_sort_aToZ;
      ImageView imgRentaFenHomePageSortAToZ = ViewBindings.findChildViewById(rootView, id);
      if (imgRentaFenHomePageSortAToZ == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_sort_farToNear;
      ImageView imgRentaFenHomePageSortFarToNear = ViewBindings.findChildViewById(rootView, id);
      if (imgRentaFenHomePageSortFarToNear == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_sort_nearToFar;
      ImageView imgRentaFenHomePageSortNearToFar = ViewBindings.findChildViewById(rootView, id);
      if (imgRentaFenHomePageSortNearToFar == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_sort_recommend;
      ImageView imgRentaFenHomePageSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgRentaFenHomePageSortRecommend == null) {
        break missingId;
      }

      id = R.id.ll_rentaFenHomePage_screenAndSort;
      LinearLayout llRentaFenHomePageScreenAndSort = ViewBindings.findChildViewById(rootView, id);
      if (llRentaFenHomePageScreenAndSort == null) {
        break missingId;
      }

      // ll_rentaFen_screen is required in addition to ll_rentaFenHomePage_screenAndSort. If either
      // is absent, the recyclers and all TextViews below go unchecked.
      id = R.id.ll_rentaFen_screen;
      LinearLayout llRentaFenScreen = ViewBindings.findChildViewById(rootView, id);
      if (llRentaFenScreen == null) {
        break missingId;
      }

      id = R.id.recyclerview_rentaFen_index;
      RecyclerView recyclerviewRentaFenIndex = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRentaFenIndex == null) {
        break missingId;
      }

      id = R.id.recyclerview_rentaFenList_content;
      RecyclerView recyclerviewRentaFenListContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRentaFenListContent == null) {
        break missingId;
      }

      // From here on, every remaining lookup is a TextView. A view with one of these ids but a
      // different type would fail the assignment rather than return null.
      id = R.id.txt_rentaFen_display;
      TextView txtRentaFenDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenDisplay == null) {
        break missingId;
      }

      // The screen labels are looked up as _1, _2, _3 and then _all, matching the constructor
      // order of screen1Text to screenAllText.
      id = R.id.txt_rentaFenHomePage_screen_1;
      TextView txtRentaFenHomePageScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageScreen1 == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_screen_2;
      TextView txtRentaFenHomePageScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageScreen2 == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_screen_3;
      TextView txtRentaFenHomePageScreen3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageScreen3 == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_screen_all;
      TextView txtRentaFenHomePageScreenAll = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageScreenAll == null) {
        break missingId;
      }

      // The unsuffixed sort id must exist alongside the four suffixed ones. Because it comes
      // first, a layout missing it reports txt_rentaFenHomePage_sort even if the suffixed ones are
      // also gone.
      id = R.id.txt_rentaFenHomePage_sort;
      TextView txtRentaFenHomePageSort = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageSort == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_aToZ;
      TextView txtRentaFenHomePageSortAToZ = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageSortAToZ == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_farToNear;
      TextView txtRentaFenHomePageSortFarToNear = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageSortFarToNear == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_nearToFar;
      TextView txtRentaFenHomePageSortNearToFar = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageSortNearToFar == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_recommend;
      TextView txtRentaFenHomePageSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRentaFenHomePageSortRecommend == null) {
        break missingId;
      }

      // The cast means bind only works when the inflated root is a ConstraintLayout. The 23 found
      // views are passed in lookup order.
      return new FragmentRentaFenNodelistBinding((ConstraintLayout) rootView, appbarLayout,
          drawerLayoutRentaFenList, flIndexHolder, flRentaFenHead,
          flRentaFenListContent, imgRentaFenHomePageSortAToZ,
          imgRentaFenHomePageSortFarToNear, imgRentaFenHomePageSortNearToFar,
          imgRentaFenHomePageSortRecommend, llRentaFenHomePageScreenAndSort,
          llRentaFenScreen, recyclerviewRentaFenIndex,
          recyclerviewRentaFenListContent, txtRentaFenDisplay,
          txtRentaFenHomePageScreen1, txtRentaFenHomePageScreen2,
          txtRentaFenHomePageScreen3, txtRentaFenHomePageScreenAll,
          txtRentaFenHomePageSort, txtRentaFenHomePageSortAToZ,
          txtRentaFenHomePageSortFarToNear, txtRentaFenHomePageSortNearToFar,
          txtRentaFenHomePageSortRecommend);
    }
    // Example: if img_rentaFenHomePage_sort_nearToFar is missing, the app bar, drawer, three
    // frames and two icons are found first. The eighth lookup then breaks out, and the message
    // names that id; recommend and everything after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
