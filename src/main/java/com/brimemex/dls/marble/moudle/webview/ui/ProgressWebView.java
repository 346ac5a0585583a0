/*
 * Extends WebView with a thin horizontal ProgressBar added as a child view. updateProgress drives
 * the bar, and onScrollChanged moves it so it follows the visible top edge. draw and onLayout both
 * compare the current scroll range with contentHeight and report changes. loadUrl resets the bar
 * position and contentHeight for real page loads. Each of the three listeners is optional, set
 * through its setter and checked for null before use.
 */
package com.brimemex.dls.marble.moudle.webview.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brimemex.dls.marble.R;

import androidx.core.content.res.ResourcesCompat;

/**
 * 带进度条的WebView，监听内容高度和滚动的变化
 */
public class ProgressWebView extends WebView {
    /**
     * Created by both constructors. loadUrl and onScrollChanged treat its layout params as
     * AbsoluteLayout.LayoutParams, the params type of WebView's AbsoluteLayout superclass.
     */
    public ProgressBar progressBar;
    /**
     * Once hideProgress sets this, nothing in this class clears it, so every later updateProgress
     * keeps the bar GONE.
     */
    public boolean progressHidden = false;
    /**
     * The last height reported to the listener. It starts at 0 and is shared by draw, onLayout and
     * loadUrl.
     */
    public int contentHeight;
    public ProgressChangeListener progressListener;
    public ContentHeightChangeListener contentHeightListener;
    public ScrollChangeListener scrollListener;
    
    public interface ProgressChangeListener {
        void onProgressChanged(int newProgress);
    }

    public interface ContentHeightChangeListener {
        void onContentHeightChanged(int oldHeight, int newHeight);
    }

    public interface ScrollChangeListener {
        /**
         * Receives this view plus the new and old scroll positions, in the same order as
         * onScrollChanged.
         */
        void onScrollChanged3(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public ProgressWebView(Context context) {
        super(context);
        initProgressBar(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    public void hideProgress() {
        progressHidden = true;
    }

    public final void initProgressBar(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Fills the full width at 4 pixels high; the height is raw pixels, not dp.
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.web_progress_bar_states, null);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
    }

    /**
     * The listener is notified before any visibility logic, even when the bar is hidden. For
     * example, 40 shows the bar at 40, 100 hides it, and a later 10 makes it visible again.
     */
    public void updateProgress(int newProgress) {
        if (progressListener != null) {
            progressListener.onProgressChanged(newProgress);
        }
        if (progressHidden) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Checked after every draw. If the height was 0 and is now 2400, the listener gets (0,
        // 2400), then 2400 becomes the stored value.
        int contentH = getRealContentHeight();
        if (contentH != contentHeight) {
            if (contentHeightListener != null) {
                contentHeightListener.onContentHeightChanged(contentHeight, contentH);
            }
            contentHeight = contentH;
        }
    }

    public int getRealContentHeight() {
        // computeVerticalScrollRange gives the full scrollable content height in pixels, not the
        // view's own height.
        return computeVerticalScrollRange();
    }

    @Override public void loadUrl(String url) {
        // javascript: URLs run script in the current page, so the bar position and height are
        // kept. A real navigation moves the bar to the top and resets contentHeight to 0, so the
        // next draw or layout reports the new page's height as a change from 0.
        if (url != null && !url.startsWith("javascript:")) {
            AbsoluteLayout.LayoutParams progressLayoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
            progressLayoutParams.y = 0;
            progressBar.setLayoutParams(progressLayoutParams);
            contentHeight = 0;
        }
        super.loadUrl(url);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // This is the same check as in draw, so a change is caught on whichever pass runs first.
        // The second pass then sees an equal value, so the listener fires once per distinct
        // height.
        int contentH = getRealContentHeight();
        if (contentH != contentHeight) {
            if (contentHeightListener != null) {
                contentHeightListener.onContentHeightChanged(contentHeight, contentH);
            }
            contentHeight = contentH;
        }
    }

    @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // 让进度条随滚动保持在可见区域顶部
        AbsoluteLayout.LayoutParams progressLayoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // For example, scrolling to (0, 500) places the bar at x 0, y 500 in content coordinates.
        progressLayoutParams.x = l;
        progressLayoutParams.y = t;
        progressBar.setLayoutParams(progressLayoutParams);

        // The bar is repositioned before the superclass handles the scroll, and the listener is
        // called last, after both.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged3(this, l, t, oldl, oldt);
        }
    }

    /**
     * Passing null removes the listener, since each call site checks for null.
     */
    public void setOnContentHeightChangeListener(ContentHeightChangeListener contentHeightListener) {
        this.contentHeightListener = contentHeightListener;
    }

    public void setOnScrollChangeListener(ScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setProgressChangeListener(ProgressChangeListener progressListener) {
        this.progressListener = progressListener;
    }
}
