/*
 * Shows the user's own content in four tabs paged by a ViewPager and bound to an XTabLayout, with
 * PostListFragment first, followed by comment, like and favorite list fragments. Only the first
 * tab uses edit mode. initDatas styles the top bar's right text and hooks it and tv_cancel to
 * ControllerToggleListener, which calls setControllerVisible. The enabled flag on the right text
 * records whether the first tab may offer editing, and the page listener reads that flag to
 * restore the text when the user returns to tab 0. postListFragment is read on all of these paths,
 * so initViews must assign it before any of them run.
 */
package com.brimemex.dls.marble.moudle.user.ui.myContent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import com.brimemex.dls.marble.moudle.user.content.CommentListFragment;
import app.core.main.source.feature.module.user.content.DeleteClickListener;
import com.brimemex.dls.marble.moudle.user.favorite.FavoriteListFragment;
import app.core.main.source.feature.module.user.content.LikeListFragment;
import app.insight.PostListFragment;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.core.main.source.common.base.TabPagerAdapter;
import app.core.main.source.feature.util.ItemUtils;
import app.helper.common.util.StringUtil;
import app.screen.ScreenUtils;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyContentActivity extends BaseActivity {

  /**
   * Shared launcher; its constructor ignores the marker argument.
   */
  public static final Launcher Companion = new Launcher(null);

  /**
   * First-tab fragment, created in initViews; every read of it throws
   * UninitializedPropertyAccessException through Intrinsics while it is null.
   */
  public PostListFragment postListFragment;

  @Override
  public int getContentViewID() {
    return R.layout.activity_my_content;
  }

  @Override
  public int getTopbarID() {
    return R.id.topbar;
  }

  /**
   * Shows and enables the right text when z is true, and hides and disables it when z is false.
   * Whenever the pager is past tab 0, the text is then forced hidden. Example: z true while tab 2
   * is showing leaves the text enabled but GONE, so a later onPageSelected(0) sees it enabled and
   * shows it.
   */
  public final void setTopbarRightVisible(boolean z) {
    if (z) {
      TextView textTopbarRight = getTopbar().getTextTopbarRight();
      Intrinsics.checkExpressionValueIsNotNull(textTopbarRight, "topbar.textTopbarRight");
      textTopbarRight.setVisibility(View.VISIBLE);
    } else {
      TextView textTopbarRight2 = getTopbar().getTextTopbarRight();
      Intrinsics.checkExpressionValueIsNotNull(textTopbarRight2, "topbar.textTopbarRight");
      textTopbarRight2.setVisibility(View.GONE);
    }
    TextView textTopbarRight3 = getTopbar().getTextTopbarRight();
    Intrinsics.checkExpressionValueIsNotNull(textTopbarRight3, "topbar.textTopbarRight");
    textTopbarRight3.setEnabled(z);
    ViewPager viewPager = (ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.view_pager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
    if (viewPager.getCurrentItem() > 0) {
      TextView textTopbarRight4 = getTopbar().getTextTopbarRight();
      Intrinsics.checkExpressionValueIsNotNull(textTopbarRight4, "topbar.textTopbarRight");
      textTopbarRight4.setVisibility(View.GONE);
    }
  }

  /**
   * Entering shows ll_controller. Leaving hides ll_controller and shows the right text again.
   * Either way, the fragment's edit mode ends up equal to z.
   */
  public final void setControllerVisible(boolean z) {
    if (z) {
      LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ll_controller);
      Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_controller");
      linearLayout.setVisibility(View.VISIBLE);
      PostListFragment postListFragment2 = this.postListFragment;
      if (postListFragment2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("postListFragment");
      }
      postListFragment2.setEditMode(true);
    } else {
      LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ll_controller);
      Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "ll_controller");
      linearLayout2.setVisibility(View.GONE);
      TopbarLayout topbar = getTopbar();
      Intrinsics.checkExpressionValueIsNotNull(topbar, "topbar");
      TextView textTopbarRight = topbar.getTextTopbarRight();
      Intrinsics.checkExpressionValueIsNotNull(textTopbarRight, "topbar.textTopbarRight");
      textTopbarRight.setVisibility(View.VISIBLE);
    }
    PostListFragment postListFragment = this.postListFragment;
    if (postListFragment == null) {
      Intrinsics.throwUninitializedPropertyAccessException("postListFragment");
    }
    postListFragment.setEditMode(z);
  }

  /**
   * Builds the pager, picks the start tab, links the tab layout and installs the page listener.
   * postListFragment is assigned first because the fragment list and the delete wiring at the end
   * both use it.
   */
  @Override
  public void initViews(@Nullable Bundle savedInstanceState) {
    postListFragment = new PostListFragment();
    List fragments = ItemUtils.listOf(new BaseFragment[] {postListFragment,
        new CommentListFragment(),
        new LikeListFragment(),
        new FavoriteListFragment()});
    String[] titles = getResources().getStringArray(R.array.my_content_title);
    TabPagerAdapter tabPagerAdapter =
        new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
    ViewPager viewPager = (ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.view_pager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "view_pager");
    viewPager.setAdapter(tabPagerAdapter);
    ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.view_pager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager2, "view_pager");
    // With four titles, a limit of 4 covers the three other pages from any position, so every
    // tab's page stays created while the user swipes.
    viewPager2.setOffscreenPageLimit(titles.length);
    // A position extra, as sent by Launcher.openSecondTab, picks the starting tab without
    // animation; without one the pager starts on tab 0. ViewPager clamps an out-of-range value
    // into the page count.
    if (getIntent().hasExtra("position")) {
      ((ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.view_pager))
          .setCurrentItem(getIntent().getIntExtra("position", 0), false);
    } else {
      ((ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.view_pager)).setCurrentItem(0, false);
    }
    ((XTabLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tabLayout))
        .setupWithViewPager((ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.view_pager));
    ((ViewPager) _$_findCachedViewById(com.brimemex.dls.marble.R.id.view_pager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float f, int i2) {

      }

      // Tab 0 shows the right text only if it is still enabled, hides the controller and turns
      // edit mode off. Any other tab hides both the right text and the controller.
      @Override
      public void onPageSelected(int i) {
        if (i == 0) {
          TextView textTopbarRight = getTopbar().getTextTopbarRight();
          Intrinsics.checkExpressionValueIsNotNull(textTopbarRight, "topbar.textTopbarRight");
          if (textTopbarRight.isEnabled()) {
            TextView textTopbarRight2 = getTopbar().getTextTopbarRight();
            Intrinsics.checkExpressionValueIsNotNull(textTopbarRight2, "topbar.textTopbarRight");
            textTopbarRight2.setVisibility(View.VISIBLE);
          }
          LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ll_controller);
          Intrinsics.checkExpressionValueIsNotNull(linearLayout, "ll_controller");
          linearLayout.setVisibility(View.GONE);
          PostListFragment postListFragment = MyContentActivity.this.postListFragment;
          if (postListFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postListFragment");
          }
          postListFragment.setEditMode(false);
          return;
        }
        TextView textTopbarRight3 = getTopbar().getTextTopbarRight();
        Intrinsics.checkExpressionValueIsNotNull(textTopbarRight3, "topbar.textTopbarRight");
        textTopbarRight3.setVisibility(View.GONE);
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(com.brimemex.dls.marble.R.id.ll_controller);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "ll_controller");
        linearLayout2.setVisibility(View.GONE);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    // Hands tv_delete to the fragment and routes its clicks through a DeleteClickListener bound to
    // that same fragment.
    PostListFragment postListFragment2 = postListFragment;
    if (postListFragment2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("postListFragment");
    }
    TextView textView = (TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_delete);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_delete");
    postListFragment2.deleteView = textView;
    textView.setOnClickListener(new DeleteClickListener(postListFragment2));
  }

  /**
   * Runs the top-bar setup; it relies on the view cache reaching tv_cancel in the inflated layout.
   */
  @Override
  @SuppressLint("ResourceType")
  public void initDatas(@Nullable Bundle savedInstanceState) {
    ScreenUtils.setStatusBarDarkText(getWindow());
    getTopbar().setRightTextSize(16);
    // A selector drawable id is read as a color state list, which is why the ResourceType lint
    // check is suppressed.
    ColorStateList colorStateListSingle =
        ContextCompat.getColorStateList(this, R.drawable.selector_color_tab_bar_right);
    TopbarLayout topbar = getTopbar();
    Intrinsics.checkExpressionValueIsNotNull(topbar, "topbar");
    topbar.getTextTopbarRight().setTextColor(colorStateListSingle);
    // Starting disabled means onPageSelected(0) will not show the right text until
    // setTopbarRightVisible(true) is called.
    setTopbarRightVisible(false);
    // Mode 0 opens the controls from the right text, and mode 1 on tv_cancel closes them.
    getTopbar().getTextTopbarRight().setOnClickListener(new ControllerToggleListener(0, this));
    ((TextView) _$_findCachedViewById(com.brimemex.dls.marble.R.id.tv_cancel)).setOnClickListener(new ControllerToggleListener(1, this));
  }



  /**
   * openSecondTab starts the activity with position 1, so initViews opens on the second tab. open
   * delegates to StringUtil.startActivity and sets no position here.
   */
  public static final class Launcher {
    public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public final void openSecondTab(Context context) {
      context.startActivity(new Intent(context, MyContentActivity.class).putExtra("position", 1));
    }

    public final void open(Context context) {
      StringUtil.startActivity(context, MyContentActivity.class);
    }
  }

  /**
   * View cache keyed by resource id, created lazily on first lookup.
   */
  public SparseArray _$_findViewCache;

  /**
   * Returns the cached view for id i, or finds it with findViewById and stores the result. A null
   * result is stored but reads back as null, so a missing id is searched again on every call.
   */
  public View _$_findCachedViewById(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new SparseArray();
    }
    View view = (View) this._$_findViewCache.get(i);
    if (view != null) {
      return view;
    }
    View findViewById = findViewById(i);
    this._$_findViewCache.put(i, findViewById);
    return findViewById;
  }
}
