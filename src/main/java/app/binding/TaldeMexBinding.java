/*
 * Binds R.layout.activity_science_history, a FrameLayout root with sixteen named descendants: an
 * app bar, coordinator, fragment container, cover view, filter option panels, a scroll container,
 * four RecyclerViews, a refresh layout, a top bar and two text views. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and then call bind. bind finds
 * each descendant by id in the order the fields are declared and stops at the first missing one,
 * throwing a NullPointerException that names it. When all are found, it builds an immutable holder
 * whose final fields callers use instead of repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.ui.OffsetFrameLayout;

/**
 * Every field is set once in the constructor; when the instance comes from bind, none is null.
 */
public final class TaldeMexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as plain View, so it exposes only View methods; callers needing a subtype must cast it
   * themselves.
   */
  @NonNull
  public final View layoutCover;

  @NonNull
  public final ConstraintLayout layoutFilterOption;

  @NonNull
  public final OffsetFrameLayout layoutFilterOptionMain;

  @NonNull
  public final NestedScrollView layoutMain;

  @NonNull
  public final FrameLayout layoutTaldeMexRecommend;

  @NonNull
  public final RecyclerView rvTaldeMex;

  @NonNull
  public final RecyclerView rvTaldeMexFilter;

  @NonNull
  public final RecyclerView rvTaldeMexFilterOptions;

  @NonNull
  public final RecyclerView rvTaldeMexRecommend;

  @NonNull
  public final SimpleRefreshLayout srlTaldeMex;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Copies the seventeen references as given, without validation; only bind ensures they come from
   * one layout and are non-null.
   */
  public TaldeMexBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout fragmentContainer,
      @NonNull View layoutCover, @NonNull ConstraintLayout layoutFilterOption,
      @NonNull OffsetFrameLayout layoutFilterOptionMain, @NonNull NestedScrollView layoutMain,
      @NonNull FrameLayout layoutTaldeMexRecommend, @NonNull RecyclerView rvTaldeMex,
      @NonNull RecyclerView rvTaldeMexFilter,
      @NonNull RecyclerView rvTaldeMexFilterOptions,
      @NonNull RecyclerView rvTaldeMexRecommend,
      @NonNull SimpleRefreshLayout srlTaldeMex, @NonNull TopbarLayout topbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.fragmentContainer = fragmentContainer;
    this.layoutCover = layoutCover;
    this.layoutFilterOption = layoutFilterOption;
    this.layoutFilterOptionMain = layoutFilterOptionMain;
    this.layoutMain = layoutMain;
    this.layoutTaldeMexRecommend = layoutTaldeMexRecommend;
    this.rvTaldeMex = rvTaldeMex;
    this.rvTaldeMexFilter = rvTaldeMexFilter;
    this.rvTaldeMexFilterOptions = rvTaldeMexFilterOptions;
    this.rvTaldeMexRecommend = rvTaldeMexRecommend;
    this.srlTaldeMex = srlTaldeMex;
    this.topbar = topbar;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaldeMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaldeMexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures the returned view is this layout's FrameLayout root, not parent, which
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_science_history, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaldeMexBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it holds the id of the first view
    // not found; views after that point are never searched.
    int id;
    // Any null lookup breaks out of this block; the return at its end runs only when all sixteen
    // descendants were found.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but a different class would throw ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appbar_layout);
      if (appBar == null) {
        break missingId;
      }

      // This id is taken from another package's R class; the id variable and the lookup both use
      // the same constant, so any error message matches the view searched for.
      id = com.view.text.R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, com.view.text.R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fl_fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fl_fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      // Declared as View, so any view class carrying this id satisfies the lookup, and no type
      // mismatch can occur here.
      View layoutCover = ViewBindings.findChildViewById(rootView, R.id.layout_cover);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layout_filterOption;
      ConstraintLayout layoutFilterOption = ViewBindings.findChildViewById(rootView, R.id.layout_filterOption);
      if (layoutFilterOption == null) {
        break missingId;
      }

      id = R.id.layout_filterOptionMain;
      OffsetFrameLayout layoutFilterOptionMain = ViewBindings.findChildViewById(rootView, R.id.layout_filterOptionMain);
      if (layoutFilterOptionMain == null) {
        break missingId;
      }

      id = R.id.layout_main;
      NestedScrollView layoutMain = ViewBindings.findChildViewById(rootView, R.id.layout_main);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_taldeMexRecommend;
      FrameLayout layoutTaldeMexRecommend = ViewBindings.findChildViewById(rootView, R.id.layout_taldeMexRecommend);
      if (layoutTaldeMexRecommend == null) {
        break missingId;
      }

      id = R.id.rv_taldeMex;
      RecyclerView rvTaldeMex = ViewBindings.findChildViewById(rootView, R.id.rv_taldeMex);
      if (rvTaldeMex == null) {
        break missingId;
      }

      id = R.id.rv_taldeMexFilter;
      RecyclerView rvTaldeMexFilter = ViewBindings.findChildViewById(rootView, R.id.rv_taldeMexFilter);
      if (rvTaldeMexFilter == null) {
        break missingId;
      }

      id = R.id.rv_taldeMexFilterOptions;
      RecyclerView rvTaldeMexFilterOptions = ViewBindings.findChildViewById(rootView, R.id.rv_taldeMexFilterOptions);
      if (rvTaldeMexFilterOptions == null) {
        break missingId;
      }

      id = R.id.rv_taldeMexRecommend;
      RecyclerView rvTaldeMexRecommend = ViewBindings.findChildViewById(rootView, R.id.rv_taldeMexRecommend);
      if (rvTaldeMexRecommend == null) {
        break missingId;
      }

      id = R.id.srl_taldeMex;
      SimpleRefreshLayout srlTaldeMex = ViewBindings.findChildViewById(rootView, R.id.srl_taldeMex);
      if (srlTaldeMex == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // Another id from a separate package's R class; as with coordinator, the stored id and the
      // lookup use the same constant.
      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; any other root class throws
      // ClassCastException before the instance is built.
      return new TaldeMexBinding((FrameLayout) rootView, appBar, coordinator, fragmentContainer,
          layoutCover, layoutFilterOption, layoutFilterOptionMain, layoutMain,
          layoutTaldeMexRecommend, rvTaldeMex, rvTaldeMexFilter,
          rvTaldeMexFilterOptions, rvTaldeMexRecommend, srlTaldeMex, topbar,
          tvConfirm, tvReset);
    }
    // Converts the failed id to its package:type/entry resource name, so the message shows which
    // of the sixteen views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
