/*
 * A ViewPager whose touch dispatch catches any exception, logs its message and reports the event
 * as not handled instead of crashing.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.brimemex.dls.marble.common.view.ViewPagerFixWindowInset;

/**
 * @desc 捕获分发触摸事件时抛出的异常，避免崩溃
 */

public class ViewPagerForPhotoView extends ViewPagerFixWindowInset {

    public ViewPagerForPhotoView(Context context) {
        super(context, null);
    }

    public ViewPagerForPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            Log.i("log", "数组下标不正确：" + e.getMessage());
            // False tells the parent this pager did not consume the event.
            return false;
        }
    }
}
