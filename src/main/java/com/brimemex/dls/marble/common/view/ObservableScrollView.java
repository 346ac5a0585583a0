/*
 * A ScrollView that records on each over-scroll whether it is pinned at its top or bottom edge.
 * When a listener is attached, every over-scroll also casts it to SuggestionScrollListener and
 * hides its host's cv_sug view. The edge flags are then passed to notifyScrollState.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.main.home.page.search.suggest.listener.SuggestionScrollListener;

public class ObservableScrollView extends ScrollView {

    /**
     * Starts true because a new view sits at scroll offset 0.
     */
    public boolean atTop = true;
    public boolean atBottom = false;

    /**
     * Must be a SuggestionScrollListener whenever it is set, because onOverScrolled casts it to
     * that type.
     */
    public ScrollChangedListener listener;

    public interface ScrollChangedListener {
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void notifyScrollState() {
        // top/bottom callbacks do nothing beyond checking the listener type
        if (atTop) {
            if (listener != null && (SuggestionScrollListener) listener == null) {
                throw null;
            }
        } else if (atBottom) {
            if (listener != null && (SuggestionScrollListener) listener == null) {
                throw null;
            }
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A clamp at offset 0 means the top edge was hit, and a clamp at any other offset is taken
        // as the bottom edge. For example, scrollY 0 with clampedY true gives atTop true and
        // atBottom false.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }

        if (listener != null) {
            View topSwLayout = getChildAt(0);
            int totalHeight =  topSwLayout.getHeight();
            int scrollViewHeight = getHeight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            ((SuggestionScrollListener) listener).host.cv_sug.setVisibility(GONE);
        }
        notifyScrollState();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.listener = scrollChangedListener;
    }
}
