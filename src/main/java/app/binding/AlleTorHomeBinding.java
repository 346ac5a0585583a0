/*
 * Wraps the view tree of R.layout.activity_star_exchange_home in an object whose final fields hold
 * the root ConstraintLayout and ten child views, so callers reach each one without repeated id
 * lookups. Both inflate overloads end in bind, and callers that already have the view tree can
 * call bind directly. bind looks up every child by id in a fixed order and builds the instance
 * only when all of them are found. If any lookup fails, bind throws a NullPointerException that
 * names the missing resource. Once built, the object holds no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.ImageBanner;

/**
 * Each field is assigned once in the constructor, and all of them are non-null when the instance
 * comes from bind.
 */
public final class AlleTorHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageBanner banner;

  @NonNull
  public final ConstraintLayout btnStarCoin;

  @NonNull
  public final ImageView ivExchangeHelp;

  @NonNull
  public final ImageView ivMyDress;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Stores the views exactly as given, with no checks; the guarantee that every view was actually
   * found comes only from bind.
   */
  public AlleTorHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageBanner banner,
      @NonNull ConstraintLayout btnStarCoin, @NonNull ImageView ivExchangeHelp,
      @NonNull ImageView ivMyDress, @NonNull ImageView ivStar, @NonNull TopbarLayout topbar,
      @NonNull TextView tvStarNum, @NonNull ViewPager2 vpContent, @NonNull XTabLayout xTabLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnStarCoin = btnStarCoin;
    this.ivExchangeHelp = ivExchangeHelp;
    this.ivMyDress = ivMyDress;
    this.ivStar = ivStar;
    this.topbar = topbar;
    this.tvStarNum = tvStarNum;
    this.vpContent = vpContent;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlleTorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout_* attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlleTorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params and the returned view
    // is the layout's own root rather than parent. When attachToParent is true, parent must be
    // non-null, or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_star_exchange_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlleTorHomeBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that lookup's id, so a break out of the labelled block
    // carries the id of the first view that was not found.
    int id;
    // Each null lookup breaks to the code after this block; reaching the return statement means
    // all ten children were found.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageBanner banner = ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_star_coin;
      ConstraintLayout btnStarCoin = ViewBindings.findChildViewById(rootView, R.id.btn_star_coin);
      if (btnStarCoin == null) {
        break missingId;
      }

      id = R.id.iv_exchange_help;
      ImageView ivExchangeHelp = ViewBindings.findChildViewById(rootView, R.id.iv_exchange_help);
      if (ivExchangeHelp == null) {
        break missingId;
      }

      id = R.id.iv_my_dress;
      ImageView ivMyDress = ViewBindings.findChildViewById(rootView, R.id.iv_my_dress);
      if (ivMyDress == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, R.id.iv_star);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = ViewBindings.findChildViewById(rootView, R.id.tv_star_num);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, R.id.vp_content);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, R.id.x_tab_layout);
      if (xTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new AlleTorHomeBinding((ConstraintLayout) rootView, appBarLayout, banner,
          btnStarCoin, ivExchangeHelp, ivMyDress, ivStar, topbar, tvStarNum, vpContent,
          xTabLayout);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // exception text shows the entry name (for example banner) rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
