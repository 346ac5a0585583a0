/*
 * A ViewPager built on ViewPagerFixWindowInset that ignores touch until setEnableGesture(true) is
 * called, since gestureEnabled starts false. While disabled, both interception and touch handling
 * return false, so touches go to the children and swiping never changes the page. setCurrentItem
 * is not overridden and still changes pages.
 */
package com.bratelor.dls.marble.baseui.viewpagerRelated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoGestureViewPager extends ViewPagerFixWindowInset {
    public boolean gestureEnabled = false;
    
    public void setEnableGesture(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }
    
    public NoGestureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NoGestureViewPager(Context context) {
        super(context);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled ViewPager never sees the event and keeps no
        // drag state.
        return gestureEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureEnabled && super.onTouchEvent(ev);
    }

    /**
     * Only delegates; measuring is unchanged from the parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
