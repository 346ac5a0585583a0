/*
 * Scroll container that reports every scroll-position change to one optional listener, so another
 * object can react to scrolling without subclassing. The base class handles the scroll first, then
 * the listener receives the same four values; with no listener set, it behaves as a plain
 * NestedScrollView.
 */
package com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class PaintingNestedScrollView extends NestedScrollView {

    public interface ScrollListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public PaintingNestedScrollView(Context context) {
        super(context);
    }

    public PaintingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaintingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    /**
     * Holds at most one listener; setting another replaces it, and setting null stops forwarding.
     */
    private ScrollListener scrollListener;

    public final void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
