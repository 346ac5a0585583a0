/*
 * Wraps the activity_bigmap layout so callers reach its 21 child views through typed final fields
 * instead of repeated lookups. Callers either call inflate, which always ends in bind, or hand an
 * existing root straight to bind. bind resolves every id in a fixed order, stops at the first one
 * that is absent, and builds the object only after every lookup has succeeded. The instance only
 * holds view references; it reads and changes none of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.mapbox.scale.MapBoxScaleView;
import com.brimemex.dls.marble.moudle.bigMap2.ButtonGroup;
import com.brimemex.dls.marble.moudle.bigMap2.TimeRulerView2;
import com.brimemex.dls.marble.moudle.bigMap2.YearSelectorView;
import com.brimemex.dls.marble.moudle.timemap.map.helper.globalMap.GlobalMapView;

/**
 * When built by bind, every field points to a view under rootView, and no field is reassigned
 * after the constructor runs.
 */
public final class BigMapBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind casts the inflated root to
   * ConstraintLayout, so the layout must keep that root type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroup buttonGroupRecommend;

  @NonNull
  public final FrameLayout containerScaleviewReferenceTip;

  /**
   * Group is a ConstraintLayout helper that refers to other views by id; bind looks it up like any
   * other child, so it is required too.
   */
  @NonNull
  public final Group groupMapCover;

  @NonNull
  public final Group groupSearch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFunc;

  @NonNull
  public final ImageView imgTmp;

  @NonNull
  public final MapBoxScaleView mapBoxScale;

  @NonNull
  public final View mapCover;

  @NonNull
  public final View mapLock;

  @NonNull
  public final GlobalMapView mapviewBigmap;

  @NonNull
  public final View searchLayout;

  @NonNull
  public final SimpleSlidingPanel sspBigmap;

  @NonNull
  public final TimeRulerView2 timeRulerView;

  /**
   * Here R.id.topbar is bound as a plain ConstraintLayout, while StarCoinAddAddressBinding binds
   * the same id as TopbarLayout; each field type follows its own layout only.
   */
  @NonNull
  public final ConstraintLayout topbar;

  /**
   * A ComposeView inside this View-based layout; bind only finds it and sets no content on it.
   */
  @NonNull
  public final ComposeView trialBar;

  @NonNull
  public final TextView tvNoMapTip;

  @NonNull
  public final TextView tvReferenceTip;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final TextView txtMapLock;

  @NonNull
  public final YearSelectorView yearSelectorView;

  public BigMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroup buttonGroupRecommend,
      @NonNull FrameLayout containerScaleviewReferenceTip, @NonNull Group groupMapCover,
      @NonNull Group groupSearch, @NonNull ImageView imgClose, @NonNull ImageView imgFunc,
      @NonNull ImageView imgTmp, @NonNull MapBoxScaleView mapBoxScale, @NonNull View mapCover,
      @NonNull View mapLock, @NonNull GlobalMapView mapviewBigmap, @NonNull View searchLayout,
      @NonNull SimpleSlidingPanel sspBigmap, @NonNull TimeRulerView2 timeRulerView,
      @NonNull ConstraintLayout topbar, @NonNull ComposeView trialBar,
      @NonNull TextView tvNoMapTip, @NonNull TextView tvReferenceTip,
      @NonNull TextView tvSearchHint, @NonNull TextView txtMapLock,
      @NonNull YearSelectorView yearSelectorView) {
    this.rootView = rootView;
    this.buttonGroupRecommend = buttonGroupRecommend;
    this.containerScaleviewReferenceTip = containerScaleviewReferenceTip;
    this.groupMapCover = groupMapCover;
    this.groupSearch = groupSearch;
    this.imgClose = imgClose;
    this.imgFunc = imgFunc;
    this.imgTmp = imgTmp;
    this.mapBoxScale = mapBoxScale;
    this.mapCover = mapCover;
    this.mapLock = mapLock;
    this.mapviewBigmap = mapviewBigmap;
    this.searchLayout = searchLayout;
    this.sspBigmap = sspBigmap;
    this.timeRulerView = timeRulerView;
    this.topbar = topbar;
    this.trialBar = trialBar;
    this.tvNoMapTip = tvNoMapTip;
    this.tvReferenceTip = tvReferenceTip;
    this.tvSearchHint = tvSearchHint;
    this.txtMapLock = txtMapLock;
    this.yearSelectorView = yearSelectorView;
  }

  /**
   * Satisfies ViewBinding by returning the root of the bound tree, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static BigMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static BigMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root and not
    // parent; parent is still passed so that it can generate layout params for the root.
    View root = inflater.inflate(R.layout.activity_bigmap, parent, false);
    // Attaching only after inflation keeps root as the value handed to bind, whether or not it is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before it searches, so on any break the variable holds the id that was
    // not found; the label gives every miss one shared error path.
    missingId: {
      id = R.id.buttonGroup_recommend;
      // findChildViewById is generic; if the view found under this id is not a ButtonGroup, the
      // implicit cast on assignment throws ClassCastException rather than breaking to missingId.
      ButtonGroup buttonGroupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupRecommend == null) {
        break missingId;
      }

      id = R.id.container_scaleview_referenceTip;
      FrameLayout containerScaleviewReferenceTip = ViewBindings.findChildViewById(rootView, id);
      if (containerScaleviewReferenceTip == null) {
        break missingId;
      }

      id = R.id.group_map_cover;
      Group groupMapCover = ViewBindings.findChildViewById(rootView, id);
      if (groupMapCover == null) {
        break missingId;
      }

      id = R.id.group_search;
      Group groupSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupSearch == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_func;
      ImageView imgFunc = ViewBindings.findChildViewById(rootView, id);
      if (imgFunc == null) {
        break missingId;
      }

      id = R.id.img_tmp;
      ImageView imgTmp = ViewBindings.findChildViewById(rootView, id);
      if (imgTmp == null) {
        break missingId;
      }

      id = R.id.mapBoxScale;
      MapBoxScaleView mapBoxScale = ViewBindings.findChildViewById(rootView, id);
      if (mapBoxScale == null) {
        break missingId;
      }

      id = R.id.mapCover;
      View mapCover = ViewBindings.findChildViewById(rootView, id);
      if (mapCover == null) {
        break missingId;
      }

      id = R.id.mapLock;
      View mapLock = ViewBindings.findChildViewById(rootView, id);
      if (mapLock == null) {
        break missingId;
      }

      id = R.id.mapview_bigmap;
      GlobalMapView mapviewBigmap = ViewBindings.findChildViewById(rootView, id);
      if (mapviewBigmap == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ssp_bigmap;
      SimpleSlidingPanel sspBigmap = ViewBindings.findChildViewById(rootView, id);
      if (sspBigmap == null) {
        break missingId;
      }

      id = R.id.timeRulerView;
      TimeRulerView2 timeRulerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRulerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.trialBar;
      ComposeView trialBar = ViewBindings.findChildViewById(rootView, id);
      if (trialBar == null) {
        break missingId;
      }

      id = R.id.tv_noMapTip;
      TextView tvNoMapTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMapTip == null) {
        break missingId;
      }

      id = R.id.tv_referenceTip;
      TextView tvReferenceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTip == null) {
        break missingId;
      }

      id = R.id.tv_searchHint;
      TextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      id = R.id.txt_mapLock;
      TextView txtMapLock = ViewBindings.findChildViewById(rootView, id);
      if (txtMapLock == null) {
        break missingId;
      }

      id = R.id.yearSelectorView;
      YearSelectorView yearSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (yearSelectorView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BigMapBinding((ConstraintLayout) rootView, buttonGroupRecommend,
          containerScaleviewReferenceTip, groupMapCover, groupSearch, imgClose, imgFunc, imgTmp,
          mapBoxScale, mapCover, mapLock, mapviewBigmap, searchLayout, sspBigmap, timeRulerView,
          topbar, trialBar, tvNoMapTip, tvReferenceTip, tvSearchHint, txtMapLock, yearSelectorView);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing mapLock view
    // yields a name ending in id/mapLock; it throws Resources.NotFoundException if the id is not a
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No half-built binding can escape, because the constructor runs only after every lookup has
    // passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
