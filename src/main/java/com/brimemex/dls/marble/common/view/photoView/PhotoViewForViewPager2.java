package com.brimemex.dls.marble.common.view.photoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager2.widget.ViewPager2;

/**
 * A PhotoView on a ViewPager2 page: while the photo is zoomed in, drags pan the photo instead of
 * swiping the pager; at normal size the pager swipes as usual.
 */
public class PhotoViewForViewPager2 extends PhotoView {
    private ViewPager2 viewPager2;

    public PhotoViewForViewPager2(Context context) {
        super(context, null);
    }

    public PhotoViewForViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (viewPager2 != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                viewPager2.setUserInputEnabled(true);
            } else {
                viewPager2.setUserInputEnabled(getScale() <= 1.01f);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
