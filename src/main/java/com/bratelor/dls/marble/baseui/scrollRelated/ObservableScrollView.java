/*
 * A ScrollView that reports to one listener when it hits its top or bottom edge, along with a
 * scroll-progress fraction. onOverScrolled sets isAtTop/isAtBottom from the clamp flag, sends the
 * progress, then calls dispatchScrollState.
 */
package com.bratelor.dls.marble.baseui.scrollRelated;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public boolean isAtTop = true;
    public boolean isAtBottom = false;
    public OnScrollStateListener scrollStateListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtBottom() {
        return isAtBottom;
    }

    public boolean isAtTop() {
        return isAtTop;
    }

    public final void dispatchScrollState() {
        // Top takes precedence, at most one callback fires per call, and neither fires mid-range.
        if (isAtTop && scrollStateListener != null) {
            scrollStateListener.onScrollToTop();
        } else if (isAtBottom && scrollStateListener != null) {
            scrollStateListener.onScrollToBottom();
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At scrollY 0, a vertical clamp means the top was hit; at any other position it means the
        // bottom was hit.
        if (scrollY == 0) {
            isAtTop = clampedY;
            isAtBottom = false;
        } else {
            isAtTop = false;
            isAtBottom = clampedY;
        }
        if (scrollStateListener != null) {
            // The progress is scrollY over the maximum scroll, the child height minus the view
            // height plus vertical padding. For example, a 3000 px child in a 1000 px view with no
            // padding gives 0.25 at scrollY 500.
            float progress = scrollY * 1.f / (getChildAt(0).getHeight() - getHeight() + getPaddingTop() + getPaddingBottom());
            scrollStateListener.onScrollProgress(progress);
        }
        dispatchScrollState();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollChangedListener(OnScrollStateListener listener) {
        this.scrollStateListener = listener;
    }

    public interface OnScrollStateListener {
        void onScrollToTop();

        void onScrollToBottom();

        void onScrollProgress(float progress);
    }
}
