/*
 * Holds typed references to the root and 22 child views of the layout
 * R.layout.activity_knowledge_tree_homepage: a drawer, a content frame, a back icon, sort icons,
 * rows, two lists, a refresh layout and screen and sort labels. inflate creates that layout,
 * optionally adds it to a parent, and hands it to bind. bind fetches the children one by one in
 * the same order the constructor takes them. It bails out at the first missing one with an
 * exception naming its ID, so no instance exists with any null field. The constructor is public
 * too, and it performs no checks of its own.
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
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

/**
 * Each view in the layout appears here as one final field and is never reassigned, so a caller
 * that keeps the binding keeps the same view objects for as long as the layout lives.
 */
public final class RentaFenHomepageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Must be a VerticalDrawerLayout in the layout for the assignment in bind to succeed.
   */
  @NonNull
  public final VerticalDrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * The four sort icons pair by suffix with the four sort labels below (AToZ, LatestRelease,
   * NearToFar, Recommend); bind looks up all four icons before any label.
   */
  @NonNull
  public final ImageView imgSortAToZ;

  @NonNull
  public final ImageView imgSortLatestRelease;

  @NonNull
  public final ImageView imgSortNearToFar;

  @NonNull
  public final ImageView imgSortRecommend;

  @NonNull
  public final LinearLayout llScreenAndSort;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvIndex;

  /**
   * rvIndex and rvMain are separate RecyclerViews resolved from different IDs; this binding
   * configures neither.
   */
  @NonNull
  public final RecyclerView rvMain;

  /**
   * Declared as SimpleRefreshLayout, so srl_rentaFenHomePage must be that type or a subclass in
   * the layout.
   */
  @NonNull
  public final SimpleRefreshLayout srlRefresh;

  /**
   * txtScreen1 to txtScreen3 and txtScreenAll come from IDs ending in screen_1, screen_2, screen_3
   * and screen_all, looked up in that order.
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
  public final TextView txtSortLatestRelease;

  @NonNull
  public final TextView txtSortNearToFar;

  @NonNull
  public final TextView txtSortRecommend;

  /**
   * The 23 parameters are positional and many share a type; swapping two TextView arguments still
   * compiles but puts the wrong view in a field. Keep this order matched to the call at the end of
   * bind.
   */
  public RentaFenHomepageBinding(@NonNull ConstraintLayout root,
      @NonNull VerticalDrawerLayout drawerLayout, @NonNull FrameLayout flContent,
      @NonNull ImageView imgBack, @NonNull ImageView imgSortAToZ,
      @NonNull ImageView imgSortLatestRelease, @NonNull ImageView imgSortNearToFar,
      @NonNull ImageView imgSortRecommend, @NonNull LinearLayout llScreenAndSort,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTopBar, @NonNull RecyclerView rvIndex,
      @NonNull RecyclerView rvMain, @NonNull SimpleRefreshLayout srlRefresh,
      @NonNull TextView txtScreen1, @NonNull TextView txtScreen2, @NonNull TextView txtScreen3,
      @NonNull TextView txtScreenAll, @NonNull TextView txtSort, @NonNull TextView txtSortAToZ,
      @NonNull TextView txtSortLatestRelease, @NonNull TextView txtSortNearToFar,
      @NonNull TextView txtSortRecommend) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.flContent = flContent;
    this.imgBack = imgBack;
    this.imgSortAToZ = imgSortAToZ;
    this.imgSortLatestRelease = imgSortLatestRelease;
    this.imgSortNearToFar = imgSortNearToFar;
    this.imgSortRecommend = imgSortRecommend;
    this.llScreenAndSort = llScreenAndSort;
    this.llSearch = llSearch;
    this.llTopBar = llTopBar;
    this.rvIndex = rvIndex;
    this.rvMain = rvMain;
    this.srlRefresh = srlRefresh;
    this.txtScreen1 = txtScreen1;
    this.txtScreen2 = txtScreen2;
    this.txtScreen3 = txtScreen3;
    this.txtScreenAll = txtScreenAll;
    this.txtSort = txtSort;
    this.txtSortAToZ = txtSortAToZ;
    this.txtSortLatestRelease = txtSortLatestRelease;
    this.txtSortNearToFar = txtSortNearToFar;
    this.txtSortRecommend = txtSortRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RentaFenHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentaFenHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, while parent, if given,
    // still supplies layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_knowledge_tree_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentaFenHomepageBinding bind(@NonNull View rootView) {
    // Assigned just before each of the 22 lookups, so after a break it holds the ID that was not
    // found.
    int id;
    missingId: {
      // The order here decides which missing view gets reported. For example, if
      // ll_rentaFenHomePage_search were absent, the seven lookups before it would succeed and the
      // ninth would break with that ID.
      id = R.id.drawerLayout_rentaFenHomePage;
      VerticalDrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fl_rentaFenHomePage_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Icons are looked up here as ImageView; the matching sort text views follow much later,
      // after the lists and refresh layout.
      id = R.id.img_rentaFenHomePage_sort_aToZ;
      ImageView imgSortAToZ = ViewBindings.findChildViewById(rootView, id);
      if (imgSortAToZ == null) {
        break missingId;
      }

      id = R.id.img_rentaFenHomePage_sort_latestRelease;
      ImageView imgSortLatestRelease = ViewBindings.findChildViewById(rootView, id);
      if (imgSortLatestRelease == null) {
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

      id = R.id.ll_rentaFenHomePage_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_rentaFenHomePage_topBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      // An ID starting with recyclerview_ is bound to a field named rv; the fields use shorter
      // names than the layout IDs.
      id = R.id.recyclerview_rentaFenHomePage_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.recyclerview_rentaFenHomePage_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.srl_rentaFenHomePage;
      SimpleRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Each of the nine TextView lookups is checked on its own, so one missing label stops the
      // whole bind even when all the others exist.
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

      id = R.id.txt_rentaFenHomePage_sort_latestRelease;
      TextView txtSortLatestRelease = ViewBindings.findChildViewById(rootView, id);
      if (txtSortLatestRelease == null) {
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

      // Arguments follow the constructor's parameter order exactly. The cast requires the layout's
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new RentaFenHomepageBinding((ConstraintLayout) rootView, drawerLayout, flContent,
          imgBack, imgSortAToZ, imgSortLatestRelease, imgSortNearToFar, imgSortRecommend,
          llScreenAndSort, llSearch, llTopBar, rvIndex, rvMain, srlRefresh, txtScreen1, txtScreen2,
          txtScreen3, txtScreenAll, txtSort, txtSortAToZ, txtSortLatestRelease, txtSortNearToFar,
          txtSortRecommend);
    }
    // Runs only after a break; the numeric ID is resolved to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
