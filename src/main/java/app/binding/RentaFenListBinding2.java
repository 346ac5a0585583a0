/*
 * Binds the views of the layout inflated from fragment_war_nodelist under a ConstraintLayout root.
 * These are a vertical drawer, two frame holders, two RecyclerViews, and a screen-and-sort bar
 * with its screen and sort options and their icons. inflate inflates the layout detached, adds it
 * to the parent by hand when asked, and passes the root to bind. bind finds the twenty-one
 * children in a fixed order, stopping at the first missing one and throwing with its resource
 * name, so every field of a returned object is non-null. Field names drop the rentaFenHomePage or
 * rentaFen parts of the ids, so several fields do not match their ids word for word.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.VerticalDrawerLayout;
import com.brimemex.dls.marble.R;

/**
 * <p>节点列表页面</p>
 */
public final class RentaFenListBinding2 implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; every other field is one of its
   * descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id drawerLayout_rentaFenList; its type comes from a separate base UI package, so a
   * change of class there changes what the cast in bind expects.
   */
  @NonNull
  public final VerticalDrawerLayout drawerLayoutRentaFenList;

  @NonNull
  public final FrameLayout flIndexHolder;

  @NonNull
  public final FrameLayout flRentaFenListContent;

  /**
   * The four img sort fields map to ids that start with img_rentaFenHomePage_sort_ and end in
   * aToZ, farToNear, nearToFar or recommend.
   */
  @NonNull
  public final ImageView imgSortAToZ;

  @NonNull
  public final ImageView imgSortFarToNear;

  @NonNull
  public final ImageView imgSortNearToFar;

  @NonNull
  public final ImageView imgSortRecommend;

  /**
   * Comes from ll_rentaFenHomePage_screenAndSort, while llScreen below comes from
   * ll_rentaFen_screen; the two ids differ in more than their suffix.
   */
  @NonNull
  public final LinearLayout llScreenAndSort;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final RecyclerView recyclerIndex;

  @NonNull
  public final RecyclerView recyclerContent;

  /**
   * Comes from txt_rentaFen_display, unlike the txtScreen and txtSort fields, whose ids use the
   * rentaFenHomePage prefix.
   */
  @NonNull
  public final TextView txtDisplay;

  /**
   * txtScreen1, txtScreen2, txtScreen3 and txtScreenAll come from ids ending in screen_1,
   * screen_2, screen_3 and screen_all.
   */
  @NonNull
  public final TextView txtScreen1;

  @NonNull
  public final TextView txtScreen2;

  @NonNull
  public final TextView txtScreen3;

  @NonNull
  public final TextView txtScreenAll;

  @NonNull
  public final TextView txtSort;

  @NonNull
  public final TextView txtSortAToZ;

  @NonNull
  public final TextView txtSortFarToNear;

  @NonNull
  public final TextView txtSortNearToFar;

  @NonNull
  public final TextView txtSortRecommend;

  /**
   * Assigns the root and all twenty-one views without checks. The parameter order must match the
   * call in bind, where many parameters share a type, so a swap would still compile but bind the
   * wrong views.
   */
  public RentaFenListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull VerticalDrawerLayout drawerLayoutRentaFenList,
      @NonNull FrameLayout flIndexHolder, @NonNull FrameLayout flRentaFenListContent,
      @NonNull ImageView imgSortAToZ, @NonNull ImageView imgSortFarToNear,
      @NonNull ImageView imgSortNearToFar, @NonNull ImageView imgSortRecommend,
      @NonNull LinearLayout llScreenAndSort, @NonNull LinearLayout llScreen,
      @NonNull RecyclerView recyclerIndex, @NonNull RecyclerView recyclerContent,
      @NonNull TextView txtDisplay, @NonNull TextView txtScreen1, @NonNull TextView txtScreen2,
      @NonNull TextView txtScreen3, @NonNull TextView txtScreenAll, @NonNull TextView txtSort,
      @NonNull TextView txtSortAToZ, @NonNull TextView txtSortFarToNear,
      @NonNull TextView txtSortNearToFar, @NonNull TextView txtSortRecommend) {
    this.rootView = rootView;
    this.drawerLayoutRentaFenList = drawerLayoutRentaFenList;
    this.flIndexHolder = flIndexHolder;
    this.flRentaFenListContent = flRentaFenListContent;
    this.imgSortAToZ = imgSortAToZ;
    this.imgSortFarToNear = imgSortFarToNear;
    this.imgSortNearToFar = imgSortNearToFar;
    this.imgSortRecommend = imgSortRecommend;
    this.llScreenAndSort = llScreenAndSort;
    this.llScreen = llScreen;
    this.recyclerIndex = recyclerIndex;
    this.recyclerContent = recyclerContent;
    this.txtDisplay = txtDisplay;
    this.txtScreen1 = txtScreen1;
    this.txtScreen2 = txtScreen2;
    this.txtScreen3 = txtScreen3;
    this.txtScreenAll = txtScreenAll;
    this.txtSort = txtSort;
    this.txtSortAToZ = txtSortAToZ;
    this.txtSortFarToNear = txtSortFarToNear;
    this.txtSortNearToFar = txtSortNearToFar;
    this.txtSortRecommend = txtSortRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentaFenListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the result is this layout's root; when attachToParent is true, it
    // is added to the parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_war_nodelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenListBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it on the missing view's id.
    int id;
    missingId: {
      id = R.id.drawerLayout_rentaFenList;
      // findChildViewById searches the descendants of rootView and casts the match; a view with
      // the right id but a different class fails here with ClassCastException instead of being
      // reported as missing.
      VerticalDrawerLayout drawerLayoutRentaFenList = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutRentaFenList == null) {
        break missingId;
      }

      id = R.id.fl_indexHolder;
      FrameLayout flIndexHolder = ViewBindings.findChildViewById(rootView, id);
      if (flIndexHolder == null) {
        break missingId;
      }

      id = R.id.fl_rentaFenList_content;
      FrameLayout flRentaFenListContent = ViewBindings.findChildViewById(rootView, id);
      if (flRentaFenListContent == null) {
        break missingId;
      }

      // The four image lookups run in the order aToZ, farToNear, nearToFar, recommend, so if
      // several are missing, the aToZ one is reported.
      id = R.id.img_rentaFenHomePage_sort_aToZ;
      ImageView imgSortAToZ = ViewBindings.findChildViewById(rootView, id);
      if (imgSortAToZ == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_sort_farToNear;
      ImageView imgSortFarToNear = ViewBindings.findChildViewById(rootView, id);
      if (imgSortFarToNear == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_sort_nearToFar;
      ImageView imgSortNearToFar = ViewBindings.findChildViewById(rootView, id);
      if (imgSortNearToFar == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_sort_recommend;
      ImageView imgSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgSortRecommend == null) {
        break missingId;
      }

      id = R.id.ll_rentaFenHomePage_screenAndSort;
      LinearLayout llScreenAndSort = ViewBindings.findChildViewById(rootView, id);
      if (llScreenAndSort == null) {
        break missingId;
      }

      id = R.id.ll_rentaFen_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      // The field names shorten the ids: recyclerIndex comes from recyclerview_rentaFen_index
      // and recyclerContent from recyclerview_rentaFenList_content. Search the layout for the
      // id, not the field name.
      id = R.id.recyclerview_rentaFen_index;
      RecyclerView recyclerIndex = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIndex == null) {
        break missingId;
      }

      id = R.id.recyclerview_rentaFenList_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.txt_rentaFen_display;
      TextView txtDisplay = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplay == null) {
        break missingId;
      }

      // The screen and sort text lookups come after both RecyclerViews and the display text, so a
      // missing RecyclerView is reported before any of these.
      id = R.id.txt_rentaFenHomePage_screen_1;
      TextView txtScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen1 == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_screen_2;
      TextView txtScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen2 == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_screen_3;
      TextView txtScreen3 = ViewBindings.findChildViewById(rootView, id);
      if (txtScreen3 == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_screen_all;
      TextView txtScreenAll = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenAll == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort;
      TextView txtSort = ViewBindings.findChildViewById(rootView, id);
      if (txtSort == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_aToZ;
      TextView txtSortAToZ = ViewBindings.findChildViewById(rootView, id);
      if (txtSortAToZ == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_farToNear;
      TextView txtSortFarToNear = ViewBindings.findChildViewById(rootView, id);
      if (txtSortFarToNear == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_nearToFar;
      TextView txtSortNearToFar = ViewBindings.findChildViewById(rootView, id);
      if (txtSortNearToFar == null) {
        break missingId;
      }

      id = R.id.txt_rentaFenHomePage_sort_recommend;
      TextView txtSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtSortRecommend == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the root cast fails if the
      // layout's root is not a ConstraintLayout.
      return new RentaFenListBinding2((ConstraintLayout) rootView,
          drawerLayoutRentaFenList, flIndexHolder, flRentaFenListContent, imgSortAToZ,
          imgSortFarToNear, imgSortNearToFar, imgSortRecommend, llScreenAndSort, llScreen,
          recyclerIndex, recyclerContent, txtDisplay, txtScreen1, txtScreen2, txtScreen3,
          txtScreenAll, txtSort, txtSortAToZ, txtSortFarToNear, txtSortNearToFar,
          txtSortRecommend);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
