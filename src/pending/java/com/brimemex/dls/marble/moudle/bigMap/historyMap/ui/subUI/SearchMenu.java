/*
 * Runs a compact search menu that collapses into a small corner box and opens through a 200 ms
 * animation. The constructor inflates the menu layout, collects its views, groups them into views
 * that fade, icons and labels, and hands clicks and animator callbacks to external listener
 * classes. On the first measure pass it derives the collapsed box size and the corner points. On
 * the first layout pass it puts every view into its collapsed starting state. collapse resets
 * state to 0, starts the animator and tells the visibility listener the menu is now hidden.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.R;

import actions.SearchMenuClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.ResUtils;
import shared.app.core.lib.common.view.ViewUtils;
import shared.app.core.lib.module.map.history.ui.listener.SearchMenuAnimatorListener;
import shared.app.core.lib.module.map.history.ui.listener.SearchMenuUpdateListener;

public final class SearchMenu extends ConstraintLayout {

  /**
   * Holder for static members, built with a null marker argument.
   */
  public static final SearchMenu.Companion Companion = new SearchMenu.Companion(null);

  public Listener listener;

  public final Listener getListener() {
    return this.listener;
  }

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Optional; collapse notifies it only when it is set.
   */
  public SearchMenu.VisibilityListener listenerShow;
  public final View bg;
  public final View line;
  public final View search;
  public final View filter;
  public final View hide;

  public final ImageView imgSearch;
  public final ImageView imgFilter;
  public final ImageView imgHide;
  public final TextView tvSearch;
  public final TextView tvFilter;
  public final TextView tvHide;

  public final VisibilityListener getListenerShow() {
    return this.listenerShow;
  }

  public final void setListenerShow(VisibilityListener listenerShow) {
    this.listenerShow = listenerShow;
  }

  /**
   * fadingViews start hidden and scaled to zero, iconViews start at the start point, and textViews
   * start at the end point.
   */
  public final View[] fadingViews;
  public final View[] iconViews;
  public final View[] textViews;
  /**
   * The two flags make onMeasure and onLayout do their setup only once, even though the framework
   * can call both methods many times.
   */
  public boolean measured;
  public boolean laidOut;
  public float scaleX;
  public float scaleY;
  public float startX;
  public float startY;
  public float endX;
  public float endY;
  public int menuWidth;
  public int menuHeight;
  public final ValueAnimator animator;
  /**
   * collapse sets this to 0 and does nothing while it is already 0.
   */
  public int state;

  public final void collapse() {
    // The running check keeps a collapse from restarting an animation that is already in progress.
    if (this.state != 0 && !this.animator.isRunning()) {
      this.state = 0;
      this.animator.start();
      VisibilityListener visibilityListener = this.listenerShow;
      if (visibilityListener != null) {
        visibilityListener.onVisibilityChanged(false);
      }
    }

  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    int i;
    super.onLayout(changed, l, t, r, b);
    if (!this.laidOut) {
      this.laidOut = true;
      // The scale values come from onMeasure, which the framework runs before the first layout.
      this.bg.setScaleX(this.scaleX);
      this.bg.setScaleY(this.scaleY);
      View[] views = this.fadingViews;
      int count = views.length;

      View view;
      for(i = 0; i < count; ++i) {
        view = views[i];
        view.setAlpha(0.0F);
        view.setScaleX(0.0F);
        view.setScaleY(0.0F);
        // Width and height are valid here because super.onLayout has already run, so each view
        // scales about its own centre.
        view.setPivotX((float)view.getWidth() / 2.0F);
        view.setPivotY((float)view.getHeight() / 2.0F);
        // The value 4 is View.INVISIBLE, so the hidden views still take up layout space.
        view.setVisibility(4);
      }

      views = this.iconViews;
      count = views.length;

      for(i = 0; i < count; ++i) {
        view = views[i];
        view.setX(this.startX);
        view.setY(this.startY);
      }

      views = this.textViews;
      count = views.length;

      for(i = 0; i < count; ++i) {
        view = views[i];
        view.setX(this.endX);
        view.setY(this.endY);
      }
    }

  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (!this.measured) {
      this.measured = true;
      // The collapsed box is the search icon plus 6 dp, so at density 3 a 96 px icon gives 96 + 18
      // = 114 px.
      this.menuWidth = this.imgSearch.getMeasuredWidth() + ResUtils.dpToPx(6.0F);
      this.menuHeight = this.imgSearch.getMeasuredHeight() + ResUtils.dpToPx(6.0F);
      this.bg.setPivotY(0.0F);
      // A pivot at the top-right corner makes the background shrink toward that corner.
      this.bg.setPivotX(this.bg.getMeasuredWidth());
      // The scale is the ratio of the box to the full background: 114 / 600 = 0.19 for a 600 px
      // wide background.
      this.scaleX = (float)this.menuWidth / (float)this.bg.getMeasuredWidth();
      this.scaleY = (float)this.menuHeight / (float)this.bg.getMeasuredHeight();
      // Example at density 3 with a 1080 px width: 1080 − 30 − 114 + 9 = 945 px from the left.
      this.startX = (float)(this.getMeasuredWidth() - ResUtils.dpToPx(10f) - this.menuWidth) + ResUtils.roundDpToPx(3.0F);
      this.endY = ResUtils.roundDpToPx(3f) + ResUtils.dpToPx(10f);
      // Start and end share one point, so in the collapsed state icons and labels stack at the
      // same corner.
      this.startY = endY;
      this.endX = startX;
    }

  }

  public SearchMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
    ValueAnimator valueAnimator = new ValueAnimator();
    valueAnimator.setDuration(200L);
    valueAnimator.setFloatValues(new float[]{0.0F, 1.0F});
    this.animator = valueAnimator;
    ViewUtils.inflate(this, R.layout.merge_search_menu, true);
    View view = this.findViewById(R.id.bg);
    this.bg = view;
    view = this.findViewById(R.id.v_line);
    this.line = view;
    view = this.findViewById(R.id.v_search);
    this.search = view;
    view = this.findViewById(R.id.v_filter);
    this.filter = view;
    view = this.findViewById(R.id.v_hide);
    this.hide = view;
    view = this.findViewById(R.id.img_search);
    this.imgSearch = (ImageView)view;
    view = this.findViewById(R.id.img_filter);
    this.imgFilter = (ImageView)view;
    view = this.findViewById(R.id.img_hide);
    this.imgHide = (ImageView)view;
    view = this.findViewById(R.id.tv_search);
    this.tvSearch = (TextView)view;
    view = this.findViewById(R.id.tv_filter);
    this.tvFilter = (TextView)view;
    view = this.findViewById(R.id.tv_hide);
    this.tvHide = (TextView)view;
    // Every view here except the search icon starts hidden, so only the search icon shows when
    // collapsed.
    this.fadingViews = new View[]{this.line, this.imgFilter, this.imgHide, this.tvHide, this.tvSearch, this.tvFilter, this.tvHide, this.search, this.filter, this.hide};
    this.iconViews = new View[]{this.imgSearch, this.imgFilter, this.imgHide, this.line};
    this.textViews = new View[]{this.tvSearch, this.tvFilter, this.tvHide};
    // Each tap target passes its own index, 0 to 3, to the shared listener class, which tells the
    // taps apart by that index.
    this.imgSearch.setOnClickListener(new SearchMenuClickListener(0, this));
    this.search.setOnClickListener(new SearchMenuClickListener(1, this));
    this.filter.setOnClickListener(new SearchMenuClickListener(2, this));
    this.hide.setOnClickListener(new SearchMenuClickListener(3, this));
    this.animator.addUpdateListener(new SearchMenuUpdateListener(this));
    this.animator.addListener(new SearchMenuAnimatorListener(this));

  }

  public interface Listener {
  }

  public interface VisibilityListener {
    /**
     * @param isVisible 是否可见
     */
    void onVisibilityChanged(boolean isVisible);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
