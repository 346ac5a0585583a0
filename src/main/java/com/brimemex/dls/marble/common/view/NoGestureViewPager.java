/*
 * Wraps ViewPagerFixWindowInset so that paging by swipe stays off until setEnableGesture(true) is
 * called.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoGestureViewPager extends ViewPagerFixWindowInset {
  public boolean enableGesture = false;

  public NoGestureViewPager(Context context, AttributeSet attrs) {
    super(context,attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // When disabled, the && short-circuits, so the base class never sees the event and the pager
    // neither intercepts its children's touches nor consumes its own.
    return enableGesture && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return enableGesture && super.onTouchEvent(ev);
  }

  public void setEnableGesture(boolean enableGesture) {
    this.enableGesture = enableGesture;
  }
}
