/*
 * Applies the same touch gate as NoGestureViewPager on top of SelfAdaptionHeightViewPager.
 * gestureEnabled starts false, and this class has no setter, so swiping stays off until the public
 * field is assigned directly. While it is false, both touch methods return false without calling
 * the parent, so the pager never changes page by touch. Measuring is passed straight to the
 * parent.
 */
package com.bratelor.dls.marble.baseui.viewpagerRelated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bratelor.dls.marble.baseui.view.SelfAdaptionHeightViewPager;

public class NoGestureAdaptionViewPager extends SelfAdaptionHeightViewPager {
    public boolean gestureEnabled = false;
    
    public NoGestureAdaptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NoGestureAdaptionViewPager(Context context) {
        super(context);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return gestureEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
